// Stand-in for the vendor UI library's miuix.appcompat.internal.app.widget.ActionBarOverlayLayout
// (not served): the layout that lays the action bar over the content, with the views that
// screens anchor below the bar.
package miuix.appcompat.internal.app.widget;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ActionBarOverlayLayout {

    public final List<View> anchorViews = new ArrayList<>();
}
