// Stand-in for the vendor UI library's miuix.appcompat.widget.PopupController (not served): what a
// popup is shown for, the view it is anchored to.
package miuix.appcompat.widget;

import android.view.View;

public class PopupController {

    public View anchorView;
}
