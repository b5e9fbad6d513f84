// Stand-in for the speech SDK's com.xiaomi.ai.api.intent.IntentionAction (not served by any
// registry): an intent's action, which names itself (IntentionAction1 and its subclasses implement it).
package com.xiaomi.ai.api.intent;

public interface IntentionAction {
    action.ActionName actionName();
}
