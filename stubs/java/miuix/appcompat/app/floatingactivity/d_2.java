// Stand-in for an interface of the vendor UI library's miuix.appcompat.app.floatingactivity package
// (not served, known only under this obfuscated name): the helper that shows an activity in a
// floating window. floating.base.FloatingActivityBase is its base in the app.
package miuix.appcompat.app.floatingactivity;

public interface d_2 {
}
