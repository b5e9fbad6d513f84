// Stand-in for the speech SDK's com.xiaomi.ai.api.intent.EntityType (not served by any registry):
// the marker that the intent model's entity classes implement.
package com.xiaomi.ai.api.intent;

public interface EntityType {
}
