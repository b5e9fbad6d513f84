/*
 * Shows a consent alert over this activity each time it resumes, and removes it each time it
 * stops. onResume rebuilds the item list, wraps the agree and disagree listeners in
 * DialogClickDelegate objects, then builds, shows and fills a dialog with a bold custom title, an
 * inflated body with one row per item, and an HTML message with clickable links. onStop dismisses
 * the dialog and clears the reference, so the next onResume starts again from an empty dialog. The
 * itemsAdded flag ties the inflated rows to one dialog instance.
 */
package com.miui.accessibility.ixsalix.settings;

import floating.base.AiLogger;

import accessibility.ixsalix.CtaAgreeListener;
import accessibility.ixsalix.CtaDisagreeListener;

import app.overlay.DialogClickDelegate;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miui.accessibility.R;

import java.util.ArrayList;

import miuix.appcompat.app.AlertDialog;
import miuix.appcompat.app.AppCompatActivity;

public class CtaActivity extends AppCompatActivity {
    /**
     * Indexes the single entry of each one-element array built in onResume.
     */
    public static final int ZERO = 0;

    /**
     * Both are assigned in onResume and set back to null right after being attached to the shown
     * dialog, so each delegate is attached only once.
     */
    public DialogClickDelegate positiveAction = null;
    public DialogClickDelegate negativeAction = null;

    public AlertDialog dialog;
    public boolean fromIntent;

    public boolean itemsAdded = false;
    /**
     * Holds CtaItem objects and is cleared and refilled on every resume; without the clear, each
     * resume would add another guide row.
     */
    public final ArrayList items = new ArrayList();

    /**
     * Data for one body row: a drawable resource id, a title and a summary.
     */
    public final class CtaItem {
        public int iconRes;
        public String title;
        public String summary;
    }

    public final class CtaItemViewHolder extends RecyclerView.ViewHolder {
        public CtaItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "From" extra reads as false when the intent lacks it.
        fromIntent = getIntent().getBooleanExtra("From", false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Parallel arrays, one entry each; index ZERO picks the voice-guidance row.
        int[] iconResIds = {R.drawable.cta_guide_icon};
        String[] titles = {getString(R.string.et_voice_guidance)};
        String[] summaries = {getString(R.string.et_voice_guidance_summary)};
        CtaItem guideItem = new CtaItem();
        guideItem.iconRes = iconResIds[ZERO];
        guideItem.title = titles[ZERO];
        guideItem.summary = summaries[ZERO];
        items.clear();
        items.add(guideItem);
        // Each listener gets this activity, and its DialogClickDelegate is what the dialog buttons
        // receive as their click listener.
        CtaAgreeListener agreeListener = new CtaAgreeListener(this);
        DialogClickDelegate agreeDelegate = new DialogClickDelegate();
        agreeDelegate.delegate = agreeListener;
        this.positiveAction = agreeDelegate;
        CtaDisagreeListener disagreeListener = new CtaDisagreeListener(this);
        DialogClickDelegate disagreeDelegate = new DialogClickDelegate();
        disagreeDelegate.delegate = disagreeListener;
        this.negativeAction = disagreeDelegate;

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_Dialog_Alert);
        TextView textView = new TextView(this);
        textView.setText(R.string.et_content_prompt);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Title text is 17sp with a 28dp top padding converted to pixels; at a display density of
        // 3.0 that padding is 84 px.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textView.setPadding(0,(int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, getResources().getDisplayMetrics()), 0, 0);
        textView.setGravity(Gravity.CENTER);
        builder.setCustomTitle(textView);
        builder.setView(R.layout.activity_cta_layout);
        // Together with setCanceledOnTouchOutside(false), the back key and taps outside the dialog
        // do not cancel it.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.summary_agree, positiveAction);
        builder.setNegativeButton(android.R.string.cancel, negativeAction);
        dialog = builder.create();
        // A freshly built dialog has an empty body, so the flag is cleared to let the rows be
        // inflated into it.
        itemsAdded = false;
        dialog.setCanceledOnTouchOutside(false);

        if (dialog != null && !dialog.isShowing()) {
            // The dialog is shown before the delegates are attached and before its views are
            // looked up, because a dialog installs its content when it is first shown.
            dialog.show();
            if (positiveAction != null) {
                positiveAction.attachTo(dialog);
                positiveAction = null;
            }
            if (negativeAction != null) {
                negativeAction.attachTo(dialog);
                negativeAction = null;
            }
        }

        if (dialog != null) {
            TextView prompt = dialog.findViewById(R.id.diaLog_title_prompt);
            TextView message = dialog.findViewById(R.id.diaLog_message);
            LinearLayout itemsContainer = dialog.findViewById(R.id.diaLog_body_content);
            // Rows are inflated once per dialog; itemsAdded is reset whenever a new dialog is
            // built.
            if (!itemsAdded) {
                // Rows are inflated without a parent and appended in list order; the last row
                // loses its padding and its divider, so dividers only separate rows. With the one
                // guide item, that single row is also the last.
                for (int i = 0; i < items.size(); i++) {
                    View itemView = LayoutInflater.from(dialog.getContext())
                            .inflate(R.layout.activity_cta_layout_item, null);
                    if (i == items.size() - 1) {
                        itemView.setPadding(0, 0, 0, 0);
                    }
                    CtaItemViewHolder holder = new CtaItemViewHolder(itemView);
                    ImageView itemIcon = itemView.findViewById(R.id.item_icon);
                    TextView itemTitle = itemView.findViewById(R.id.item_title);
                    TextView itemSummary = itemView.findViewById(R.id.item_summary);
                    View divider = itemView.findViewById(R.id.divider);
                    CtaItem item = (CtaItem) items.get(i);
                    itemIcon.setImageResource(item.iconRes);
                    itemTitle.setText(item.title);
                    itemSummary.setText(item.summary);
                    if (i == items.size() - 1) {
                        divider.setVisibility(View.GONE);
                    }

                    itemsContainer.addView(itemView);
                }
                itemsAdded = true;
            }

            if (prompt != null && message != null) {
                prompt.setText(getString(R.string.et_cta_content));

                // The string is formatted with the app name and policy URL, parsed as legacy HTML,
                // and LinkMovementMethod makes its links respond to taps.
                String info = getResources().getString(R.string.cta_pad_sub_info,
                        AiLogger.getAppName(this), AiLogger.getPolicyUrl());

                Spanned spanned = Html.fromHtml(info, Html.FROM_HTML_MODE_LEGACY);
                message.setMovementMethod(new LinkMovementMethod());
                message.setText(spanned);

                FrameLayout titleParent = dialog.findViewById(R.id.diaLog_title);
                if (titleParent != null) {
                    // Only the top padding of the title frame changes; start, end and bottom keep
                    // their current values.
                    int topPadding = getResources().getDimensionPixelSize(R.dimen.cta_alert_message_paddingTop);
                    titleParent.setPaddingRelative(titleParent.getPaddingStart(), topPadding,
                            titleParent.getPaddingEnd(), titleParent.getPaddingBottom());
                }
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The dialog is dismissed and the reference dropped; onResume builds a new dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
    }

    @Override
    public final void setTheme(int resid) {
        // The requested resid is ignored, so every theme set on this activity ends up as
        // Theme_Dialog_Alert.
        super.setTheme(R.style.Theme_Dialog_Alert);
    }
}
