/*
 * Abstract Drawable base with no members of its own, which EmptyDrawable extends.
 */
package graphics;

import android.graphics.drawable.Drawable;

public abstract class BaseDrawable extends Drawable {
}
