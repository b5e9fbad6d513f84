// Stand-in for the speech SDK's com.xiaomi.ai.api.intent.IntentionAction (not served by any
// registry): the marker of an intent's action (IntentionAction1 and its subclasses implement it).
package com.xiaomi.ai.api.intent;

public interface IntentionAction {
}
