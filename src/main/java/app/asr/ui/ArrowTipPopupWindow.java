/*
 * Arrow popup whose bottom arrow drawable is replaced by reflection each time the arrow mode is
 * set.
 */
package app.asr.ui;

import android.content.Context;
import android.view.View;

import com.miui.accessibility.common.utils.ReflectUtil;

import miuix.popupwidget.widget.ArrowPopupWindow;

public final class ArrowTipPopupWindow extends ArrowPopupWindow {
  public ArrowTipPopupWindow(Context context) {
    super(context);
  }

  @Override
  public final void setArrowMode(int mode) {
    // Runs after the base call, so the base class has handled the mode before the drawable is
    // replaced.
    super.setArrowMode(mode);

    // If the field lookup or the drawable load throws, the error is printed and the popup keeps
    // its existing arrow.
    try {
      View view = (View) ReflectUtil.getObjectFiledFromParent(this, "mArrowPopupView");
      ReflectUtil.setObjectField(view, "mArrowBottom", view.getResources().getDrawable(2131230848));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
