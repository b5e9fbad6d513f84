/*
 * Consumes touches on views that are not clickable; clickable views get normal handling.
 */
package ui.widget;

import android.view.MotionEvent;
import android.view.View;

public final class HintTouchListener implements View.OnTouchListener {
   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      return !view.isClickable();
   }
}
