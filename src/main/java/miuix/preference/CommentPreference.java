/*
 * Shows a block of text in a preference row. The text and a gravity mode come from
 * COMMENT_PREFERENCE, and two margin dimensions come from resources. After the base constructor
 * runs, the BASE_PREFERENCE flags are read again with this class's default style, so clickable,
 * selectable and defaultChecked default to false. On each bind, top and bottom margins for the
 * text view are chosen from gravityMode and the same theme/device check the base class uses. The
 * row is top-aligned when those margins differ.
 */
package miuix.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.PreferenceViewHolder;

import device.Logger2;

public class CommentPreference extends BasePreference {

    public final int topMargin;
    public final int bottomMargin;
    public int gravityMode = -1;

    public CharSequence text = "";

    public CommentPreference(Context context, AttributeSet attrs) {
        super(context, attrs, 2130968997, 2131886438);
        TypedArray a = context.obtainStyledAttributes(attrs, Attrs.COMMENT_PREFERENCE,
                2130968997, 2131886438);

        gravityMode = a.getInt(1, -1);
        // A string resource id takes priority. getText is used only when the attribute holds no
        // reference, and it returns null when the attribute is missing.
        int summaryResId = a.getResourceId(0, 0);
        if (summaryResId != 0) {
            text = context.getString(summaryResId);
        } else {
            text = a.getText(0);
        }

        TypedArray base = context.obtainStyledAttributes(attrs, Attrs.BASE_PREFERENCE,
                2130968997, 2131886438);
        // These overwrite the values BasePreference.loadAttributes just set. checkboxVisible and
        // stateMode keep the base defaults.
        clickable = base.getBoolean(2, false);
        defaultChecked = base.getBoolean(1, false);
        selectable = base.getBoolean(4, false);
        base.recycle();

        topMargin = context.getResources().getDimensionPixelSize(2131166269);
        bottomMargin = context.getResources().getDimensionPixelSize(2131166268);
        a.recycle();
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        View itemView = holder.itemView;
        TextView textView = (TextView) itemView.findViewById(R.id.text);
        LinearLayout layoutView = itemView instanceof LinearLayout ? (LinearLayout) itemView : null;

        if (textView != null) {
            // The cast requires the text view to sit in a LinearLayout. setMargins later changes
            // this params object in place.
            ViewGroup.MarginLayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
            // Recomputes the same flag as the base class at bind time, reading the theme integer
            // directly with fallback 1.
            TypedArray uiModeArray = getContext().obtainStyledAttributes(new int[]{2130969701});
            int localUiMode = uiModeArray.getInt(0, 1);
            uiModeArray.recycle();
            boolean isTablet = localUiMode == 2 || (Logger2.getDeviceLevel() > 1 && localUiMode == 1);
            // For gravityMode -1 (the default), both margins use bottomMargin when isTablet and
            // topMargin otherwise. Mode 1 puts bottomMargin above and topMargin below. Any other
            // mode uses topMargin on both sides. For example, with topMargin 8 and bottomMargin 4,
            // mode 1 gives 4 above and 8 below.
            int top = topMargin;
            int bottom = topMargin;
            if (gravityMode == -1) {
                top = isTablet ? bottomMargin : topMargin;
                bottom = isTablet ? bottomMargin : topMargin;
            } else if (gravityMode == 1) {
                top = bottomMargin;
                bottom = topMargin;
            }
            int[] margins = {top, bottom};
            // Only mode 1 can give unequal margins, and that top-aligns the row. Equal margins
            // center it vertically.
            if ((layoutView != null ? (top != bottom) : false)) {
                layoutView.setGravity(Gravity.TOP);
            } else if (layoutView != null) {
                layoutView.setGravity(Gravity.CENTER_VERTICAL);
            }

            layoutParams.setMargins(0, margins[0], 0, margins[1]);
            textView.setText(text);
        }
    }
}
