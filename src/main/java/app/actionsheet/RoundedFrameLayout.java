/*
 * FrameLayout that clips its children to a rounded rectangle inset by its padding. onSizeChanged
 * records the view size and rebuilds the Path, and setRadius rebuilds it only when the radii
 * change. dispatchDraw clips the canvas to that Path before children draw, and a null radius array
 * turns clipping off.
 */
package app.actionsheet;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.widget.FrameLayout;

import java.util.Arrays;

// 通过Path裁剪出圆角的FrameLayout
public final class RoundedFrameLayout extends FrameLayout {
    public final Paint paint;
    public final Path clipPath;
    /**
     * Eight values, an x and a y radius per corner in the order Path.addRoundRect expects; null
     * disables clipping.
     */
    public float[] cornerRadii;
    public final RectF contentRect;
    public final Region clipRegion;

    public void setRadius(float radius) {
        setRadius(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
    }

    public void setRadius(float[] radii) {
        // Arrays.equals skips the rebuild and redraw when the contents are identical. Passing null
        // over a non-null array stores null, which stops clipping on the next draw.
        if (!Arrays.equals(this.cornerRadii, radii)) {
            this.cornerRadii = radii;
            updateClipPath();
            invalidate();
        }
    }

    public RoundedFrameLayout(Context context) {
        super(context, null, 0);
        // The default radius comes from a dimension resource and applies to all four corners.
        float defaultRadius = getContext().getResources().getDimensionPixelSize(2131165961);
        this.cornerRadii = new float[]{defaultRadius, defaultRadius, defaultRadius, defaultRadius, defaultRadius, defaultRadius, defaultRadius, defaultRadius};
        this.contentRect = new RectF();

        miuix.smooth.c_2.b(this, true);
        this.clipPath = new Path();
        this.clipRegion = new Region();
        this.paint = new Paint();

        this.paint.setColor(-1);
        this.paint.setAntiAlias(true);
    }

    // 根据设定的尺寸计算精确的圆角裁剪路径
    public final void updateClipPath() {
        if (this.cornerRadii == null) {
            return;
        }
        // contentRect stays all zero until the first onSizeChanged, so a Path built before then is
        // degenerate and gets rebuilt once a size arrives.
        int contentWidth = (int) this.contentRect.width(); // 计算可用宽度
        int contentHeight = (int) this.contentRect.height(); // 计算可用高度

        RectF roundRect = new RectF();
        roundRect.left = getPaddingLeft(); // 应用左边距
        roundRect.top = getPaddingTop(); // 应用上边距
        roundRect.right = contentWidth - getPaddingRight(); // 应用右边距
        roundRect.bottom = contentHeight - getPaddingBottom(); // 应用底部边距

        this.clipPath.reset(); // 重置裁剪路径
        this.clipPath.addRoundRect(roundRect, this.cornerRadii, Path.Direction.CW); // 基于给定的角半径添加一个圆角矩形路径

        // clipRegion follows the same Path, bounded by the padded rectangle; dispatchDraw clips
        // with the Path itself.
        Region clipBoundary = new Region((int) roundRect.left, (int) roundRect.top, (int) roundRect.right, (int) roundRect.bottom); // 创建表示裁剪区域的Region
        this.clipRegion.setPath(this.clipPath, clipBoundary); // 根据路径和边界设置新的裁剪区域
    }

    // 分发绘制事件至裁剪后的Canvas中
    @Override
    public final void dispatchDraw(Canvas canvas) {
        if (this.cornerRadii != null) {
            canvas.clipPath(this.clipPath);
        }
        super.dispatchDraw(canvas);
    }

    // 视图尺寸发生变化时重构裁剪路径缓存
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.contentRect.set(0.0f, 0.0f, w, h); // 更新内容矩形范围
        updateClipPath(); // 重新计算裁剪路径
    }
}
