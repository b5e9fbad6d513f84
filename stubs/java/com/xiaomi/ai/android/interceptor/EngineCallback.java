// Stand-in for the speech SDK's engine callback that floatwindow.helpers.ResultDispatchTask hands an
// intercepted query to (not served by any registry).
package com.xiaomi.ai.android.interceptor;

import java.util.List;

public interface EngineCallback {
    void onIntercepted(String query, List paths);
}
