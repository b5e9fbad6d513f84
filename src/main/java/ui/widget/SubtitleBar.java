package ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import textview.HintTextView;

public final class SubtitleBar {
   public Context context;
   public LinearLayout container;
   public HintTextView hintView;
   public boolean keepSpace;
   public HintTouchListener touchListener;
   public HintTextView titleView;

   public final void setCaption(CharSequence caption) {
      this.titleView.setText(caption);
      boolean hasCaption = !TextUtils.isEmpty(caption);
      // The container is enabled only when the caption is non-empty.
      this.container.setEnabled(hasCaption);
   }

   /**
    * Shows or hides the container; while space is kept, a gone request turns into invisible.
    */
   public final void setContainerVisibility(int visibility) {
      // With keepSpace, a request for GONE keeps the layout space but draws nothing, while VISIBLE
      // and INVISIBLE pass through unchanged.
      if(!this.keepSpace || visibility != View.GONE) {
         this.container.setVisibility(visibility);
      } else {
         this.container.setVisibility(View.INVISIBLE);
      }
   }

   public final void setHint(CharSequence hint) {
      this.hintView.setText(hint);
      // A null or empty hint sets GONE (8), so the hint takes no space.
      int visibility = TextUtils.isEmpty(hint) ? View.GONE : View.VISIBLE;
      this.hintView.setVisibility(visibility);
   }
}
