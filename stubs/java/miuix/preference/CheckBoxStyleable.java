// Stand-in for the vendor UI library's miuix.preference.CheckBoxStyleable (not served): a preference
// row that may show a check box.
package miuix.preference;

public interface CheckBoxStyleable {

    boolean isCheckboxVisible();
}
