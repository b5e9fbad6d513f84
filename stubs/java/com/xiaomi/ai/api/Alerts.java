// Stand-in for the speech SDK's com.xiaomi.ai.api.Alerts namespace (not served by any registry): only
// the types that the API model's fields name, as plain value classes.
package com.xiaomi.ai.api;

public class Alerts {
    public static class AlertCircleType {
    }

    public static class AlertStatus {
    }

    public static class AlertType {
    }

    public static class ExamItemType {
    }

    public static class RemindType {
    }

    public static class Ringtone {
    }
}
