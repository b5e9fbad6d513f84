package floating.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Only isFloatingContext has a body here. Subclasses must supply every other method.
 */
public abstract class FloatingActivityBase implements miuix.appcompat.app.floatingactivity.d_2 {

    /**
     * Any other context type returns false without further checks.
     */
    public static boolean isFloatingContext(Context context) {
        return context instanceof miuix.appcompat.app.AppCompatActivity &&
                ((miuix.appcompat.app.AppCompatActivity) context).isInFloatingWindowMode();
    }

    public abstract boolean isFloatingAllowed();

    public abstract View createContentView();

    public abstract ViewGroup.LayoutParams createLayoutParams();

    public abstract void onEnter();

    public abstract void onExit();

    @SuppressLint("ClickableViewAccessibility")
    public abstract void setTouchListener(View listener, boolean touchable);

    public abstract boolean isTouchable();

    public abstract void onDetach();

    public abstract ViewGroup createWrapper(View contentView, boolean fullscreen);

    public abstract void setFloatingMode(boolean floating);

    public abstract void setFullscreen(boolean fullscreen);

    public abstract void setFloatingCallback(miuix.appcompat.app.floatingactivity.e_2 callback);

    public abstract boolean isFloatingDismissed();

    public abstract void release();
}
