package accessibility.camera;

import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.miui.accessibility.common.utils.AccessibilityUtils;

import haptic.event.AlarmDialogHaptic;

import java.util.ArrayList;

public final class CameraAccessibilityHelper {
    public static final ArrayList<String> thumbnailLabels = new ArrayList<>();
    public static final ArrayList<String> shutterLabels = new ArrayList<>();

    static {
        thumbnailLabels.add("前后置切换");
        thumbnailLabels.add("最近照片或视频");

        shutterLabels.add("拍摄");
    }

    /**
     * Returns true only when a haptic was played for a camera node, so false tells the caller to
     * handle the event itself.
     */
    public static boolean handleCameraEvent(int feedbackType, AccessibilityEvent event, AccessibilityNodeInfo node, AccessibilityNodeInfo root) {
        if (root != null && TextUtils.equals("com.android.camera", root.getPackageName())) {
            // Text or description is matched before the view id, and the shutter label wins over
            // the thumbnail labels.
            CharSequence label = AccessibilityUtils.getEventTextOrDescription(event);
            if (!TextUtils.isEmpty(label)) {
                if (shutterLabels.contains(label.toString())) {
                    AlarmDialogHaptic.getInstance().performDefault(feedbackType);
                    return true;
                }
                if (thumbnailLabels.contains(label.toString())) {
                    AlarmDialogHaptic.getInstance().handleConfirm(feedbackType);
                    return true;
                }
            }

            // Reached when the label is empty or in neither list, so view ids are the fallback.
            String viewID = node.getViewIdResourceName();
            if (TextUtils.isEmpty(viewID)) {
                return false;
            } else {
                // Ids not listed here fall through to false.
                switch (viewID) {
                    case "com.android.camera:id/shutter_button":
                        AlarmDialogHaptic.getInstance().performDefault(feedbackType);
                        return true;
                    case "com.android.camera:id/v9_thumbnail_layout":
                    case "com.android.camera:id/v9_camera_picker":
                        AlarmDialogHaptic.getInstance().handleConfirm(feedbackType);
                        return true;
                }
            }
        }

        return false;
    }
}
