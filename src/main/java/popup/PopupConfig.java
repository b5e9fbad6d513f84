/*
 * Mutable popup placement settings, exposed as public fields with default values.
 */
package popup;

public final class PopupConfig {
    public int priority = 1;
    public boolean flipEnabled = true;
    public int margin = 6;
}
