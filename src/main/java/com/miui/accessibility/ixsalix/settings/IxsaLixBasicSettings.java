/*
 * Fills the basic-information screen with texts built from string resources. Two description
 * strings are formatted with "9", and the first "9" in each is drawn as a badge image span. Six
 * button hints are formatted with the number 9 as their only argument. The badge bounds and text
 * offsets grow with the system font scale.
 */
package com.miui.accessibility.ixsalix.settings;

import app.overlay.BadgeImageSpan;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import com.miui.accessibility.R;
import com.miui.accessibility.common.utils.DpUtil;

import miuix.appcompat.app.AppCompatActivity;

/**
 * Shows basic information about the IxsaLix service.
 */
public class IxsaLixBasicSettings extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_settings_layout);

        TextView tvBasicDesc = findViewById(R.id.basic_desc1);
        tvBasicDesc.setText(buildHighlightedText(R.string.et_basic_desc1, this));
        TextView tvBasicDesc2 = findViewById(R.id.basic_desc2);
        tvBasicDesc2.setText(buildHighlightedText(R.string.et_basic_desc2, this));

        TextView tvVolumeUpHint = findViewById(R.id.volume_up_hint);
        // Each hint string receives 9 as its format argument.
        tvVolumeUpHint.setText(getString(R.string.volume_up_hint, 9));
        TextView tvVolumeDownHint = findViewById(R.id.volume_down_hint);
        tvVolumeDownHint.setText(getString(R.string.volume_down_hint, 9));
        TextView tvPowerUpHint = findViewById(R.id.power_up_hint);
        tvPowerUpHint.setText(getString(R.string.power_up_hint, 9));
        TextView tvPowerDownHint = findViewById(R.id.power_down_hint);
        tvPowerDownHint.setText(getString(R.string.power_down_hint, 9));
        TextView tvBackHint = findViewById(R.id.back_hint);
        tvBackHint.setText(getString(R.string.back_hint, 9));
        TextView tvHomeHint = findViewById(R.id.home_hint);
        tvHomeHint.setText(getString(R.string.home_hint, 9));
    }

    /**
     * Returns the formatted text unchanged when it is empty or holds no "9"; otherwise the first
     * "9" gets a BadgeImageSpan one character wide.
     */
    public static SpannableStringBuilder buildHighlightedText(int resId,
            IxsaLixBasicSettings settings) {
        String value = "9";
        // "9" is passed as the format argument, so the digit lands wherever the resource places
        // it.
        String content = settings.getString(resId, value);
        SpannableStringBuilder builder = new SpannableStringBuilder(content);

        if (TextUtils.isEmpty(content) || !content.contains(value)) {
            return builder;
        }
        // locate highlight number for query string
        int start = content.indexOf(value);
        int end = start + 1;
        if (start < 0 || end > content.length()) {
            return builder;
        }

        Drawable drawable = settings.getResources().getDrawable(
                R.drawable.voice_guidance_instruction_number_icon);
        float scale = settings.getResources().getConfiguration().fontScale;
        // Bounds are scaled by fontScale and cut to int; a 20 px dimension at fontScale 1.15 gives
        // 23 px.
        drawable.setBounds(0, 0, (int) (settings.getResources().getDimensionPixelSize(
                R.dimen.et_simcard_badge_drawable_bounds) * scale), (int) (settings.getResources()
                .getDimensionPixelSize(R.dimen.et_simcard_badge_drawable_bounds_y) * scale));
        BadgeImageSpan span = new BadgeImageSpan(drawable);

        // paint for the badge text
        Paint paint = new Paint();
        span.badgePaint = paint;
        // adjust the whole badge position
        int extraTopPaddingPx = (int) DpUtil.dpToPx(settings, -1);
        span.extraPadding = extraTopPaddingPx;
        // text size
        int baseTextSize = settings.getResources()
                .getDimensionPixelSize(R.dimen.et_simcard_badge_textSize);
        // The badge text size comes from a dimension and is not multiplied by fontScale, unlike
        // the bounds and offsets.
        paint.setTextSize(baseTextSize);
        // offset of text relative to the badge background
        int x = settings.getResources().getDimensionPixelSize(R.dimen.simcard_offset_x);
        // The text offsets inside the badge are scaled by fontScale and cut to int, like the
        // bounds.
        int x1 = (int) (x * scale);
        span.badgeX = x1;
        int y = settings.getResources().getDimensionPixelSize(R.dimen.simcard_offset_y);
        int y1 = (int) (y * scale);
        span.badgeY = y1;
        // text color white
        paint.setColor(Color.WHITE);
        // anti-aliasing
        paint.setAntiAlias(true);
        // INCLUSIVE_EXCLUSIVE over the range from start to end covers exactly the one digit.
        builder.setSpan(span, start, end, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);

        return builder;
    }
}
