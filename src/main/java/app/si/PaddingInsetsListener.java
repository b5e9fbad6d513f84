/*
 * Pads the view given to the constructor by the insets of one type and passes the insets on
 * unconsumed. Clipping to padding is turned off on view groups so that children can still draw in
 * the padded area.
 */
package app.si;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class PaddingInsetsListener implements OnApplyWindowInsetsListener {

    public final View view;

    public PaddingInsetsListener(View view) {
        this.view = view;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        View v2 = this.view;
        Insets f = windowInsetsCompat.getInsets(2);
        if (v2 instanceof ViewGroup) {
            ((ViewGroup) v2).setClipToPadding(false);
        }
        // These values replace any padding the view had before, such as padding set in its layout.
        v2.setPadding(f.left, f.top, f.right, f.bottom);
        return windowInsetsCompat;
    }
}
