/*
 * Click listener for two menu actions, chosen by index. Index 0 copies the checked messages
 * through the edit menu's listener. Any other index dismisses the arrow popup held in mObj.
 */
package app.asr.ui;

import android.view.View;

import com.miui.accessibility.asr.component.ui.EditModeMenuView;
import com.miui.accessibility.asr.component.ui.MessageContainerView;

public final class MenuClickListener implements View.OnClickListener {
  public final int mIndex;
  public final Object mObj;

  public MenuClickListener(final int idx, final Object obj) {
    mIndex = idx;
    mObj = obj;
  }

  @Override
  public final void onClick(final View v) {
    // mObj's type depends on the index: an EditModeMenuView for 0, an ArrowPopupWindow otherwise.
    // A mismatch throws ClassCastException.
    switch (mIndex) {
      case 0:
        // With no listener set, a click on index 0 does nothing.
        EditModeMenuView.ItemOptionMenuActionListener listener = ((EditModeMenuView) mObj).itemOptionMenuActionListener;
        if (listener != null) {
          ((MessageContainerView) (listener)).copyCheckedMessages();
        }
        break;
      default:
        ((miuix.popupwidget.widget.ArrowPopupWindow) mObj).dismiss();
    }
  }
}
