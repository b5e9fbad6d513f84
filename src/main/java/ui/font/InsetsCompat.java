/*
 * Immutable four-edge inset value that converts to and from Rect and the platform Insets class,
 * with equality by value. The static factories go through obtain, which returns the shared NONE
 * instance for all-zero input, so that case allocates nothing.
 */
package ui.font;

import android.graphics.Insets;
import android.graphics.Rect;

public final class InsetsCompat {

    public final int left;

    public final int top;

    public final int right;
    public final int bottom;
    public static final InsetsCompat NONE;

    public static final class PlatformInsetsFactory {
        public static Insets of(int left, int top, int right, int bottom) {
            return Insets.of(left, top, right, bottom);
        }
    }

    static {
        NONE = new InsetsCompat(0, 0, 0, 0);
    }

    /**
     * The public constructor always allocates, so a zero instance built here is a different object
     * from NONE, though equals still treats them as equal.
     */
    public InsetsCompat(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static InsetsCompat obtain(int left, int top, int right, int bottom) {
        return (left == 0 && top == 0 && right == 0 && bottom == 0) ? NONE : new InsetsCompat(left, top, right, bottom);
    }

    /**
     * The rect's four coordinates are taken directly as the left, top, right and bottom insets,
     * with no conversion from bounds.
     */
    public static InsetsCompat fromRect(Rect rect) {
        return obtain(rect.left, rect.top, rect.right, rect.bottom);
    }

    public static InsetsCompat fromPlatformInsets(Insets insets) {
        return obtain(insets.left, insets.top, insets.right, insets.bottom);
    }

    public final Insets toPlatformInsets() {
        return PlatformInsetsFactory.of(this.left, this.top, this.right, this.bottom);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes; since the class is final this matches an instanceof check.
        if (obj == null || InsetsCompat.class != obj.getClass()) {
            return false;
        }
        InsetsCompat other = (InsetsCompat) obj;
        return this.bottom == other.bottom && this.left == other.left && this.right == other.right && this.top == other.top;
    }

    public final int hashCode() {
        // Example: left 1, top 2, right 3, bottom 4 give ((1*31+2)*31+3)*31+4 = 31810.
        int hash = ((((this.left * 31) + this.top) * 31) + this.right) * 31;
        int bottom = this.bottom;
        return hash + bottom;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Insets{left=");
        sb.append(this.left);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", bottom=");
        sb.append(this.bottom);
        sb.append("}");
        return sb.toString();
    }
}
