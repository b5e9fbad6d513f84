// Stand-in for the speech SDK's com.xiaomi.ai.api.Experiments namespace (not served by any registry): only
// the types that the API model's fields name, as plain value classes.
package com.xiaomi.ai.api;

public class Experiments {
    public static class ExperimentType {
    }
}
