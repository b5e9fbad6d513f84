/*
 * Chooses a haptic for dialog buttons by checking the node's id and layout first, then its content
 * description, then its text, against lists of positive, negative and run-allow labels. A positive
 * match plays the highlight pattern, a negative one plays the negative pattern, and no match falls
 * back on the event type. ListItemHaptic and SettingsHaptic reach handleConfirm and handleBack
 * through the shared getInstance singleton. In every branch, mode 1 asks AacHapticWrapper for an
 * effect id and any other mode plays the matching file.
 */
package haptic.event;

import android.content.Context;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import core.ContextHolder;
import app.haptic.AacHapticWrapper;
import app.haptic.BaseHaptic;

import com.miui.accessibility.common.utils.CommonUtils;
import com.miui.accessibility.common.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;

public final class AlarmDialogHaptic extends BaseHaptic {

    /**
     * Pattern for the fallback path of performHaptic, which handleConfirm also reaches by passing
     * type 0.
     */
    public final File actFile;

    public final File highlightFile;

    public final File negativeFile;

    public String confirmText = "";

    public String doneText = "";

    public String backText = "";

    /**
     * Filled once in the static block and searched with ArrayList.contains, so a node's text must
     * equal an entry in full; containing it is not enough.
     */
    public static final ArrayList<String> denyKeywords = new ArrayList<>();

    public static final ArrayList<String> agreeKeywords = new ArrayList<>();

    public static final ArrayList<String> runAllowKeywords = new ArrayList<>();

    public AlarmDialogHaptic(Context context) {
        super(context);
        // Assets are copied into the files directory here, so the playback calls below can pass
        // File objects.
        actFile = FileUtils.copyFromAssetsToFilesDir(context, "signal_button_rtp.act");
        FileUtils.copyFromAssetsToFilesDir(context, "4back.json");
        highlightFile = FileUtils.copyFromAssetsToFilesDir(context, "signal_button_highlight_rtp.json");
        negativeFile = FileUtils.copyFromAssetsToFilesDir(context, "signal_button_negative_rtp.json");

        // Labels are read from other packages' string resources, and handleMatchedText compares
        // them to node text by exact equality.
        confirmText = CommonUtils.getStringFromSpecificPackage(context, "com.android.deskclock", "confirm");
        CommonUtils.getStringFromSpecificPackage(context, "com.android.deskclock", "cancel");
        doneText = CommonUtils.getStringFromSpecificPackage(context, "com.android.deskclock", "set_alarm_done");
        backText = CommonUtils.getStringFromSpecificPackage(context, "com.android.settings", "back_button");
    }

    static {
        denyKeywords.add("退出");
        denyKeywords.add("取消");
        denyKeywords.add("拒绝");
        denyKeywords.add("不同意");

        agreeKeywords.add("同意");
        agreeKeywords.add("同意并继续");
        agreeKeywords.add("仅在使用中允许");
        agreeKeywords.add("进入社区讨论");

        runAllowKeywords.add("本次运行允许");
    }

    public static AlarmDialogHaptic instance = null;

    /**
     * Built on first use from the context held by ContextHolder, which must already be set by then.
     */
    public static AlarmDialogHaptic getInstance() {
        if (instance == null) {
            synchronized (AlarmDialogHaptic.class) {
                if (instance == null) {
                    instance = new AlarmDialogHaptic((Context) ContextHolder.getInstance().context);
                }
            }
        }
        return instance;
    }

    @Override
    public void performHaptic(int mode, AccessibilityNodeInfo source, int type, AccessibilityEvent event) {
        File audioFile = actFile;

        if (source != null) {
            String id = source.getViewIdResourceName();

            // A node with id android:id/button1 whose first sibling carries an action bar id or
            // the event package's alertTitle id gets the highlight pattern before any text is
            // checked.
            if (android.text.TextUtils.equals(id, "android:id/button1") && source.getParent() != null && source.getParent().getChild(0) != null) {
                // The title id is built from the event's package, so com.example yields
                // com.example:id/alertTitle.
                if (android.text.TextUtils.equals("miui:id/action_bar", source.getParent().getChild(0).getViewIdResourceName())
                        || android.text.TextUtils.equals(event.getPackageName() + ":id/alertTitle", source.getParent().getChild(0).getViewIdResourceName())) {

                    logHaptic(mode, source, type, highlightFile);

                    if (mode == 1) {
                        AacHapticWrapper.getInstance().performExtHaptic(173);
                    } else {
                        AacHapticWrapper.getInstance().playHapticFile(mode, highlightFile, 0);
                    }

                    return;
                }
            }

            // The description is tried before the text, so a matching description wins even if the
            // visible text would match a different list.
            if (source.getContentDescription() != null) {
                String desc = source.getContentDescription().toString();
                if (handleMatchedText(mode, source, type, desc)) {
                    return;
                }
            }

            if (source.getText() != null) {
                String text = source.getText().toString();
                if (handleMatchedText(mode, source, type, text)) {
                    return;
                }
            }
        }

        // Reached when nothing matched or the source was null; type 1 plays the highlight with
        // effect 173, and this is how performDefault is served.
        if (type == 1) {
            audioFile = highlightFile;
            logHaptic(mode, source, type, audioFile);

            if (mode == 1) {
                AacHapticWrapper.getInstance().performHapticForEvent(173, event);
            } else {
                AacHapticWrapper.getInstance().playHapticFile(mode, audioFile, 0);
            }

            return;
        }

        // Any other type plays actFile or effect 175, and passes 1 as the last argument to
        // playHapticFile where the highlight paths pass 0.
        logHaptic(mode, source, type, audioFile);

        if (mode == 1) {
            AacHapticWrapper.getInstance().performHapticForEvent(175, event);
        } else {
            AacHapticWrapper.getInstance().playHapticFile(mode, audioFile, 1);
        }
    }

    /**
     * Returns true once it has played something, which makes performHaptic stop. Positive labels
     * are checked first, so a string in both lists plays the highlight; for example, an
     * agreeKeywords entry in mode 1 calls performExtHaptic(173).
     */
    public boolean handleMatchedText(int mode, AccessibilityNodeInfo source, int type, String text) {
        if (confirmText.equals(text) || doneText.equals(text) || agreeKeywords.contains(text)) {
            logHaptic(mode, source, type, highlightFile);

            if (mode == 1) {
                AacHapticWrapper.getInstance().performExtHaptic(173);
            } else {
                AacHapticWrapper.getInstance().playHapticFile(mode, highlightFile, 0);
            }

            return true;
        }

        // Negative matches go through handleBack, which skips logHaptic.
        if (backText.equals(text) || denyKeywords.contains(text)) {
            handleBack(mode);
            return true;
        }

        // handleConfirm re-enters performHaptic with a null source and type 0, so it ends on the
        // actFile path with effect 175.
        if (runAllowKeywords.contains(text)) {
            handleConfirm(mode);
            return true;
        }

        return false;
    }


    public void performDefault(int mode){
        performHaptic(mode, null, 1, null);
    }

    /**
     * Effect 174 with a null event in mode 1, otherwise negativeFile; SettingsHaptic and
     * ListItemHaptic call this as well.
     */
    public void handleBack(int mode){
        if (mode == 1) {
            AacHapticWrapper.getInstance().performHapticForEvent(174, null);
        } else {
            AacHapticWrapper.getInstance().playHapticFile(mode, negativeFile, 0);
        }
    }

    public void handleConfirm(int mode){
        performHaptic(mode, null, 0, null);
    }
}
