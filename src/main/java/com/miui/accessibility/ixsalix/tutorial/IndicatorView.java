/*
 * A card-shaped FrameLayout, inflated from a layout, with a title, a message and confirm/cancel
 * buttons that every tutorial screen drives. reset() puts the card into an intro state with the
 * title and buttons hidden. showStep(n) fills the title and message for steps 0 to 4 and makes
 * them visible. setButtonListener gives one listener to both buttons, and the listener tells them
 * apart by view id.
 */
package com.miui.accessibility.ixsalix.tutorial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.miui.accessibility.R;

public class IndicatorView extends FrameLayout {
    public final TextView cancelButton;
    public final TextView confirmButton;
    public final Context context;
    public final TextView messageView;
    public final TextView titleView;

    public IndicatorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0, 0);
        this.context = context;
        // Inflating with this view as the root puts the layout's children under this FrameLayout,
        // so the lookups below search those children. A field stays null when its id is not in the
        // layout.
        View layout = LayoutInflater.from(getContext()).inflate(2131558474, this);
        this.titleView = layout.findViewById(R.id.indicator_title);
        this.messageView = layout.findViewById(R.id.indicator_message);
        this.confirmButton = layout.findViewById(R.id.confirm);
        this.cancelButton = layout.findViewById(R.id.cancel);
    }

    /**
     * Sets the intro look shown before a delayed step card: another background, a fixed message,
     * and the title and buttons INVISIBLE so they cannot be tapped.
     */
    public final void reset() {
        setBackground(getResources().getDrawable(2131230957, null));
        this.titleView.setVisibility(View.INVISIBLE);
        this.messageView.setTranslationY(this.messageView.getTranslationX() - 15.0f);
        this.messageView.setText(2131820925);
        this.confirmButton.setVisibility(View.INVISIBLE);
        this.cancelButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Both buttons share one listener, so the listener must branch on view.getId(). The null
     * checks skip any button the layout lacks.
     */
    public final void setButtonListener(View.OnClickListener onClickListener) {
        TextView textView = this.confirmButton;
        if (textView != null) {
            textView.setOnClickListener(onClickListener);
        }
        TextView textView2 = this.cancelButton;
        if (textView2 != null) {
            textView2.setOnClickListener(onClickListener);
        }
    }

    /**
     * Each title format gets the step's 1-based position and the total 5; for example, step 2
     * passes 3 and 5. Step 4's message also takes the number 15.
     */
    public final void showStep(int step) {
        String title;
        String message;
        setBackground(getResources().getDrawable(2131230956, null));
        switch (step) {
            case 0:
                title = getResources().getString(2131820931, new Object[]{1, 5});
                message = getResources().getString(2131820932);
                break;
            case 1:
                title = getResources().getString(2131820934, new Object[]{2, 5});
                message = getResources().getString(2131821266);
                break;
            case 2:
                title = getResources().getString(2131820926, new Object[]{3, 5});
                message = getResources().getString(2131820927);
                break;
            case 3:
                title = getResources().getString(2131820936, new Object[]{4, 5});
                message = getResources().getString(2131821294);
                break;
            case 4:
                title = getResources().getString(2131820922, new Object[]{5, 5});
                message = getResources().getString(2131820923, new Object[]{15});
                break;
            // A step outside 0 to 4 returns here after the background has already changed, so the
            // text and visibility stay as they were.
            default:
                return;
        }
        TextView textView = this.titleView;
        // Text and visibility are updated only when both text views exist; otherwise only the
        // background changes.
        if (textView != null && this.messageView != null) {
            textView.setText(title);
            // The message goes through one more format string before it is shown, while the title
            // is shown exactly as formatted.
            this.messageView.setText(this.context.getString(2131821465, new Object[]{message}));
            this.titleView.setVisibility(View.VISIBLE);
            this.confirmButton.setVisibility(View.VISIBLE);
            this.cancelButton.setVisibility(View.VISIBLE);
        }
    }
}
