package app.card;

import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Ends the new card's part of a change once it is back in place and fully shown.
 */
public final class HideListener extends ShowListener {
    public HideListener(CardAnimator animator, CardAnimator.AnimationInfo info, ViewPropertyAnimator viewAnimator, View view) {
        super(animator, info, viewAnimator, view, false);
    }
}
