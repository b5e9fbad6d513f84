// Stand-in for the vendor UI library's miuix.preference.Stateful (not served): a preference row with
// a checked state of its own and a mode for how that state is drawn.
package miuix.preference;

public interface Stateful {

    boolean isDefaultChecked();

    int getStateMode();
}
