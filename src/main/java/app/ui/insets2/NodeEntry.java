/*
 * Holds one interactable node found by NodeCollector with its window, screen bounds and collected
 * texts; identity is the wrapped node alone.
 */
package app.ui.insets2;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityWindowInfo;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import java.util.LinkedHashSet;

public final class NodeEntry {
  public nodeinfo.NodeWrapper node;
  public LinkedHashSet texts;
  public String label;
  public int windowId;
  public AccessibilityWindowInfo windowInfo;
  public Rect bounds;

  /**
   * True only for a system-type window that spans exactly one screen dimension and is top-aligned
   * exactly when it is not full width. Example: on 1080x2400, a window at 0,2200-1080,2400 is full
   * width, not full height and not at top, so true. With no display, both sizes stay 0, both spans
   * hold and the result is false.
   */
  public final boolean isPartialSystemWindow(IxsaLixAccessibilityService service) {
    AccessibilityWindowInfo windowInfo = this.windowInfo;
    if (windowInfo.getType() != AccessibilityWindowInfo.TYPE_SYSTEM) {
      return false;
    } else {
      Rect bounds = new Rect();
      windowInfo.getBoundsInScreen(bounds);
      Point screen = new Point();
      WindowManager manager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
      Display display;
      if (manager == null) {
        display = null;
      } else {
        display = manager.getDefaultDisplay();
      }

      if (display != null) {
        display.getRealSize(screen);
      }

      boolean isScreenFullWidth = bounds.width() >= screen.x;
      boolean isScreenFullHeight = bounds.height() >= screen.y;
      boolean isTopAlign = bounds.top <= 0;
      return isScreenFullWidth != isScreenFullHeight && isScreenFullWidth != isTopAlign;
    }
  }

  public final boolean equals(Object o) {
    return o == this || o instanceof NodeEntry && ((NodeEntry) o).node.equals(node);
  }

  public final int hashCode() {
    return node.hashCode();
  }
}
