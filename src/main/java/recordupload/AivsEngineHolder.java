/*
 * Builds and caches one process-wide holder for the speech engine and the helpers used to upload
 * recordings. The constructor creates the engine from a config, then a multi-channel upload
 * helper, a shared WakeupInfo that describes mono 16000 Hz flac audio, and finally an information
 * helper. getInstance uses double-checked locking and caches a holder only if that last step
 * succeeded. Otherwise it returns the partly built holder uncached, so the next call tries again.
 */
package recordupload;

import android.content.Context;

import com.miui.accessibility.common.utils.SignatureUtils;
import com.xiaomi.ai.android.core.Engine;
import com.xiaomi.ai.android.helper.InformationHelper;
import com.xiaomi.ai.android.helper.MultiChannelHelper;
import com.xiaomi.ai.android.helper.WakeupInfo;
import com.xiaomi.ai.android.utils.DeviceUtils;
import com.xiaomi.ai.api.Settings;
import com.xiaomi.ai.api.common.APIUtils;
import com.xiaomi.ai.core.AivsConfig;

public final class AivsEngineHolder {
    public static Context appContext;
    /**
     * volatile so a thread that skips the lock still sees a fully published holder.
     */
    public static volatile AivsEngineHolder instance;
    public Engine engine;
    public MultiChannelHelper multiChannelHelper;
    public WakeupInfo wakeupInfo;
    public InformationHelper informationHelper;

    public AivsEngineHolder(Context context) {
        // Assigned before the null check, so every construction replaces the static context, even
        // with null.
        appContext = context;
        try {
            if (context == null) {
                throw new NullPointerException("init engine mContext is null");
            }
            AivsConfig aivsConfig = new AivsConfig();
            // Initialisation failures are only printed. The holder is still built, but is cached
            // only when every field is set; any field not reached stays null.
            aivsConfig.putInt("aivs.env", 3);
            aivsConfig.putString("auth.client_id", "YOUR_CLIENT_ID");
            // The API key depends on whether the app carries the platform test signature.
            aivsConfig.putString("auth.anonymous.api_key", SignatureUtils.isPlatformTestSignature(appContext) ? "YOUR_TEST_API_KEY" : "YOUR_API_KEY");
            aivsConfig.putString("auth.anonymous.sign_secret", "YOUR_SIGN_SECRET");
            Settings.ClientInfo clientInfo = new Settings.ClientInfo();
            Context context2 = appContext;
            Engine create = Engine.create(context2, aivsConfig, clientInfo, 5);
            this.engine = create;
            this.multiChannelHelper = new MultiChannelHelper(create);
            WakeupInfo wakeupInfo = new WakeupInfo();
            // One object is shared by every upload. RecordUploadThread overwrites its requestId
            // before each send.
            this.wakeupInfo = wakeupInfo;
            WakeupInfo.AudioMeta audioMeta = new WakeupInfo.AudioMeta();
            audioMeta.channel = 1;
            audioMeta.codec = "flac";
            audioMeta.rate = 16000;
            wakeupInfo.audioMeta = audioMeta;
            wakeupInfo.requestId = APIUtils.randomRequestId(false);
            wakeupInfo.deviceId = DeviceUtils.getDeviceId(context2);
            // Assigned last, so a non-null value means every earlier step finished. getInstance
            // relies on this.
            this.informationHelper = new InformationHelper(this.engine);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static AivsEngineHolder getInstance(Context context) {
        if (instance == null) {
            synchronized (AivsEngineHolder.class) {
                if (instance == null) {
                    AivsEngineHolder holder = new AivsEngineHolder(context);
                    // Returned without caching. Its other helper fields may be null, and the next
                    // call builds a new holder.
                    if (holder.informationHelper == null) {
                        return holder;
                    }
                    instance = holder;
                }
            }
        }
        return instance;
    }
}
