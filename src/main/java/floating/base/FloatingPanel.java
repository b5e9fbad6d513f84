package floating.base;

import android.view.View;

/**
 * A floating panel: the view it shows, which DeferredAction makes draggable (PanelTouchListener).
 */
public class FloatingPanel {
    public View contentView;
}
