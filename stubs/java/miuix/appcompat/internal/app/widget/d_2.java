// Stand-in for an interface of the vendor UI library's miuix.appcompat.internal.app.widget package
// (not served, known only under this obfuscated name): told the action bar's two offsets when they
// change.
package miuix.appcompat.internal.app.widget;

public interface d_2 {

    void a(int primary, int secondary);
}
