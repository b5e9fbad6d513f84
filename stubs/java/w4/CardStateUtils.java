// Stand-in for the card state helper of the vendor UI library (not served): gives an item's
// state background the corners of its place in the card group.
package w4;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.miui.support.drawable.CardStateDrawable;

public final class CardStateUtils {

    /** A position with no state (0) is shaped as a middle item (3). */
    public static void applyCardState(View card, int cardState, float inset) {
        Drawable background = card.getBackground();
        if (background instanceof CardStateDrawable) {
            ((CardStateDrawable) background.mutate()).setCardState((int) inset, cardState == 0 ? 3 : cardState);
        }
    }
}
