// Stand-in for the speech SDK's com.xiaomi.ai.api.Nlp namespace (not served by any registry): only
// the types that the API model's fields name, as plain value classes.
package com.xiaomi.ai.api;

public class Nlp {
    public static class InvokeNlpRequest {
    }

    public static class SummaryTextScenario {
    }

    public static class TimeIntention {
    }
}
