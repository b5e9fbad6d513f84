// Stand-in for an interface of the vendor UI library's miuix.preference package (not served, known
// only under this obfuscated name): a seek-bar preference that reports its current step.
package miuix.preference;

public interface u_2 {

    int g();
}
