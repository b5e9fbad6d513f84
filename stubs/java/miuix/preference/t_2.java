// Stand-in for an interface of the vendor UI library's miuix.preference package (not served, known
// only under this obfuscated name): two style flags a preference row answers for the library's list.
package miuix.preference;

public interface t_2 {

    boolean c();

    boolean e();
}
