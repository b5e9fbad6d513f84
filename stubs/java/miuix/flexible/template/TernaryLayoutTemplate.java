// Stand-in for the vendor UI library's miuix.flexible.template.TernaryLayoutTemplate (not served): a
// template of three parts (start, middle, end) and the level of width it currently lays them out
// for; a plain phone-width row is level 0.
package miuix.flexible.template;

public class TernaryLayoutTemplate implements b_2 {

    private int level;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
