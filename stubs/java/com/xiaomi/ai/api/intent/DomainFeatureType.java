// Stand-in for the speech SDK's com.xiaomi.ai.api.intent.DomainFeatureType (not served by any
// registry): the marker of domain feature value types.
package com.xiaomi.ai.api.intent;

public interface DomainFeatureType {
}
