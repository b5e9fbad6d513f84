/*
 * Shows the given text on the service's tips overlay, then sends the same text for matching and
 * execution under the given session id. The text is wrapped as the only argument of one
 * ActionArguments, which is the only entry in the list passed to actionExecutor.
 */
package app.ui.insets2;

import java.util.ArrayList;

import app.voice.command.ActionArguments;
import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

public final class SendCommandRunnable implements Runnable {

    public final IxsaLixAccessibilityService service;
    public final String text;
    public final String sessionId;

    public SendCommandRunnable(IxsaLixAccessibilityService service, String text, String sessionId) {
        this.service = service;
        this.text = text;
        this.sessionId = sessionId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        IxsaLixAccessibilityService svc = service;
        // The overlay update runs before matching, so the text is visible even if execution fails.
        // tipsOverlay must already be set.
        svc.tipsOverlay.onTipsUpdated(text);

        ArrayList args = new ArrayList();
        args.add(text);

        ActionArguments actionArgs = new ActionArguments(args);
        ArrayList actions = new ArrayList();
        actions.add(actionArgs);

        svc.actionExecutor.matchAndExecute(sessionId, actions);
    }
}
