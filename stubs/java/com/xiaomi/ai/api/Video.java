// Stand-in for the speech SDK's com.xiaomi.ai.api.Video namespace (not served by any registry): only
// the types that the API model's fields name, as plain value classes.
package com.xiaomi.ai.api;

public class Video {
    public static class ThirdPartyContentProvider {
    }

    public static class VideoSearchTags {
    }
}
