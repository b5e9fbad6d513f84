// Stand-in for an interface of the vendor UI library's miuix.flexible.template package (not served,
// known only under this obfuscated name): a layout template that a HyperCellLayout lays its cells by.
package miuix.flexible.template;

public interface b_2 {
}
