/*
 * Single-method contract that turns a TextSource into a formatted String.
 */
package app.text;

import source.TextSource;

public interface TextFormatter {

    String format(TextSource source);
}
