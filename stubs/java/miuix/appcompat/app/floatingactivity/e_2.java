// Stand-in for an interface of the vendor UI library's miuix.appcompat.app.floatingactivity package
// (not served, known only under this obfuscated name): the callback a floating-window helper tells.
package miuix.appcompat.app.floatingactivity;

public interface e_2 {
}
