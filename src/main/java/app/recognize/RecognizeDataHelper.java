/*
 * Keeps a singleton log of recognition sessions, one record per session, saved to
 * recognize_data.json and sent to a server. A caller marks the start with markStartRecognizeTime
 * and ends the session with finishRecognize. That call adds a record built from device and build
 * details, then either uploads the whole set or writes it to the file. The constructor reloads the
 * file, so records outlive the process until the server answers with returnCode "OK" or clearData
 * runs. Most methods synchronize on the instance, so the map and the file are shared safely
 * between the caller's thread and the network callback.
 */
package app.recognize;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import app.accessibility3.SpeechUtils;
import app.network.HttpClientHolder;
import app.network.HttpRequestExecutor;
import app.network.RequestParams;
import app.network.Response;
import app.network.ResponseCallback;
import app.speech.AsrCrashHandler;
import com.miui.accessibility.asr.component.setttings.SettingsStore;
import com.miui.accessibility.asr.component.stat.recognizedata.RecognizeAuthUtil;
import com.miui.accessibility.common.utils.CommonUtils;
import com.miui.accessibility.common.utils.JsonUtil;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.StringTokenizer;

import miuix.core.util.SystemProperties;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import text.format.StringMathUtils;

public final class RecognizeDataHelper {
    /**
     * Start of the session in progress, in epoch milliseconds. The value 0 means no session is
     * open, and finishRecognize then returns without adding a record.
     */
    public static long sStartRecognizeTime;
    /**
     * Volatile so the double-checked locking in getInstance only ever publishes a fully
     * constructed helper.
     */
    public static volatile RecognizeDataHelper sInstance;
    public final Context context;
    /**
     * finishRecognize reassigns this to what appendRecognizeData returns, which is this same
     * holder. The upload callback reads it under the instance lock.
     */
    public RecognizeDataHolder holder;

    /**
     * Restores records left by earlier runs, so records that were never accepted by the server are
     * sent again with the next upload. When JsonUtil returns null for the file, the helper starts
     * with an empty holder.
     */
    public RecognizeDataHelper(Context context) {
        this.context = context;
        JSONObject savedData = JsonUtil.parseJsonFromFile(context, "recognize_data.json");
        if (savedData == null) {
            this.holder = new RecognizeDataHolder();
            return;
        }
        JSONArray entryArray = JsonUtil.getJSONArray(savedData, "hearingAIDSDetailVOList");
        RecognizeDataHolder recognizeDataHolder = new RecognizeDataHolder();
        // Each array item becomes one record, and a missing field reads as "" or 0 through
        // optString and optLong. An item that is not an object is skipped by the catch. An item
        // without a session sign is dropped because the sign is the map key, and a repeated sign
        // keeps the later item.
        if (!JsonUtil.isJSONArrayEmpty(entryArray)) {
            for (int i = 0; i < entryArray.length(); i++) {
                try {
                    JSONObject entryObject = entryArray.getJSONObject(i);
                    String androidVersion = entryObject.optString("androidVersion");
                    String appVersion = entryObject.optString("appVersion");
                    String device = entryObject.optString("device");
                    String deviceSign = entryObject.optString("deviceSign");
                    long endTime = entryObject.optLong("endTime");
                    String language = entryObject.optString("language");
                    String miuiVersion = entryObject.optString("miuiVersion");
                    String miuiVersionType = entryObject.optString("miuiVersionType");
                    String provider = entryObject.optString("provider");
                    String sessionSign = entryObject.optString("sessionSign");
                    long startTime = entryObject.optLong("startTime");
                    RecognizeDataEntry recognizeDataEntry = new RecognizeDataEntry();
                    recognizeDataEntry.androidVersion = androidVersion;
                    recognizeDataEntry.appVersion = appVersion;
                    recognizeDataEntry.device = device;
                    recognizeDataEntry.deviceSign = deviceSign;
                    recognizeDataEntry.endTime = endTime;
                    recognizeDataEntry.language = language;
                    recognizeDataEntry.miuiVersion = miuiVersion;
                    recognizeDataEntry.miuiVersionType = miuiVersionType;
                    recognizeDataEntry.provider = provider;
                    recognizeDataEntry.sessionSign = sessionSign;
                    recognizeDataEntry.startTime = startTime;
                    if (sessionSign != null && !TextUtils.isEmpty(sessionSign)) {
                        recognizeDataHolder.entries.put(sessionSign, recognizeDataEntry);
                    }
                } catch (JSONException ignored) {
                }
            }
        }
        this.holder = recognizeDataHolder;
    }

