/*
 * Forwards every touch on a message row to the gesture detector of the FloatWindow held as the
 * bridge's target. It returns whether the detector consumed the event. The holder and position are
 * passed in but not kept.
 */
package message.list;

import floatwindow.helpers.IxsaLixBridge;

import android.view.MotionEvent;
import android.view.View;

import com.miui.accessibility.asr.component.datamodel.data.MessageData;
import com.miui.accessibility.asr.component.floatwindow.FloatWindow;

public final class MessageTouchListener implements View.OnTouchListener {
   public final IxsaLixBridge touchListener;
   public final Object item;

   public MessageTouchListener(MessageViewHolder holder, IxsaLixBridge touchListener, Object item, int position) {
      this.touchListener = touchListener;
      this.item = item;
   }

   @Override
   public final boolean onTouch(View v, MotionEvent event) {
      IxsaLixBridge touchListener = this.touchListener;
      MessageData item = (MessageData) this.item;
      return ((FloatWindow) touchListener.target).gestureDetector.onTouchEvent(event);
   }
}
