// Stand-in for the vendor UI library's miuix.preference.flexible.AbstractBaseTemplate (not served):
// the base of the preference rows' layout templates; refreshLayout lays the row out again after its
// parts changed.
package miuix.preference.flexible;

import android.view.ViewGroup;

import miuix.flexible.template.b_2;

public abstract class AbstractBaseTemplate implements b_2 {

    public void refreshLayout(ViewGroup root) {
        root.requestLayout();
    }
}
