// Stand-in for the card item decoration base of the vendor UI library (not served): holds the
// side paddings, corner radius, paint and path its subclass draws with, and hands each draw of
// the list to onDrawCards.
package w4;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseCardDecoration extends RecyclerView.ItemDecoration {
    public int startPadding;
    public int endPadding;
    public int cornerRadius;
    public final Paint paint = new Paint();
    public final Path path = new Path();

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        onDrawCards(canvas, parent, parent.getAdapter());
    }

    public abstract void onDrawCards(Canvas canvas, RecyclerView parent, RecyclerView.Adapter adapter);

    /** Draws the drawable over bounds, clipped to the rounded path. */
    public void drawBackground(Canvas canvas, RectF bounds, Path path, Drawable background) {
        int saved = canvas.save();
        canvas.clipPath(path);
        background.setBounds((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
        background.draw(canvas);
        canvas.restoreToCount(saved);
    }
}
