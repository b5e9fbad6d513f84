/*
 * Keeps a directory of certificate files in step with a remote service, doing all work on one
 * background handler thread. start stores the app, device, environment and directory, restores the
 * refresh schedule from shared preferences and posts a daily check. When the stored next-refresh
 * time has passed, the check posts a request that uploads each local file's name and MD5; the
 * reply's files that pass digest and path checks are written, and the files it names as invalid
 * are deleted. Success schedules the next refresh with jitter, while failure retries after 30
 * minutes up to three times. Status changes are posted to registered listeners on the same thread,
 * so start must run before any refresh or notification.
 */
package com.xiaomi.ai.android.core;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.xiaomi.ai.android.core.CertManager.CertMngListener.CertStatus;
import com.xiaomi.ai.android.utils.DigestUtil;
import com.xiaomi.ai.android.utils.PackageUtils;
import com.xiaomi.ai.android.utils.SharedPreferencesUtils;
import com.xiaomi.ai.core.CertUrlProvider;
import com.xiaomi.ai.log.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 该类需要保证：
 1. env/appid/deviceid/cert_dir等信息更新
 2. 更新后，工作在正常状态。
 3. 证书周期性更新
 4. 对外提供监听服务
 */
public class CertManager {
    public static final String TAG = "certManager";
    private int sdkVersion;
    private String appId;
    private String deviceId;
    private HandlerThread refreshThread;
    private Handler refreshHandler;
    /**
     * Makes a second start a no-op; stop clears it so a later start builds a fresh thread and
     * handler.
     */
    private boolean started = false;
    private String certDir;
    /**
     * Wall-clock milliseconds of the last scheduled refresh, mirrored under
     * cert_last_refresh_time; zero means none is recorded.
     */
    private long lastRefreshTime;
    /**
     * Wall-clock milliseconds after which the periodic check requests a refresh; zero makes the
     * first check request at once because any current time is greater.
     */
    private long nextRefreshTime;
    private int refreshIntervalDays; // 证书更新间隔
    /**
     * Copy-on-write, so the refresh thread can iterate while other threads register or cancel
     * listeners.
     */
    private List<CertMngListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile CertManager instance;
    private OkHttpClient httpClient; // local cert req client
    private final MediaType jsonMediaType =
            MediaType.get("application/json; charset=utf-8");
    /**
     * Selects the endpoint through CertUrlProvider.getCertUrl on every request.
     */
    private int env;
    /**
     * The only registration type registerCertListener accepts; any other value is logged and the
     * listener is not added.
     */
    public static final int IGNORE_IF_TOKEN_EXISTS = 1;
    private Context context;
    /**
     * Persisted under cert_failure_time, so the retry count survives a restart and is restored by
     * updateParams.
     */
    private int failureCount = 0; // 失败达到3次，等待lastTime+interval再重试
    /**
     * Runs on the refresh thread and reposts itself 86,400,000 ms (24 hours) after each run. The
     * check only posts the request, so the request runs after this repost is already queued, which
     * is what lets handleRefreshFailure remove it and substitute a 30-minute retry.
     */
    private Runnable periodicCheckTask = new Runnable() {
        @Override
        public void run() {
            // run every day.
            runCheckCertRefresh();
            Logger.info(TAG,"periodicCheck done, next check time:"+nextRefreshTime);
            refreshHandler.postDelayed(periodicCheckTask, 60 * 60 * 1000 * 24);
        }
    };
    /**
     * Private so the only instance comes from getInstance.
     */
    private CertManager(){
    }

    /**
     * Carries one accepted entry from the reply's updated array; the summary digest is checked by
     * isUpdatedCertValid before construction and is not kept.
     */
    public static class UpdatedCertInfo {
        private String name;
        private String content;

