// Stand-in for the speech SDK's com.xiaomi.ai.api.intent.GeneralType (not served by any registry):
// the marker of the built-in slot value types (intent.slots.Miai), written as their text.
package com.xiaomi.ai.api.intent;

public interface GeneralType<T> {
}
