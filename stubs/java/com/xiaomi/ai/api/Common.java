// Stand-in for the speech SDK's com.xiaomi.ai.api.Common namespace (not served by any registry): only
// the types that the API model's fields name, as plain value classes.
package com.xiaomi.ai.api;

public class Common {
    public static class AudioType {
    }

    public static class GeneralQuickAppInfo {
    }

    public static class MultiExecutionSequences {
    }

    public static class PropItem {
    }

    public static class TTSTone {
    }

    public static class UserInfo {
    }

    public static class VideoCutMessage {
    }

    public static class VideoMediaType {
    }

    public static class Weekday {
    }
}
