// Stand-in for the vendor UI library's miuix.flexible.view.HyperCellLayout (not served): a row
// layout whose cells are placed by a template.
package miuix.flexible.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import miuix.flexible.template.b_2;

public class HyperCellLayout extends LinearLayout {

    private b_2 template;

    public HyperCellLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public b_2 getTemplate() {
        return template;
    }

    public void setTemplate(b_2 template) {
        this.template = template;
        requestLayout();
    }
}
