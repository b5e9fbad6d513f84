/*
 * Settings row that always inflates one fixed layout and, on tablets, picks an illustration and a
 * view height by screen orientation. The row is reported to accessibility services as not
 * clickable.
 */
package com.miui.accessibility.simultaneous.interpretation.translate;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import miui.os.Build;

import miuix.preference.t_2;

import display.settings.OrientationUtils;

public class VoiceTranslatePreference extends Preference implements t_2 {

    /**
     * Every constructor sets the same layout, so rows created in code and rows inflated from XML
     * look alike.
     */
    public VoiceTranslatePreference(Context context) {
        super(context);
        setLayoutResource(2131558693);
    }

    public VoiceTranslatePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(2131558693);
    }

    public VoiceTranslatePreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutResource(2131558693);
    }

    public VoiceTranslatePreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setLayoutResource(2131558693);
    }

    @Override
    public final boolean c() {
        return false;
    }

    @Override
    public final boolean e() {
        return true;
    }

    @Override // androidx.preference.Preference
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        View view = holder.itemView;
        // A new NonClickableDelegate on each bind keeps screen readers from offering a click on
        // the row.
        view.setAccessibilityDelegate(new NonClickableDelegate());
        // Non-tablet devices stop here; only tablets get the orientation-specific image and
        // height.
        if (!Build.IS_TABLET) {
            return;
        }
        ImageView image = (ImageView) holder.findViewById(2131362137);
        View s = holder.findViewById(2131362138);
        ViewGroup.LayoutParams layoutParams = s.getLayoutParams();
        Context context = getContext();
        // Converts 210 dp in landscape or 190 dp in portrait to pixels using the display density;
        // at density 2.0, 210 dp gives 420 px, which is truncated to int when it is assigned
        // below.
        float dp = TypedValue.applyDimension(1, OrientationUtils.isLandscape(context) ? 210 : 190, view.getContext().getResources().getDisplayMetrics());
        if (OrientationUtils.isLandscape(context)) {
            image.setImageResource(2131230901);
        } else {
            image.setImageResource(2131230902);
        }
        layoutParams.height = (int) dp;
        s.setLayoutParams(layoutParams);
    }
}
