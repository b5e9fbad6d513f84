/*
 * Holds a title view, a subtitle view and their container, and keeps them in step. The subtitle
 * hides when it is empty and forces the title onto one line while it is shown. A changed title
 * decides whether the container is enabled and raises textChanged. fitTextSize picks a subtitle
 * size that fits the height the title leaves in the container. It reads measured heights, so the
 * views must be measured before it is called.
 */
package ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import textview.HintTextView;
import textview.ResizableTextView;

public final class CaptionBar {
   public Context context;
   public boolean autoSizeEnabled;
   public LinearLayout container;
   public boolean singleLineEnabled;
   public boolean textChanged;
   /**
    * Line limit the title gets back when setSubtitle hides the subtitle.
    */
   public int maxLines;
   public float maxTextSize;
   public float minTextSize;
   public float baseTextSize;
   public CaptionTouchListener touchListener;
   public ResizableTextView titleView;
   public HintTextView subtitleView;

   /**
    * Shrinks the subtitle text size until one line fits below the title,
    * but not far below half of the base size.
    */
   public final float fitTextSize() {
      float textSize = this.baseTextSize;
      Resources resources = this.context.getResources();
      // Height left for one subtitle line. For example, a container of 120, a title of 70 and
      // padding of 5 and 5 leave 40. Zero or less returns the base size unshrunk.
      int available = this.container.getMeasuredHeight() - this.titleView.getMeasuredHeight()
            - this.subtitleView.getPaddingTop() - this.subtitleView.getPaddingBottom();
      if(available <= 0) {
         return textSize;
      }

      // Measures with a copy of the paint, so trying smaller sizes leaves the subtitle view's own
      // paint unchanged.
      Paint paint = new TextPaint(this.subtitleView.getPaint());
      paint.setTextSize(textSize);
      Paint.FontMetrics metrics = paint.getFontMetrics();
      int lineHeight = (int)Math.ceil(metrics.descent - metrics.ascent);
      float lowestSize = textSize / 2.0F;
      float step = resources.getDisplayMetrics().scaledDensity;

      // Each pass shrinks the size by one scaled-density step until a line fits. Because the test
      // is >= half, the result can end one step below half: with base 20 and step 2 it goes 20,
      // 18, ..., 10, then 8.
      while(lineHeight > available && textSize >= lowestSize) {
         textSize -= step;
         paint.setTextSize(textSize);
         metrics = paint.getFontMetrics();
         lineHeight = (int)Math.ceil(metrics.descent - metrics.ascent);
      }

      return textSize;
   }

   /**
    * Shows the subtitle and keeps the title on one line while a subtitle is visible.
    */
   public final void setSubtitle(CharSequence subtitle) {
      this.subtitleView.setText(subtitle);
      // 8 is View.GONE and 0 is View.VISIBLE, so null or empty text hides the subtitle.
      int visibility = TextUtils.isEmpty(subtitle) ? 8 : 0;
      this.subtitleView.setVisibility(visibility);
      boolean shown = visibility == 0;

      TextView title = this.titleView;
      if(title != null && this.singleLineEnabled) {
         if(shown && title.getMaxLines() > 1) {
            this.titleView.setSingleLine(true);
            this.titleView.setMaxLines(1);
         } else if(!shown && this.titleView.getMaxLines() == 1) {
            this.titleView.setSingleLine(false);
            this.titleView.setMaxLines(this.maxLines);
         }
      }
   }

   public final void setTitle(CharSequence title) {
      // Ignoring equal text keeps textChanged from being raised when nothing changed.
      if(!TextUtils.equals(title, this.titleView.getText())) {
         this.titleView.setText(title);
         boolean hasTitle = !TextUtils.isEmpty(title);
         this.container.setEnabled(hasTitle);
         this.textChanged = true;
      }
   }
}
