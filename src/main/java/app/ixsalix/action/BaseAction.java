package app.ixsalix.action;

import android.accessibilityservice.GestureDescription;
import android.graphics.Path;
import android.text.TextUtils;

import app.voice.command.AbstractVoiceAction;

/**
 * Base of the gesture actions: builds the tap, long press, swipe and pinch strokes they dispatch.
 */
public abstract class BaseAction extends AbstractVoiceAction {
    public BaseAction(String name, int successResId, int failResId) {
        super(name, successResId, failResId);
    }

    /** A 1 ms tap at (x, y). */
    public static GestureDescription.Builder createClick(int x, int y) {
        return stroke(line(x, y, x, y), 1L);
    }

    /** A press held at (x, y) for the long-press timeout plus 100 ms. */
    public static GestureDescription.Builder createLongClick(int x, int y) {
        return stroke(line(x, y, x, y), android.view.ViewConfiguration.getLongPressTimeout() + 100L);
    }

    /** One straight stroke from (x1, y1) to (x2, y2) over duration ms. */
    public static GestureDescription.Builder createSwipe(int x1, int y1, int x2, int y2, long duration) {
        return stroke(line(x1, y1, x2, y2), duration);
    }

    /**
     * Two fingers on a line through (x, y) at angle degrees, each moving from startSpacing/2 to
     * endSpacing/2 off the centre: a larger end spacing zooms in, a smaller one pinches.
     */
    public static GestureDescription.Builder createPinch(int x, int y, int startSpacing, int endSpacing, float angle, long duration) {
        double rad = Math.toRadians(angle);
        float cos = (float) Math.cos(rad);
        float sin = (float) Math.sin(rad);
        float s = startSpacing / 2f;
        float e = endSpacing / 2f;
        GestureDescription.Builder builder = new GestureDescription.Builder();
        builder.addStroke(new GestureDescription.StrokeDescription(line(x - s * cos, y - s * sin, x - e * cos, y - e * sin), 0L, duration));
        builder.addStroke(new GestureDescription.StrokeDescription(line(x + s * cos, y + s * sin, x + e * cos, y + e * sin), 0L, duration));
        return builder;
    }

    /** True when the text holds any of the ';'-separated phrases. */
    public static boolean containsPhrase(String text, String phrases) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(phrases)) {
            return false;
        }
        for (String phrase : phrases.split(";")) {
            if (!phrase.isEmpty() && text.contains(phrase)) {
                return true;
            }
        }
        return false;
    }

    private static Path line(float x1, float y1, float x2, float y2) {
        Path path = new Path();
        path.moveTo(Math.max(x1, 0f), Math.max(y1, 0f));
        path.lineTo(Math.max(x2, 0f), Math.max(y2, 0f));
        return path;
    }

    private static GestureDescription.Builder stroke(Path path, long duration) {
        GestureDescription.Builder builder = new GestureDescription.Builder();
        builder.addStroke(new GestureDescription.StrokeDescription(path, 0L, duration));
        return builder;
    }
}
