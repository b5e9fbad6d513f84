/*
 * IntentAction subtype that passes its tag, level, action id, intent class and app intent straight
 * to the parent constructor.
 */
package launcher;

import android.content.Intent;

import app.voice.command.IntentAction;

public final class ResolvedApp extends IntentAction {
    public ResolvedApp(String tag, int level, int actionId, String intentClass, Intent appIntent) {
        super(tag, level, actionId, intentClass, appIntent);
    }
}
