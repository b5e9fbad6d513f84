// Stand-in for the vendor UI library's miuix.appcompat.widget.Spinner (not served), on AndroidX's
// AppCompatSpinner: a drop-down asked for before the spinner is laid out is held back and shown by
// handleDeferred; DropdownPopup is the kind of popup its list opens in.
package miuix.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatSpinner;

public class Spinner extends AppCompatSpinner {

    private boolean showPending;

    public Spinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        if (!isLaidOut()) {
            showPending = true;
            return true;
        }
        return super.performClick();
    }

    /** Shows a drop-down that was asked for before the spinner was laid out. */
    public static void handleDeferred(Spinner spinner) {
        if (spinner.showPending && spinner.isLaidOut()) {
            spinner.showPending = false;
            spinner.performClick();
        }
    }

    public static class DropdownPopup extends ListPopupWindow {

        public DropdownPopup(Context context) {
            super(context);
        }

        /** Closes the popup when run. */
        public static class DismissTask implements Runnable {

            public final DropdownPopup outer;

            public DismissTask(DropdownPopup outer) {
                this.outer = outer;
            }

            @Override
            public void run() {
                outer.dismiss();
            }
        }
    }
}
