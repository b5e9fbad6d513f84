/*
 * Concrete IntentAction that passes its id, resource ids, title and Intent straight to the parent
 * constructor.
 */
package voice.action;

import android.content.Intent;

import app.voice.command.IntentAction;

public final class IntentCommandAction extends IntentAction {


    public IntentCommandAction(String uuid, int failResId, int successResId, String title, Intent intent) {
        super(uuid, failResId, successResId, title, intent);
    }
}
