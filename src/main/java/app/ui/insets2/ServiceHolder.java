/*
 * Groups a NodeCollector, an OverlayDrawer and a Handler fixed at construction. The dispatcher
 * field is the only mutable one and stays null until it is assigned.
 */
package app.ui.insets2;

import android.os.Handler;

import app.overlay.OverlayDrawer;
import app.support.TaskRunnable;

public final class ServiceHolder {

    public final NodeCollector session;
    public final OverlayDrawer recognizer;
    public final Handler handler;
    public TaskRunnable dispatcher;

    public ServiceHolder(NodeCollector nodeCollector, OverlayDrawer overlayDrawer, Handler handler) {
        this.session = nodeCollector;
        this.recognizer = overlayDrawer;
        this.handler = handler;
    }
}
