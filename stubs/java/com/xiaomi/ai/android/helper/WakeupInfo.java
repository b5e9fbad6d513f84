// Stand-in for the speech SDK's com.xiaomi.ai.android.helper.WakeupInfo (not served by any registry):
// what describes an uploaded recording: its request, device and audio format.
package com.xiaomi.ai.android.helper;

public class WakeupInfo {
    public String requestId;
    public String deviceId;
    public AudioMeta audioMeta;

    public static class AudioMeta {
        public int channel;
        public String codec;
        public int rate;
    }
}
