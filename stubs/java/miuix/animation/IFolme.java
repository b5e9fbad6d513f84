// Stand-in for the vendor UI library's miuix.animation.IFolme (not served): the animation styles of
// one view.
package miuix.animation;

import android.view.View;

public class IFolme {

    private final View view;

    private ITouchStyle touch;

    private IStateStyle state;

    IFolme(View view) {
        this.view = view;
    }

    public ITouchStyle touch() {
        if (touch == null) {
            touch = new ITouchStyle(view);
        }
        return touch;
    }

    public IStateStyle state() {
        if (state == null) {
            state = new IStateStyle(view);
        }
        return state;
    }
}
