// Stand-in for the vendor UI library's miuix.preference.Selectable (not served): a preference row
// that says whether it can be selected.
package miuix.preference;

public interface Selectable {

    boolean isSelectable();
}
