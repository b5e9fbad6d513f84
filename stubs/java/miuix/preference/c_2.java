// Stand-in for an interface of the vendor UI library's miuix.preference package (not served, known
// only under this obfuscated name; the code also writes the package f.q): a style flag that a
// preference row with its own layout answers for the library's list.
package miuix.preference;

public interface c_2 {

    boolean a();
}