        @JsonCreator
        public UpdatedCertInfo(@JsonProperty("name") String name
                , @JsonProperty("summary") String summary
                , @JsonProperty("content") String content) {
            this.name = name;
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Pairs a file name with an MD5 hex digest; used both for the reply's invalid entries and for
     * listing local files in buildLocalCertJson.
     */
    public static class InvalidCertInfo {
        private String name;
        private String summary;
        public InvalidCertInfo() {

        }
        @JsonCreator
        public InvalidCertInfo(@JsonProperty("name") String name,
                               @JsonProperty("summary") String summary) {
            this.name = name;
            this.summary = summary;
        }

        public String getName() {
            return name;
        }

        public String getSummary() {
            return summary;
        }
    }

    /**
     * Listeners receive every check and request outcome; getToken must be non-empty at
     * registration and lets registerCertListener skip a second listener with the same token.
     */
    public interface CertMngListener {
        void onStatusNotified(CertStatus certStatus);
        String getToken();

        /**
         * CHECK_DONE values come from the periodic check and REQUEST values from a finished
         * request; NEED_UPDATE means at least one updated or invalid entry passed its checks.
         */
        enum CertStatus {
            CHECK_DONE_NO_REQUEST,
            CHECK_DONE_NEED_REQUEST,
            REQUEST_FAIL,
            REQUEST_DONE_NEED_UPDATE,
            REQUEST_DONE_NO_UPDATE
        }
    }

    /**
     * Runs on the refresh thread through postStatusNotification. Null entries are skipped; the try
     * wraps the whole loop, so an exception from one listener is logged and the listeners after it
     * do not get that status.
     */
    private void notifyListeners(CertStatus certStatus) {
        try {
            Logger.info(TAG,"send certmng status: "+describeStatus(certStatus));
            for (CertMngListener listener : listeners) {
                if(listener != null) {
                    listener.onStatusNotified(certStatus);
                }
            }
        } catch (Exception e) {
            Logger.error(TAG,Logger.throwableToString(e));
        }
    }

    /**
     * Reads a number stored as text in aivs_user_data.xml. An absent or empty value writes the
     * default back and returns it, so later reads find it; text that does not parse returns -1 and
     * leaves the stored text unchanged. Example: a missing cert_next_refresh_time stores and
     * returns 0.
     */
    private long readLongPref(String key, long defaultValue) {
        long value = defaultValue;
        String st = SharedPreferencesUtils.readKeyValue(context,
                "aivs_user_data.xml", key);
        if (!TextUtils.isEmpty(st)) {
            try {
                value = Long.parseLong(st);
            } catch (Exception e) {
                value = -1;
                Logger.error(TAG, Logger.throwableToString(e));
            }
        } else {
            SharedPreferencesUtils.writeKeyValue(context,
                    "aivs_user_data.xml", key, String.valueOf(value));
        }
        return value;
    }

    /**
     * Same rules as readLongPref for int values; on a first run cert_refresh_interval becomes 30
     * and cert_failure_time becomes 0.
     */
    private int readIntPref(String key, int defaultValue) {
        int value = defaultValue;
        String st = SharedPreferencesUtils.readKeyValue(context,
                "aivs_user_data.xml", key);

        if (!TextUtils.isEmpty(st)) {
            try {
                value = Integer.parseInt(st);
            } catch (Exception e) {
                value = -1;
                Logger.error(TAG, Logger.throwableToString(e));
            }
        } else {
            SharedPreferencesUtils.writeKeyValue(context,
                    "aivs_user_data.xml", key, Integer.toString(value));
        }
        return value;
    }

    /** Runs a refresh request; ui.widget.MultiTaskRunnable kind 3 posts this. */
    public static void e(CertManager manager) {
        // Calls requestCertRefresh synchronously on the caller's thread rather than through the
        // refresh handler, so the manager must already be started for the client, context and
        // handler to be set.
        manager.requestCertRefresh();
    }

    /**
     * Builds the request from fields set by updateParams and runs it synchronously. Every outcome
     * other than a parsed success ends in handleRefreshFailure, except a body that cannot be
     * serialized, which returns with no status and no retry.
     */
    private void requestCertRefresh() {
        Logger.info(TAG,"requestCertRefresh: start to request.");
        // The same timestamp is sent as the Expires header and folded into the digested token, so
        // both describe one request.
        String reqTime = String.valueOf(System.currentTimeMillis());
        String userAgent = "aivs/"+ sdkVersion +"(aid:"+appId+"; did:"+deviceId+")";
        String authToken = "sdk=aivs" + sdkVersion + appId + deviceId + ":expires=" + reqTime;
        // For sdkVersion 5, appId a1, deviceId d1 and reqTime 1000, the digested text is
        // sdk=aivs5a1d1:expires=1000 and the header carries its MD5 hex.
        String authPass = DigestUtil.digestHex("MD5", authToken.getBytes());
        RequestBody requestBoby = null;
        try {
            // The body is the JSON array of each local file's name and MD5 from
            // buildLocalCertJson, or [] when there are none.
            requestBoby = RequestBody.create(jsonMediaType,
                    buildLocalCertJson());
        } catch (JsonProcessingException e) {
            Logger.error(TAG,Logger.throwableToString(e));
            return;
        }
        Logger.debug(TAG,"User-Agent:"+userAgent);
        Logger.debug(TAG,"Expires:"+reqTime);
        Logger.debug(TAG,"Authorization:"+authPass);
        Logger.debug(TAG,"env:"+env);
        Logger.debug(TAG,"url:"+ CertUrlProvider.getCertUrl(env));
        Request request = new Request.Builder()
                .url(CertUrlProvider.getCertUrl(env))
                .addHeader("User-Agent",userAgent)
                .addHeader("Expires",reqTime)
                .addHeader("Authorization",authPass)
                .post(requestBoby).build();

        // try-with-resources closes the response. An IOException from parseResponse, including
        // malformed JSON, reaches the same catch as a network error and counts as a failure.
        try (Response response = httpClient.newCall(request).execute()) {
            if (response.isSuccessful()) {
                Logger.info(TAG,"requestCertRefresh: get response.");
                parseResponse(response);
            } else {
                Logger.warn(TAG,"requestCertRefresh: Unsuccessful response: "+response.code());
                handleRefreshFailure();
            }
        } catch (IOException e) {
            Logger.error(TAG,"requestCertRefresh: network connect failed.\n"+Logger.throwableToString(e));
            handleRefreshFailure();
        }
    }

    /**
     * A reply counts as success only when it lacks code and has both updated and invalid. Success
     * resets the failure count, applies any interval, writes then deletes files, and reschedules
     * before notifying.
     */
    private void parseResponse(Response response) throws IOException {
        String content = response.body().string();
        Logger.debug(TAG, "parseResponse: Response: " + content);
        ObjectMapper jsonObjectMapper = new ObjectMapper();
        JsonNode jn = jsonObjectMapper.readTree(content);
        if (!jn.has("code")
                && jn.has("updated")
                && jn.has("invalid")) {
            // Reset first, so a later failure starts a fresh series of three 30-minute retries.
            failureCount = 0;
            SharedPreferencesUtils.writeKeyValue(context,
                    "aivs_user_data.xml",
                    "cert_failure_time", Integer.toString(failureCount));
            // Parse "updated" part
            if (jn.has("interval")) {
                // The interval is in days and is read by scheduleNextRefresh below, so it must be
                // applied before that call.
                updateRefreshInterval(jn.path("interval").asInt());
            }

            List<UpdatedCertInfo> updatedCertList = new ArrayList<>();
            for (Iterator<JsonNode> it = jn.path("updated").elements(); it.hasNext(); ) {
                JsonNode certNode = it.next();
                // Entries whose content does not match their summary are logged and dropped;
                // accepted ones are still rechecked for path by saveCertFiles.
                if(isUpdatedCertValid(certNode)) {
                    updatedCertList.add(new UpdatedCertInfo(
                            certNode.path("name").asText(),
                            certNode.path("summary").asText(),
                            certNode.path("content").asText()));
                } else {
                    Logger.warn(TAG, "parseResponse: update cert verification failed:"
                            +certNode.path("name").asText());
                }
            }
            saveCertFiles(updatedCertList);

            // Parse "invalid" part
            List<InvalidCertInfo> invalidCertList = new ArrayList<>();
            for (Iterator<JsonNode> it = jn.path("invalid").elements(); it.hasNext(); ) {
                JsonNode invalidNode = it.next();
                if(isInvalidCertValid(invalidNode)) {
                    invalidCertList.add(new InvalidCertInfo(
                            invalidNode.path("name").asText(),
                            invalidNode.path("summary").asText()));
                } else {
                    Logger.warn(TAG, "parseResponse: invalid cert verification failed:"
                            +invalidNode.path("name").asText());
                }
            }
            deleteInvalidCerts(invalidCertList);

            // Runs on every successful reply, including one with nothing to change, so the next
            // check waits a full jittered interval.
            scheduleNextRefresh();
            // The choice counts entries that passed validation, not files actually written or
            // deleted.
            if(updatedCertList.isEmpty() && invalidCertList.isEmpty()) {
                postStatusNotification(CertStatus.REQUEST_DONE_NO_UPDATE);
            } else {
                postStatusNotification(CertStatus.REQUEST_DONE_NEED_UPDATE);
            }
        } else {
            Logger.warn(TAG,"parseResponse: unsuccessful. code: "+jn.path("code").asText()+
                    ", has updated: "+jn.has("updated")+
                    ", has invalid: "+jn.has("invalid"));
            handleRefreshFailure();
        }
    }

    /**
     * Accepts an entry when its name is non-empty and its summary equals the MD5 hex of its
     * content text, so content is verified before any file is written.
     */
    private boolean isUpdatedCertValid(JsonNode certNode) {
        boolean nameNotEmpty = !certNode.path("name").asText().isEmpty();
        boolean md5Equal =  certNode.path("summary").asText().equals(
                DigestUtil.digestHex("MD5",
                        certNode.path("content").asText().getBytes()));
        return nameNotEmpty && md5Equal;
    }

    /**
     * Accepts a deletion only for a name that resolves inside certDir and whose summary matches
     * the MD5 of the file currently on disk, so only a file with exactly those contents is
     * removed.
     */
    private boolean isInvalidCertValid(JsonNode certNode) {
        boolean nameNotEmpty = !certNode.path("name").asText().isEmpty();
        if (!isInsideCertDir(certNode.path("name").asText())) {
            return false;
        }
        boolean md5Equal = certNode.path("summary")
                .asText().equals(md5OfCertFile(certDir + File.separator + certNode.path("name").asText()));
        return nameNotEmpty && md5Equal;
    }

    /**
     * Canonical paths resolve .. segments and links before comparing. The base gets a trailing
     * separator so a sibling such as certs2 cannot pass a prefix test for certs, and the length
     * test rejects a name that resolves to the directory itself. Example: with certDir
     * /data/certs, a.pem gives /data/certs/a.pem and passes, while ../x gives /data/x and fails.
     */
    private boolean isInsideCertDir(String fileName) {
        try {
            String basePath = new File(certDir + File.separator).getCanonicalPath();
            if (!basePath.endsWith(File.separator)) {
                basePath += File.separator;
            }
            String targetPath = new File(certDir + File.separator + fileName).getCanonicalPath();
            return targetPath.startsWith(basePath) && targetPath.length() > basePath.length();
        } catch (IOException e) {
            Logger.error(TAG, Logger.throwableToString(e));
            return false;
        }
    }

    /**
     * Returns the empty string, after logging, when the file cannot be read.
     */
    private String md5OfCertFile(String filePath) {
        String md5 = "";
        try {
            md5 = DigestUtil.digestHex("MD5", readFileBytes(filePath));
        } catch (IOException e) {
            Logger.error(TAG, Logger.throwableToString(e));
        }
        return md5;
    }

    /**
     * Stores the interval in days both in the field and under cert_refresh_interval so
     * updateParams restores it after a restart.
     */
    private void updateRefreshInterval(int interval) {
        Logger.info(TAG, "updateInterval: get interval:"+interval);
        if (interval > 365 || interval < 1) {
            Logger.warn(TAG, "invalid interval value:" + interval);
        }
        refreshIntervalDays = interval;
        SharedPreferencesUtils.writeKeyValue(context,
                "aivs_user_data.xml",
                "cert_refresh_interval", Integer.toString(refreshIntervalDays));
    }

    /**
     * Failures with count 0, 1 and 2 each bump the count and retry in 30 minutes; the fourth
     * consecutive failure, seen with count 3, falls back to a normal jittered interval and resets
     * the count.
     */
    private void handleRefreshFailure() {
        postStatusNotification(CertStatus.REQUEST_FAIL);
        if(failureCount < 3) {
            // 失败3次按正常更新计算时间
            failureCount ++;
            SharedPreferencesUtils.writeKeyValue(context,
                    "aivs_user_data.xml",
                    "cert_failure_time", Integer.toString(failureCount));
            // 30分钟后重试
            refreshHandler.removeCallbacks(periodicCheckTask);
            refreshHandler.postDelayed(periodicCheckTask, 1000 * 60 * 30);
        } else {
            Logger.warn(TAG, "has failed too many times, check "+ refreshIntervalDays +" days later.");
            // Moving nextRefreshTime forward means the still-queued daily check finds the time not
            // reached and skips until the new interval elapses.
            scheduleNextRefresh();
            // 清空
            failureCount = 0;
            SharedPreferencesUtils.writeKeyValue(context,
                    "aivs_user_data.xml",
                    "cert_failure_time", Integer.toString(failureCount));
        }
    }

    /**
     * Records now as the last refresh and picks the next one in float arithmetic. Example with 30
     * days: 30 days minus 5 days plus a random share of 10 days puts the next refresh between 25
     * and 35 days after now.
     */
    private void scheduleNextRefresh() {
        lastRefreshTime = System.currentTimeMillis();
        SharedPreferencesUtils.writeKeyValue(context,
                "aivs_user_data.xml",
                "cert_last_refresh_time",
                String.valueOf(lastRefreshTime));
        Logger.debug(TAG, "last refresh time updated to "+lastRefreshTime);

        Random random = new Random();
        // computed in float: interval - interval/6 + random share of interval/3
        nextRefreshTime = (long) (lastRefreshTime
                + (long) refreshIntervalDays  * 60 * 60 * 24 * 1000
                - (long) refreshIntervalDays  * 60 * 60 * 24 * 1000 / 6
                + (long) (random.nextFloat() * refreshIntervalDays * (60 * 60 * 24 * 1000) / 3));
        SharedPreferencesUtils.writeKeyValue(context,
                "aivs_user_data.xml",
                "cert_next_refresh_time",
                String.valueOf(nextRefreshTime));
        Logger.debug(TAG, "next refresh time updated to "+nextRefreshTime);
    }

    /**
     * Loads all persisted schedule state and builds the HTTP client; start calls it before posting
     * the first check, which depends on nextRefreshTime.
     */
    private void updateParams(Context ct, String aid, String did, int cloudEnv, String certDir) {
        Logger.info(TAG, "updateParams....");
        Logger.debug(TAG,"appid="+aid
                +",\n deviceid="+did
                +",\n env="+cloudEnv
                +",\n path="+certDir);
        this.context = ct;
        this.sdkVersion = PackageUtils.getSdkVersion();
        this.deviceId = did;
        this.env = cloudEnv;
        this.refreshIntervalDays = readIntPref("cert_refresh_interval", 30);
        this.lastRefreshTime = readLongPref("cert_last_refresh_time", 0);
        this.nextRefreshTime = readLongPref("cert_next_refresh_time", 0);
        this.failureCount = readIntPref("cert_failure_time", 0);
        Logger.debug(TAG,"interval="+refreshIntervalDays
                +", lastrefresh="+lastRefreshTime
                +", nextrefresh=" + nextRefreshTime);
        // A gap over 365 days, or under the shortest jittered one-day gap (5/6 day), between the
        // stored times is treated as corrupt.
        // Zeroing both makes the next check see now > 0 and request at once. A first run, with
        // both still 0, skips this test and requests at once anyway.
        if (lastRefreshTime != 0
                && nextRefreshTime != 0
                && (nextRefreshTime - lastRefreshTime > 60L * 60 * 24 * 365 * 1000
                || nextRefreshTime - lastRefreshTime
                        < 60L * 60 * 24 * 1000 - 60L * 60 * 24 * 1000 / 6)) {
            // 如果更新间隔时间大于1年或小于1天间隔抖动后的最小值，我们认为是异常的
            SharedPreferencesUtils.writeKeyValue(this.context,
                    "aivs_user_data.xml",
                    "cert_last_refresh_time", String.valueOf(0));
            SharedPreferencesUtils.writeKeyValue(this.context,
                    "aivs_user_data.xml",
                    "cert_next_refresh_time", String.valueOf(0));
            lastRefreshTime = 0;
            nextRefreshTime = 0;
            Logger.info(TAG, "Abnormal refresh time, reset last to"+lastRefreshTime+
                    ", reset next to " + nextRefreshTime);
        }
        this.appId = aid;
        // Builds the client once per start from a fixed PEM root certificate; if it cannot be
        // parsed, buildTrustedClient returns a default client instead.
        this.httpClient = buildTrustedClient("-----BEGIN CERTIFICATE-----\nMIIEOzCCAyOgAwIBAgIUDpzWS1+Eon+FkScClA5JTNeklBgwDQYJKoZIhvcNAQEL\nBQAwdDELMAkGA1UEBhMCQ04xEDAOBgNVBAgTB0JlaWppbmcxEDAOBgNVBAcTB0Jl\naWppbmcxFDASBgNVBAoTC1hpYW9taSBJbmMuMRIwEAYDVQQLEwlYaWFvbWkgQ0Ex\nFzAVBgNVBAMTDlhpYW9taSBSb290IENBMCAXDTIzMTIwNDA0MjIwMFoYDzIxMjMx\nMjA0MTAyMjAwWjB0MQswCQYDVQQGEwJDTjEQMA4GA1UECBMHQmVpamluZzEQMA4G\nA1UEBxMHQmVpamluZzEUMBIGA1UEChMLWGlhb21pIEluYy4xEjAQBgNVBAsTCVhp\nYW9taSBDQTEXMBUGA1UEAxMOWGlhb21pIFJvb3QgQ0EwggEiMA0GCSqGSIb3DQEB\nAQUAA4IBDwAwggEKAoIBAQCn+Fi8SAEZGqNOVfCipWP37lwgypHizyUWOQlLyCjz\nkAzP1bGmSokoozLhTqC96Yc2fzHRAuZG0Mn0bTA9kubH2hRRmcsCVnCCjyD393P1\n+XPigc3CRohxN3ZdwgnCPBEbvAHvAbdADT+9Cj3NB6Zj8PCJOUNStP6qcJUefpcK\nHbNP5/xmQr5jMAuuRbmR4Xwz5ltKmBtvNHSvBv0DtqVtKK5PUOGt/edoaK/6OY1E\nx6ibita7rLZcKxyXZTixPcVKFcQCVp1cvjro72b5RUwxdlFUTv22K82pNHrBne+l\nXhA8qSSmWspCxugrMaHfATuBOxyvGFvz3pKFgoxcg9J5AgMBAAGjgcIwgb8wDgYD\nVR0PAQH/BAQDAgGmMA8GA1UdEwEB/wQFMAMBAf8wHQYDVR0OBBYEFJYWOOzp2HMH\ncMTzNzSQt6YIf2aBMEMGCCsGAQUFBwEBBDcwNTAzBggrBgEFBQcwAoYnaHR0cDov\nL2NhLm1pb2ZmaWNlLmNuL2NhZGF0YS9yb290LXAucGVtMDgGA1UdHwQxMC8wLaAr\noCmGJ2h0dHA6Ly9jYS5taW9mZmljZS5jbi9jYWRhdGEvcm9vdC1wLmNybDANBgkq\nhkiG9w0BAQsFAAOCAQEAIjAUT6S6mtw+aoK0J6OO6TUnmfvcE3k6j7VuwSFBZI9f\npz2C38V11Eb1oaFjR1y7XABP3ORLvvUKaupf25EpW1gO1lcWotl0VCcpk0GyRtd9\nMsIWFVDlkjA+Y85Yk/0B9OokVjfVShkTL5CywMMkjt7HProBMYTXYUY55REe8duG\ntPpnTKyn4F6rN3Zzu7spxkppTOX8/XLZxCqONGSuAUIw8jbSPAx0Ff6ppkqhFm0q\nta3dcyInS3nlu6jdMoqzDuIYrKbfY1vQj8M090EoGNNC2ktyNTGaB36WXzj9wyp9\nhPiasykgfmee29EhlOgYJiGJpulWv0Fkd3AgUht4OQ==\n-----END CERTIFICATE-----");
        this.certDir = certDir;
        Logger.debug(TAG,"mcertdir: "+this.certDir);
    }

    /**
     * Creates certDir when missing and writes nothing if that fails. Each name is checked again
     * against certDir before writing, and an existing file of that name is replaced.
     */
    private void saveCertFiles(List<UpdatedCertInfo> updatedCertInfoList) {
        Logger.info(TAG, "save certs.");
        File directory = new File(certDir);
        if(!directory.exists()) {
            if (!directory.mkdirs()) {
                Logger.info(TAG, "saveCerts: Failed to create directory: " + directory);
                return;
            } else {
                Logger.info(TAG, "saveCerts: Directory created: " + directory);
            }
        }
        for (UpdatedCertInfo updatedCertInfo: updatedCertInfoList) {
            String fileName = updatedCertInfo.getName();
            String fileContent = updatedCertInfo.getContent();
            if (!isInsideCertDir(fileName)) {
                Logger.warn(TAG, "saveCerts: invalid cert name, ignore: " + fileName);
                continue;
            }

            String filePath = directory + File.separator + fileName;
            writeCertFile(filePath, fileContent);
        }
    }

    /**
     * FileWriter replaces any existing content. Failures are logged and do not stop the caller's
     * loop, so the remaining files are still written.
     */
    private static void writeCertFile(String filePath, String content) {
        try (Writer writer = new FileWriter(filePath)) {
            writer.write(content);
            Logger.info(TAG, "File saved successfully: " + filePath);
        } catch (IOException e) {
            Logger.info(TAG, "Error saving file: " + filePath);
            e.printStackTrace();
        }
    }

    /**
     * A missing directory is only logged; the loop still runs, and each name is checked again
     * against certDir before deletion.
     */
    private void deleteInvalidCerts(List<InvalidCertInfo> invalidCertInfoList) {
        Logger.info(TAG, "delete invalid certs.");
        File directory = new File(certDir);
        if(!directory.exists()) {
            Logger.warn(TAG, "no such directory: "+directory+", ignore.");
        }

        for (InvalidCertInfo invalidCertInfo: invalidCertInfoList) {
            String fileName = invalidCertInfo.getName();
            if (!isInsideCertDir(fileName)) {
                Logger.warn(TAG, "deleteInvalidCerts: invalid cert name, ignore: " + fileName);
                continue;
            }
            deleteFile(certDir+ File.separator+fileName);
        }
    }

    /**
     * The boolean returned by File.delete is ignored, so a failed delete leaves no trace beyond
     * the debug line.
     */
    private void deleteFile(String filePath) {
        Logger.debug(TAG, "delete file: "+filePath);
        File file = new File(filePath);
        file.delete();
    }

    /**
     * Removes by equals; removing an unregistered listener has no effect.
     */
    public void cancelCertListener(CertMngListener certMngListener) {
        listeners.remove(certMngListener);
    }

    /**
     * Compares by equals on each registered listener's token.
     */
    private boolean hasListenerToken(String token) {
        for(CertMngListener l: listeners) {
            if(l.getToken().equals(token)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rejects a null or empty token. With IGNORE_IF_TOKEN_EXISTS, a listener whose token is
     * already registered is skipped silently, so two listeners never share one token.
     */
    public void registerCertListener(CertMngListener certMngListener, int type) {
        if(certMngListener.getToken() == null || certMngListener.getToken().isEmpty()) {
            Logger.error(TAG, "listener token invalid, ignore.");
            return;
        }
        switch (type) {
            case IGNORE_IF_TOKEN_EXISTS:
                if(hasListenerToken(certMngListener.getToken())) {
                    break;
                }
                Logger.debug(TAG, "register certlistener:"+certMngListener+",token:"+certMngListener.getToken());
                listeners.add(certMngListener);
                break;
            default:
                Logger.warn(TAG, "undefined type, ignore.");
        }
    }

    /**
     * Double-checked locking: the outer test avoids the lock once created, and the inner test
     * stops two threads from both creating an instance.
     */
    public static CertManager getInstance() {
        if (instance == null) {
            synchronized (CertManager.class) {
                if (instance == null) {
                    instance = new CertManager();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized so concurrent calls create only one thread. dataType is stored as env and
     * selects the endpoint.
     */
    public synchronized void start(Context context, String aid, String did,
                                   int dataType, String certDir) {
        Logger.warn(TAG, "start: start called!");
        if (started) {
            Logger.info(TAG, "already started, ignore.");
            return;
        }
        refreshThread = new HandlerThread("CertMngThread");
        refreshThread.start();
        refreshHandler = new Handler(refreshThread.getLooper());

        updateParams(context, aid, did, dataType, certDir);
        // The first check runs 30 seconds after start, then daily through the task's own repost.
        refreshHandler.postDelayed(periodicCheckTask, 1000*30);
        started = true;
    }

    /**
     * Drops every pending check, request and notification, then quits the looper; a task already
     * running on the thread is not interrupted.
     */
    public void stop() {
        Logger.warn(TAG, "stop CertMng called.");
        if (!started) {
            Logger.warn(TAG, "not started yet.");
            return;
        }
        Logger.info(TAG,"stop CertMng.");
        if(refreshHandler != null) {
            refreshHandler.removeCallbacksAndMessages(null);
        }
        if(refreshThread != null) {
            refreshThread.quit();
        }
        started = false;
    }

    /**
     * Compares wall-clock time with nextRefreshTime. Both the notification and the request are
     * posted to the same queue, so listeners hear CHECK_DONE_NEED_REQUEST before the request runs.
     */
    private void runCheckCertRefresh() {
        if(System.currentTimeMillis() > nextRefreshTime) {
            Logger.info(TAG, "checkCertRefresh: need refresh. ts: "+System.currentTimeMillis());
            postStatusNotification(CertStatus.CHECK_DONE_NEED_REQUEST);
            refreshHandler.post(() -> requestCertRefresh());
        } else {
            postStatusNotification(CertStatus.CHECK_DONE_NO_REQUEST);
            Logger.info(TAG, "checkCertRefresh: not time to refresh, skip. ts: "+System.currentTimeMillis());
        }
    }

    /**
     * Lists every entry in certDir with its MD5 as objects holding name and summary.
     */
    private String buildLocalCertJson() throws JsonProcessingException {
        File dir = new File(certDir);
        ObjectMapper jsonObjectMapper = new ObjectMapper();
        JsonNodeFactory factory = jsonObjectMapper.getNodeFactory(); // 获取工厂
        ArrayNode jsonArray = new ArrayNode(factory);
        if(dir.exists() && dir.isDirectory()) {
            String[] names = dir.list();
            if (names != null) {
                for (String name : names) {
                    Logger.debug(TAG,"file:"+name+", md5:"+ md5OfCertFile(dir.getAbsolutePath()
                            + File.separator
                            + name));
                    InvalidCertInfo fileInfo =
                            new InvalidCertInfo(name,
                                    md5OfCertFile(dir.getAbsolutePath() + File.separator + name));
                    ObjectNode arrayObject = new ObjectNode(factory);
                    arrayObject.put("name", fileInfo.getName());
                    arrayObject.put("summary", fileInfo.getSummary());
                    jsonArray.add(arrayObject);
                }
                // Returned even for an empty directory, which yields [].
                return jsonObjectMapper.writeValueAsString(jsonArray);
            }
            Logger.info(TAG,"no local cert file.");
        }
        // Reached when the directory is absent, not a directory, or cannot be listed.
        return "[]";
    }

    /**
     * Maps each of the five statuses to its name for logging; INVALID is returned for anything
     * unmatched.
     */
    public String describeStatus(CertStatus status) {
        switch (status) {
            case CHECK_DONE_NEED_REQUEST:
                return "CHECK_DONE_NEED_REQUEST";
            case CHECK_DONE_NO_REQUEST:
                return "CHECK_DONE_NO_REQUEST";
            case REQUEST_FAIL:
                return "REQUEST_FAIL";
            case REQUEST_DONE_NEED_UPDATE:
                return "REQUEST_DONE_NEED_UPDATE";
            case REQUEST_DONE_NO_UPDATE:
                return "REQUEST_DONE_NO_UPDATE";
            default:
                break;
        }
        return "INVALID";
    }

    /**
     * Reads the whole file through 1024-byte chunks into memory; both streams are closed on
     * success or failure.
     */
    private static byte[] readFileBytes(String filePath) throws IOException {
        try (FileInputStream fis = new FileInputStream(filePath);
             ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
            byte[] buf = new byte[1024];
            int len;
            while ((len = fis.read(buf)) != -1) {
                bos.write(buf, 0, len);
            }
            return bos.toByteArray();
        }
    }

    /**
     * Builds a client whose TLS trust comes from a key store holding only the given certificate;
     * any exception on the way returns a client with default settings instead.
     */
    private static OkHttpClient buildTrustedClient(String pemCaCert) {
        try {
            X509Certificate certificate = parseCertificate(pemCaCert);
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty key store, so the added certificate is its only
            // entry.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("miroot", certificate);
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, tmf.getTrustManagers(), null);
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            SSLSocketFactory socketFactory = sslContext.getSocketFactory();
            // OkHttp needs the trust manager together with the socket factory; the first one from
            // the default algorithm is taken as the X509 manager.
            X509TrustManager trustManager = (X509TrustManager) tmf.getTrustManagers()[0];
            // the client trusts only the bundled root certificate
            builder.sslSocketFactory(socketFactory, trustManager);
            return builder.build();
        } catch (Exception e) {
            Logger.warn(TAG, "createCustomRootCertificateClient: Failed to create OkHttpClient with custom root certificate, use default."
                    + Logger.throwableToString(e));
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            return builder.build();
        }
    }

    /**
     * Encodes the PEM text with the platform default charset and lets the X.509 factory parse it;
     * a malformed text throws CertificateException to the caller.
     */
    private static X509Certificate parseCertificate(String pemCaCert)
            throws CertificateException {
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        ByteArrayInputStream inputStream =
                new ByteArrayInputStream(pemCaCert.getBytes());
        return (X509Certificate) cf.generateCertificate(inputStream);
    }

    /**
     * Queues delivery on the refresh handler, so listeners always run on the refresh thread, in
     * posting order, after the current task ends; the handler exists only after start.
     */
    private void postStatusNotification(CertStatus certStatus) {
        Logger.info(TAG,"notifyStatus:"+describeStatus(certStatus));
        refreshHandler.post(() -> notifyListeners(certStatus));
    }
}
