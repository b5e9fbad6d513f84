// Stand-in for the speech SDK's com.xiaomi.ai.android.helper.InformationInfo (not served by any
// registry): the description uploaded with a recording (what was heard, model version, time).
package com.xiaomi.ai.android.helper;

public class InformationInfo {
    public String requestId;
    public String hypInfo;
    public String versionInfo;
    public long timestamp;
    public String wenshengAudioUrl;
    public String deviceID;
}
