/*
 * Empty base class that FontStyleMatcher extends; it declares no members.
 */
package ui.font;

public class FontLookupBase {
}
