// Stand-in for the speech SDK's com.xiaomi.ai.api.intent.DomainType (not served by any registry):
// the marker of domain value types that slots hold (read element by element from JSON).
package com.xiaomi.ai.api.intent;

public interface DomainType {
}
