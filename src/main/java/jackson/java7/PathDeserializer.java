/*
 * Turns a JSON string into a java.nio.file.Path, choosing between plain path syntax and URI
 * syntax. A static scan of the file-system roots decides whether drive-letter strings count as
 * local paths. Anything else containing character 58 is parsed as a URI, resolved first through
 * Paths.get and then through installed providers matched by scheme. Failures go to the context's
 * problem handlers instead of being thrown directly.
 */
package jackson.java7;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.StdScalarDeserializer;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.spi.FileSystemProvider;
import java.util.ServiceLoader;

public final class PathDeserializer extends StdScalarDeserializer
{
    @Override
    public final Object deserialize(JsonParser p2, DeserializationContext ctxt) throws IOException {
        // Non-string tokens, including JSON null and numbers, go to handleUnexpectedToken.
        if (!p2.hasToken(JsonToken.VALUE_STRING)) {
            return ctxt.handleUnexpectedToken(Path.class, p2);
        }
        String value = p2.getText();
        Path path;
        // Strings with no character 58 anywhere, such as "logs/app.txt", are read as plain paths.
        if (value.indexOf(58) < 0) {
            path = Paths.get(value);
        } else if (hasWindowsDriveRoots && value.length() >= 2 && Character.isLetter(value.charAt(0)) && value.charAt(1) == ':') {
            path = Paths.get(value);
        } else {
            URI uri;
            try {
                uri = new URI(value);
            }
            catch (URISyntaxException e) {
                // A string that is not valid URI syntax is reported as an instantiation problem
                // rather than thrown.
                return ctxt.handleInstantiationProblem(this.handledType(), value, e);
            }
            try {
                // Paths.get(uri) throws FileSystemNotFoundException when no file system for the
                // URI exists and none can be created automatically. That case triggers the
                // provider search below.
                path = Paths.get(uri);
            }
            catch (FileSystemNotFoundException e) {
                try {
                    String scheme = uri.getScheme();
                    // The scheme match ignores case. The first matching provider resolves the URI;
                    // with no match, the original exception is reported.
                    for (FileSystemProvider provider : ServiceLoader.load(FileSystemProvider.class)) {
                        boolean match = provider.getScheme().equalsIgnoreCase(scheme);
                        if (!match) continue;
                        return provider.getPath(uri);
                    }
                    return ctxt.handleInstantiationProblem(this.handledType(), value, e);
                }
                catch (Throwable t) {
                    // The original FileSystemNotFoundException is attached as suppressed, so both
                    // causes reach the handler.
                    t.addSuppressed(e);
                    return ctxt.handleInstantiationProblem(this.handledType(), value, t);
                }
            }
            catch (Throwable e) {
                return ctxt.handleInstantiationProblem(this.handledType(), value, e);
            }
        }
        return path;
    }
    static {
        // A root counts as a drive when it starts with a letter and then ':', as in C:\. The scan
        // stops at the first hit, and with no such root the flag stays false.
        boolean hasDrives = false;
        File[] roots = File.listRoots();
        int i = 0;
        int len = roots.length;
        while (i < len) {
            String path = roots[i].getPath();
            if (path.length() >= 2 && Character.isLetter(path.charAt(0)) && path.charAt(1) == ':') {
                hasDrives = true;
                break;
            }
            ++i;
        }
        hasWindowsDriveRoots = hasDrives;
    }
    public final static boolean hasWindowsDriveRoots;
    public PathDeserializer(Class<?> type) {
        super(type);
    }
}