    /**
     * Static entry point for the upload callback and CleanUpCallback. It takes the helper's lock
     * so that clearing the map and deleting the file cannot interleave with saveFailData rewriting
     * the same file.
     */
    public static void clearData(RecognizeDataHelper helper) {
        synchronized (helper) {
            helper.holder.entries.clear();
            helper.context.deleteFile("recognize_data.json");
        }
    }

    /**
     * Creates one shared helper on first use and keeps the application context, so the Context
     * passed on later calls is not used.
     */
    public static RecognizeDataHelper getInstance(Context context) {
        if (sInstance == null) {
            synchronized (RecognizeDataHelper.class) {
                if (sInstance == null) {
                    sInstance = new RecognizeDataHelper(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    /**
     * Builds one record for a finished session and adds it to the holder, which it also returns.
     * It has no lock of its own; finishRecognize calls it while holding the instance lock.
     */
    public final RecognizeDataHolder appendRecognizeData(long startTime, long endTime) {
        // 32-character random session sign
        StringBuilder sb = new StringBuilder();
        // Each of the 32 characters is taken from randomKey at an index between 0 and 61, so
        // randomKey needs at least 62 characters.
        for (int i = 0; i < 32; i++) {
            sb.append(RecognizeAuthUtil.randomKey.charAt(RecognizeAuthUtil.random.nextInt(62)));
        }
        String sessionSign = sb.toString();
        String androidVersion = Build.VERSION.RELEASE;
        Context appContext = AsrCrashHandler.getInstance().context;
        // The app version name is looked up once and cached in SpeechUtils.label. If the package
        // lookup fails, the error is logged, label and appVersion stay null, and the next call
        // tries again.
        if (SpeechUtils.label == null) {
            try {
                SpeechUtils.label = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException ignored) {
                MiuiA11yLogUtil.e("CommonUtils", "Error finding package " + appContext.getApplicationInfo().packageName);
            }
        }
        String appVersion = SpeechUtils.label;
        String custModel = SystemProperties.get("ro.miui.cust_model", "");
        // A non-empty ro.miui.cust_model is used first. Otherwise four device codenames map to
        // fixed names, one of them only on global builds for the HK or TW region, and any other
        // device uses miui.os.Build.MODEL. Each result gets SpeechUtils.getEngineeringSuffix()
        // appended.
        String device = TextUtils.isEmpty(custModel) ? "leo".equals(miui.os.Build.DEVICE) ? "MI NOTE PRO".concat(SpeechUtils.getEngineeringSuffix()) : "ferrari".equals(miui.os.Build.DEVICE) ? "Mi 4i".concat(SpeechUtils.getEngineeringSuffix()) : "kenzo".equals(miui.os.Build.DEVICE) ? "Redmi Note 3".concat(SpeechUtils.getEngineeringSuffix()) : ("mido".equals(miui.os.Build.DEVICE) && miui.os.Build.IS_GLOBAL_BUILD && (miui.os.Build.checkRegion("HK") || miui.os.Build.checkRegion("TW"))) ? "Redmi Note 4X".concat(SpeechUtils.getEngineeringSuffix()) : miui.os.Build.MODEL + SpeechUtils.getEngineeringSuffix() : custModel + SpeechUtils.getEngineeringSuffix();
        String vaid = CommonUtils.getVAID(AsrCrashHandler.getInstance().context);
        String language = Locale.getDefault().getLanguage();
        // A non-empty ro.miui.cust_incremental is used as is; otherwise a version string is
        // composed from the build flags below.
        String miuiVersion = SystemProperties.get("ro.miui.cust_incremental", "");
        if (TextUtils.isEmpty(miuiVersion)) {
            // The property value plus 2, with 0 when unset; for example, 10 gives the non-stable
            // prefix "MIUI 12 ".
            int versionCode = SystemProperties.getInt("ro.miui.ui.version.code", 0) + 2;
            StringBuilder versionPrefixBuilder = new StringBuilder();
            versionPrefixBuilder.append("MIUI ");
            versionPrefixBuilder.append(versionCode);
            versionPrefixBuilder.append(" ");
            String prefix = "MIUI ";
            if (!miui.os.Build.IS_STABLE_VERSION) {
                prefix = versionPrefixBuilder.toString();
            }
            // International builds get "Global " after the prefix, for example "MIUI Global " on a
            // stable build.
            if (miui.os.Build.IS_INTERNATIONAL_BUILD) {
                prefix = StringMathUtils.concatString(prefix, "Global ");
            }
            if (miui.os.Build.IS_STABLE_VERSION) {
                StringBuilder stableBuilder = new StringBuilder();
                String incremental = Build.VERSION.INCREMENTAL;
                if (!TextUtils.isEmpty(incremental)) {
                    if (incremental.startsWith("V")) {
                        incremental = incremental.substring(1);
                    }
                    // Finds the last dot. The check lastDot > 0 leaves a string with no dot, or
                    // with only a leading dot, unchanged.
                    int lastDot = incremental.lastIndexOf(46);
                    if (lastDot > 0) {
                        incremental = incremental.substring(0, lastDot) + "(" + incremental.substring(lastDot + 1) + ")";
                    }
                }
                stableBuilder.append(prefix);
                if (!TextUtils.isEmpty(incremental)) {
                    // The delimiter string holds a backslash and a dot, and each acts as a
                    // separate delimiter. At most three tokens are joined, with dots after the
                    // first two only.
                    StringTokenizer stringTokenizer = new StringTokenizer(incremental, "\\.", false);
                    int tokenIndex = 0;
                    while (stringTokenizer.hasMoreElements() && tokenIndex < 3) {
                        stableBuilder.append(stringTokenizer.nextToken());
                        stableBuilder.append(tokenIndex < 2 ? "." : "");
                        tokenIndex++;
                    }
                    stableBuilder.append(" | stable\n");
                    stableBuilder.append(incremental);
                }
                miuiVersion = stableBuilder.toString();
            } else {
                // Non-stable builds get the prefix, the raw INCREMENTAL, a newline, then "alpha"
                // or "development", for example "MIUI 12 X\nalpha".
                StringBuilder incrementalBuilder = new StringBuilder(prefix);
                incrementalBuilder.append(Build.VERSION.INCREMENTAL);
                StringBuilder typeBuilder = new StringBuilder(StringMathUtils.concatString(incrementalBuilder.toString(), "\n"));
                String buildType = "alpha";
                if (!miui.os.Build.IS_ALPHA_BUILD) {
                    buildType = "development";
                }
                typeBuilder.append(buildType);
                miuiVersion = typeBuilder.toString();
            }
        }
        // Precedence is alpha first, then development, then stable, and otherwise unknown.
        String versionType = "development";
        if (miui.os.Build.IS_ALPHA_BUILD) {
            versionType = "alpha";
        } else if (!miui.os.Build.IS_DEVELOPMENT_VERSION) {
            versionType = miui.os.Build.IS_STABLE_VERSION ? "stable" : "unknown";
        }
        // Engine type 0 selects one provider label, and any other value selects the other.
        String provider = SettingsStore.getEngineType() == 0 ? "IFLYTEK" : "XIAOAI";
        RecognizeDataEntry recognizeDataEntry = new RecognizeDataEntry();
        recognizeDataEntry.androidVersion = androidVersion;
        recognizeDataEntry.appVersion = appVersion;
        recognizeDataEntry.device = device;
        recognizeDataEntry.deviceSign = vaid;
        recognizeDataEntry.endTime = endTime;
        recognizeDataEntry.language = language;
        recognizeDataEntry.miuiVersion = miuiVersion;
        recognizeDataEntry.miuiVersionType = versionType;
        recognizeDataEntry.provider = provider;
        recognizeDataEntry.sessionSign = sessionSign;
        recognizeDataEntry.startTime = startTime;
        // The random sign is the key, so the call adds a new record unless the sign matches one
        // already held.
        this.holder.entries.put(sessionSign, recognizeDataEntry);
        return this.holder;
    }

    /**
     * Ends the session started by markStartRecognizeTime and adds its record. It then serializes
     * every record held, including any restored from the file, and uploads them, or only saves
     * them to the file when upload is false. The start time is reset afterwards, so a second call
     * without a new start adds nothing.
     */
    public final synchronized void finishRecognize(boolean upload) {
        if (sStartRecognizeTime == 0) {
            if (MiuiA11yLogUtil.isLoggable("RecognizeDataHelper", 3)) {
                MiuiA11yLogUtil.d("RecognizeDataHelper", "sStartRecognizeTime not set");
            }
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        this.holder = appendRecognizeData(sStartRecognizeTime, currentTimeMillis);
        String authString = this.holder.toJsonArray().toString();
        if (MiuiA11yLogUtil.isLoggable("RecognizeDataHelper", 3)) {
            MiuiA11yLogUtil.d("RecognizeDataHelper", "authString String:" + authString);
        }
        if (upload) {
            uploadToServer(authString);
        } else {
            saveFailData();
        }
        sStartRecognizeTime = 0L;
    }

    /**
     * Must run before finishRecognize. Calling it again before finishing just moves the start time
     * forward, because only one session is timed at a time.
     */
    public final synchronized void markStartRecognizeTime() {
        sStartRecognizeTime = System.currentTimeMillis();
        if (MiuiA11yLogUtil.isLoggable("RecognizeDataHelper", 3)) {
            MiuiA11yLogUtil.d("RecognizeDataHelper", "recordStartRecognizeTime: " + sStartRecognizeTime);
        }
    }

    /**
     * Overwrites recognize_data.json with every record currently held, under the key the
     * constructor reads back, so the file matches the map at that moment.
     */
    public final synchronized void saveFailData() {
        JSONObject dataObject = new JSONObject();
        JsonUtil.putJsonObject(dataObject, "hearingAIDSDetailVOList", this.holder.toJsonArray());
        JsonUtil.writeJsonToFile(this.context, dataObject, "recognize_data.json");
        if (MiuiA11yLogUtil.isLoggable("RecognizeDataHelper", 3)) {
            MiuiA11yLogUtil.d("RecognizeDataHelper", "saveFailData success");
        }
    }

    /**
     * Posts authString with a sign query parameter, computed from the body by
     * RecognizeAuthUtil.sign and URL-encoded. The request is asynchronous and this lock is
     * released before the reply arrives, so the callback takes the lock again itself.
     */
    public final synchronized void uploadToServer(String authString) {
        String url;
        RequestParams requestParams = new RequestParams();
        requestParams.method = "POST";
        try {
            url = "https://api.service.example/barrierfree/hearingAIDS/upload?sign=" + URLEncoder.encode(RecognizeAuthUtil.sign(authString), StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            url = "";
        }
        requestParams.url = url;
        requestParams.body = authString;
        // Only the records in this body are removed once the server accepts it.
        final Set<String> sentSigns = new HashSet<>(this.holder.entries.keySet());
        HttpClientHolder clientHolder = HttpClientHolder.InstanceHolder.INSTANCE;
        // The shared executor is created on the first upload that finds none.
        if (clientHolder.executor == null) {
            clientHolder.executor = new HttpRequestExecutor();
        }
        clientHolder.executor.execute(requestParams, new ResponseCallback() {
            @Override
            public final void onResult(Response response) {
                byte[] data = response.data;
                RecognizeDataHelper helper = RecognizeDataHelper.this;
                // Success needs a body, status "200" and returnCode "OK". Any other outcome keeps
                // every record and rewrites the file, so the next upload sends them again.
                if (data != null && TextUtils.equals(String.valueOf(200), response.statusCode)) {
                    Charset charset = StandardCharsets.UTF_8;
                    String responseStr = new String(response.data, charset);
                    if (TextUtils.equals(RecognizeResponse.parse(JsonUtil.string2JsonObject(new String(response.data, charset))).returnCode, "OK")) {
                        if (MiuiA11yLogUtil.isLoggable("RecognizeDataHelper", 3)) {
                            MiuiA11yLogUtil.d("RecognizeDataHelper", "uploadRecognizeDetailToServer success ! responseStr:".concat(responseStr));
                        }
                        synchronized (helper) {
                            // Removes only the snapshot. If nothing newer remains, the map is
                            // cleared and the file is deleted; otherwise the file is rewritten
                            // with the remaining records.
                            helper.holder.entries.keySet().removeAll(sentSigns);
                            if (helper.holder.entries.isEmpty()) {
                                RecognizeDataHelper.clearData(helper);
                            } else {
                                helper.saveFailData();
                            }
                        }
                    } else {
                        MiuiA11yLogUtil.e("RecognizeDataHelper", "uploadRecognizeDetailToServer fail ! responseStr:".concat(responseStr));
                        helper.saveFailData();
                    }
                } else {
                    MiuiA11yLogUtil.e("RecognizeDataHelper", "uploadRecognizeDetailToServer fail ! response:" + response.toString());
                    helper.saveFailData();
                }
            }
        });
    }
}
