// Stand-in for the speech SDK's com.xiaomi.ai.api.intent.ApiNameMapping (not served by any
// registry): finds the model class that IntentUtils reads or writes under a name.
package com.xiaomi.ai.api.intent;

public interface ApiNameMapping {
    /** Null when no class goes by that name. */
    Class findClass(String name);
}
