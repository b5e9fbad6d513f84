// Stand-in for the speech SDK's com.xiaomi.ai.api.AudioPlayer namespace (not served by any registry): only
// the types that the API model's fields name, as plain value classes.
package com.xiaomi.ai.api;

public class AudioPlayer {
    public static class PlayBehavior {
    }

    public static class PlaybackState {
    }

    public static class Stream {
    }
}
