/*
 * Creates a new paint for the progress arc of the given CircleProgressView each time it is
 * invoked, with round stroke ends and with width and colour read from that view's resources and
 * context.
 */
package a7;

import android.graphics.Paint;

import com.miui.accessibility.R;
import com.miui.accessibility.ixsalix.ui.CircleProgressView;

import kotlin.jvm.functions.Function0;

/** Builds the arc paint of CircleProgressView on first use. */
public final class CirclePaintInitializer implements Function0<Paint> {
    private final CircleProgressView view;

    public CirclePaintInitializer(CircleProgressView view) {
        this.view = view;
    }

    @Override
    public Paint invoke() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The width comes from a dimension resource, which is already scaled to pixels for the
        // device density.
        paint.setStrokeWidth(view.getResources().getDimension(R.dimen.ic_line_width));
        paint.setColor(view.getContext().getColor(R.color.theme_green));
        return paint;
    }
}
