/*
 * Bundles what an action or command provider needs: the service, a context, the recognition
 * arguments, node entries, an app loader and overlay controllers. Builder.build checks the
 * required fields and copies them into a new instance. AbstractVoiceAction casts its
 * ActionDepsBase to this type to reach context, resultListHolder and allInfoEntry. ActionExecutor
 * reuses one Builder, overwriting context, resultListHolder and allInfoEntry before each build, so
 * the other fields carry over from build to build.
 */
package app.voice.command;

import android.content.Context;

import app.overlay.CommandPicker;
import app.overlay.OverlayDrawer;
import app.overlay.TipsOverlay;
import app.ui.insets2.NodeEntryList;
import floatwindow.helpers.IxsaLixBridge;
import launcher.InstalledAppsLoader;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

public final class ActionDeps extends ActionDepsBase {
    public IxsaLixBridge activationState;
    public InstalledAppsLoader appLauncherManager;
    /**
     * Node entries that getActionList scans, either whole or filtered by a NodeMatcher.
     */
    public NodeEntryList allInfoEntry;
    /**
     * The only field that build does not require, so it may be null in a built instance.
     */
    public TipsOverlay auxController;
    public Context context;
    public CommandPicker dialogOverlayController;
    public IxsaLixAccessibilityService dictationState;
    public OverlayDrawer numberOverlayController;
    /**
     * Recognition arguments; getNodeTypeHolder reads the spoken text from here through
     * ActionNameMapper.getFirstArgument.
     */
    public ActionArguments resultListHolder;

    public static final class Builder extends ActionDepsBase.Builder {
        public IxsaLixBridge activationState;
        public InstalledAppsLoader appLauncherManager;
        public NodeEntryList allInfoEntry;
        public TipsOverlay auxController;
        public Context context;
        public CommandPicker dialogOverlayController;
        public IxsaLixAccessibilityService dictationState;
        public OverlayDrawer numberOverlayController;
        public ActionArguments resultListHolder;

        /**
         * Collects the name of every missing required field before failing, so a single
         * IllegalStateException reports all of them; with context and allInfoEntry both null, the
         * message is "Missing required properties: mContext mAllInfoEntry".
         */
        public final ActionDeps build() {
            String missing = "";
            if (this.activationState == null) {
                String valueOf = String.valueOf(missing);
                // Both branches give the same text, a space followed by the name appended to what
                // was already collected.
                missing = valueOf.length() != 0 ? valueOf.concat(" mActivationState") : new String(" mActivationState");
            }
            if (this.context == null) {
                String valueOf2 = String.valueOf(missing);
                missing = valueOf2.length() != 0 ? valueOf2.concat(" mContext") : new String(" mContext");
            }
            if (this.dictationState == null) {
                String valueOf3 = String.valueOf(missing);
                missing = valueOf3.length() != 0 ? valueOf3.concat(" mDictationState") : new String(" mDictationState");
            }
            if (this.resultListHolder == null) {
                String valueOf4 = String.valueOf(missing);
                missing = valueOf4.length() != 0 ? valueOf4.concat(" mResultListHolder") : new String(" mResultListHolder");
            }
            if (this.allInfoEntry == null) {
                String valueOf5 = String.valueOf(missing);
                missing = valueOf5.length() != 0 ? valueOf5.concat(" mAllInfoEntry") : new String(" mAllInfoEntry");
            }
            if (this.appLauncherManager == null) {
                String valueOf6 = String.valueOf(missing);
                missing = valueOf6.length() != 0 ? valueOf6.concat(" mAppLauncherManager") : new String(" mAppLauncherManager");
            }
            if (this.dialogOverlayController == null) {
                String valueOf7 = String.valueOf(missing);
                missing = valueOf7.length() != 0 ? valueOf7.concat(" mDialogOverlayController") : new String(" mDialogOverlayController");
            }
            if (this.numberOverlayController == null) {
                String valueOf8 = String.valueOf(missing);
                missing = valueOf8.length() != 0 ? valueOf8.concat(" mNumberOverlayController") : new String(" mNumberOverlayController");
            }
            // Copies references, so the built object shares the same service, context and overlay
            // instances as the builder.
            if (missing.isEmpty()) {
                ActionDeps actionDeps = new ActionDeps();
                actionDeps.activationState = this.activationState;
                actionDeps.context = this.context;
                actionDeps.dictationState = this.dictationState;
                actionDeps.resultListHolder = this.resultListHolder;
                actionDeps.allInfoEntry = this.allInfoEntry;
                actionDeps.appLauncherManager = this.appLauncherManager;
                actionDeps.numberOverlayController = this.numberOverlayController;
                actionDeps.auxController = this.auxController;
                actionDeps.dialogOverlayController = this.dialogOverlayController;
                return actionDeps;
            }
            String valueOf9 = String.valueOf(missing);
            throw new IllegalStateException(valueOf9.length() != 0 ? "Missing required properties:".concat(valueOf9) : "Missing required properties:");
        }
    }

    /**
     * Lists the eight required fields and leaves auxController out; the size given to
     * StringBuilder is only an initial capacity.
     */
    public final String toString() {
        String valueOf = String.valueOf(this.activationState);
        String valueOf2 = String.valueOf(this.context);
        String valueOf3 = String.valueOf(this.dictationState);
        String valueOf4 = String.valueOf(this.resultListHolder);
        String valueOf5 = String.valueOf(this.allInfoEntry);
        String valueOf6 = String.valueOf(this.appLauncherManager);
        String valueOf7 = String.valueOf(this.dialogOverlayController);
        String valueOf8 = String.valueOf(this.numberOverlayController);
        StringBuilder sb = new StringBuilder(valueOf.length() + 339 + valueOf2.length() + valueOf3.length() + valueOf4.length() + valueOf5.length() + valueOf6.length() + valueOf7.length() + valueOf8.length());
        sb.append("ActionDeps{mActivationState=");
        sb.append(valueOf);
        sb.append(", mContext=");
        sb.append(valueOf2);
        sb.append(", mDictationState=");
        sb.append(valueOf3);
        sb.append(", mResultListHolder=");
        sb.append(valueOf4);
        sb.append(", mAllInfoEntry=");
        sb.append(valueOf5);
        sb.append(", mAppLauncherManager=");
        sb.append(valueOf6);
        sb.append(", mDialogOverlayController=");
        sb.append(valueOf7);
        sb.append(", mNumberOverlayController=");
        sb.append(valueOf8);
        sb.append("}");
        return sb.toString();
    }
}
