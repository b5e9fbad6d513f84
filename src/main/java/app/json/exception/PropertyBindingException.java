/*
 * Base for errors about one property that also carry the collection of properties the target
 * knows. It overrides the message suffix to list those names, building the text on first request.
 * The text is cached in a transient field, so it is left out of serialization.
 */
package app.json.exception;

import java.util.Collection;
import java.util.Iterator;

import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonParser;

public abstract class PropertyBindingException
extends BaseMappingException {

    public transient String cachedMessage;
    public final Collection<Object> knownProperties;

    public PropertyBindingException(JsonParser parser, String message,
                                    JsonLocation loc, Collection knownProperties) {
        super(parser, message, loc);
        this.knownProperties = knownProperties;
    }

    @Override
    public final String getMessageSuffix() {
        if (cachedMessage == null) {
            Collection<Object> knownProperties = this.knownProperties;
            // With no known properties, the still-null cache is returned as the suffix and nothing
            // is built.
            if (knownProperties == null) {
                return cachedMessage;
            }
            StringBuilder sb = new StringBuilder(100);
            int size = knownProperties.size();
            // A single property is named directly; any other size, including zero, gets a count
            // followed by the quoted names.
            if (size == 1) {
                sb.append(" (one known property: \"");
                sb.append(String.valueOf(knownProperties.iterator().next()));
                sb.append('\"');
            } else {
                sb.append(" (");
                sb.append(size);
                sb.append(" known properties: ");
                Iterator<Object> it = knownProperties.iterator();
                while (it.hasNext()) {
                    sb.append('\"');
                    sb.append(String.valueOf(it.next()));
                    sb.append('\"');
                    // The length is checked after each name, so the list stops with a marker once
                    // it passes 1000 characters, and one long name can push it well past that.
                    if (sb.length() > 1000) {
                        sb.append(" [truncated]");
                        break;
                    }
                    if (it.hasNext()) {
                        sb.append(", ");
                    }
                }
            }
            // Cached, so later calls return the same string without rebuilding it.
            cachedMessage = sb.append("])").toString();
        }
        return cachedMessage;
    }
}
