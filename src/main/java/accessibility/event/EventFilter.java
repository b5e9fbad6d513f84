/*
 * Intercepts accessibility events whose window root belongs to the "android" package and sends
 * matching ones to the alarm-dialog haptic instead of default handling. filterEvent checks the
 * event text against two static label lists first and the source node's view id second. A match
 * plays either the default or the confirm haptic and returns true; anything else returns false.
 */
package accessibility.event;

import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.miui.accessibility.common.utils.AccessibilityUtils;

import haptic.event.AlarmDialogHaptic;

import java.util.ArrayList;

public final class EventFilter {
   /**
    * Starts empty; a label here matches only when the event source is a Button, while a skip label
    * matches on text alone.
    */
   public static final ArrayList<String> confirmLabels;
   public static final ArrayList<String> skipLabels;

   static {
      confirmLabels = new ArrayList();
      skipLabels = new ArrayList();
      skipLabels.add("\u5b58\u50a8");
   }

   /**
    * event_source must be non-null once the root is in the "android" package, because its class
    * name and view id are read without a check.
    */
   public static boolean filterEvent(int event, AccessibilityEvent accEvent, AccessibilityNodeInfo event_source, AccessibilityNodeInfo rootNode) {
      if (rootNode == null) {
         return false;
      }
      if (TextUtils.equals("android", rootNode.getPackageName())) {
         CharSequence text = AccessibilityUtils.getEventTextOrDescription(accEvent);
         if (!TextUtils.isEmpty(text)) {
            String label = text.toString();
            if (skipLabels.contains(label)) {
               AlarmDialogHaptic.getInstance().performDefault(event);
               return true;
            }
            if (confirmLabels.contains(label)
               && TextUtils.equals("android.widget.Button", event_source.getClassName())) {
               AlarmDialogHaptic.getInstance().handleConfirm(event);
               return true;
            }
         }
         String id = event_source.getViewIdResourceName();
         if (TextUtils.isEmpty(id)) {
            return false;
         }
         switch (id) {
            case "com.android.camera:id/shutter_button":
               AlarmDialogHaptic.getInstance().performDefault(event);
               return true;
            case "com.android.camera:id/v9_camera_picker":
            case "com.android.camera:id/v9_thumbnail_layout":
               AlarmDialogHaptic.getInstance().handleConfirm(event);
               return true;
         }
      }
      return false;
   }
}
