/*
 * Builds the metadata header that travels with each request or response, and stores every value
 * under a fixed string key through the put and get methods inherited from AIPackage. The Context
 * constructor reads the app's package name, version, manifest codes and a SHA-256
 * signing-certificate hash once into the shared TrackConfig singleton. It then copies those cached
 * values into this header, along with uid, pid, process name and SDK identifiers. String getters
 * never return null, because a missing or null entry becomes an empty string, and most missing
 * numbers read as -1. The CREATOR rebuilds a header from a Parcel through the private Parcel
 * constructor.
 */
package com.xiaomi.taiyi.sdk.transfer.data;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import app.common.SdkGlobals;
import app.common.SdkLog;
import app.common.TrackConfig;

import kotlin.Lazy;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import util.MetaDataUtils;

/**
 * Headers for Call/Result Package [AIRequest] or [AIResponse]
 */
public final class AIHeaders extends AIPackage {

    /**
     * Creates a header with no keys set. AITransfer uses it on its no-Context path and as the
     * fallback when a parcel holds no header.
     */
    public AIHeaders() {
        super();
    }

    public AIHeaders(Context context) {
        super();
        TrackConfig trackConfig = TrackConfig.INSTANCE;
        try {
            // Package information is collected once and cached in TrackConfig
            if (!TrackConfig.initialized) {
                PackageManager packageManager = context.getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                trackConfig.packageName = context.getPackageName();
                String versionName = packageInfo.versionName;
                // A null versionName is stored as an empty string, so the cached value later
                // copied into headers is never null.
                trackConfig.versionName = versionName == null ? "" : versionName;
                trackConfig.versionCode = packageInfo.getLongVersionCode();
                // Manifest meta-data entries ai_app_code and ai_product_code are read for this
                // package; an absent entry becomes an empty string.
                String appCode = MetaDataUtils.getString(context, context.getPackageName(), "ai_app_code");
                trackConfig.appCode = appCode == null ? "" : appCode;
                String productCode = MetaDataUtils.getString(context, context.getPackageName(), "ai_product_code");
                trackConfig.productCode = productCode == null ? "" : productCode;
                String signatureHash = "";
                // Signature lookup sits in its own try, so any failure here, such as a missing
                // algorithm, is logged and leaves the hash empty instead of aborting the header.
                try {
                    SigningInfo signingInfo = context.getPackageManager()
                            .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
                    if (signingInfo != null) {
                        // With several signers the current APK signers are used, otherwise the
                        // signing-certificate history; either way only the first element is hashed
                        // below.
                        Signature[] signers = signingInfo.hasMultipleSigners()
                                ? signingInfo.getApkContentsSigners()
                                : signingInfo.getSigningCertificateHistory();
                        if (signers != null) {
                            // An empty signer array gives no signature, so signatureHash stays the
                            // empty string.
                            Signature signature = signers.length == 0 ? null : signers[0];
                            if (signature != null) {
                                byte[] digest = MessageDigest.getInstance("SHA-256").digest(signature.toByteArray());
                                StringBuilder builder = new StringBuilder();
                                for (byte b : digest) {
                                    // Each digest byte becomes two lowercase hex digits, and %02x
                                    // on a Byte treats it as unsigned: -1 gives ff and 10 gives
                                    // 0a. The 32-byte SHA-256 digest therefore yields 64
                                    // characters.
                                    builder.append(String.format("%02x", b));
                                }
                                signatureHash = builder.toString();
                            }
                        }
                    }
                } catch (Exception e) {
                    SdkLog.logError("AIUtils", "getAppSignature failed. " + e.getMessage());
                }
                trackConfig.signature = signatureHash;
                // The flag is set only after every cached field is filled. A NameNotFoundException
                // from the first lookup therefore leaves it false, and the next construction
                // retries the whole collection.
                TrackConfig.initialized = true;
                boolean initialized = TrackConfig.initialized;
            }
            setAppCode(trackConfig.appCode);
            setAppSignature(trackConfig.signature);
            setProductCode(trackConfig.productCode);
            setUid(((Number) SdkGlobals.uidLazy.getValue()).intValue());
            setPid(SdkGlobals.getPid());
            String value = (String) SdkGlobals.ioLazy.getValue();
            // Throws if the lazily computed process name is null, so a null never reaches the
            // header.
            Intrinsics.checkNotNullExpressionValue(value, "<get-MY_PROCESS_NAME>(...)");
            setProcessName(value);
            setPackageName(trackConfig.packageName);
            setAppVersionCode(trackConfig.versionCode);
            setAppVersionName(trackConfig.versionName);
            // Every header built from a Context gets the fixed SDK code 100 and a constant SDK
            // name string.
            setSdkCode(100);
            setSdkName("1.0.0-42da72f-250917-SNAPSHOT04");
        } catch (PackageManager.NameNotFoundException e) {
            throw rethrow(e);
        }
    }

    private AIHeaders(Parcel parcel) {
        super(parcel);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception object propagates
        // unchanged. The RuntimeException return type only exists so callers can write throw
        // rethrow(e).
        throw (T) thrown;
    }

    public final void setUid(int uid) {
        putInt("uid", uid);
    }

    public final int getUid() {
        // Returns -1 when no uid has been stored.
        return getInt("uid", -1);
    }

    /**
     * 当前进程ID
     */
    public final void setPid(int pid) {
        putInt("pid", pid);
    }

    public final int getPid() {
        return getInt("pid", -1);
    }

    /**
     * 当前进程名
     */
    public final void setProcessName(String processName) {
        putString("process_name", processName);
    }

    public final String getProcessName() {
        // getString can yield null when null was stored, so the value is coerced to an empty
        // string. Every String getter in this class follows the same pattern.
        String processName = getString("process_name", "");
        return processName == null ? "" : processName;
    }

    /**
     * 当前线程ID
     */
    public final void setTid(long tid) {
        // Neither constructor fills the thread id; unless a caller sets it, getTid returns -1.
        putLong("tid", tid);
    }

    public final long getTid() {
        return getLong("tid", -1);
    }

    /**
     * 应用包名
     */
    public final void setPackageName(String packageName) {
        putString("package_name", packageName);
    }

    public final String getPackageName() {
        String packageName = getString("package_name", "");
        return packageName == null ? "" : packageName;
    }

    public final void setClientId(String clientId) {
        putString("ai_client_id", clientId);
    }

    public final String getClientId() {
        String clientId = getString("ai_client_id", "");
        return clientId == null ? "" : clientId;
    }

    public final void setAppCode(String code) {
        putString("ai_app_code", code);
    }

    public final String getAppCode() {
        String code = getString("ai_app_code", "");
        return code == null ? "" : code;
    }

    public final void setAppSignature(String signature) {
        putString("ai_app_signature", signature);
    }

    public final String getAppSignature() {
        String signature = getString("ai_app_signature", "");
        return signature == null ? "" : signature;
    }

    public final void setProductCode(String code) {
        putString("ai_product_code", code);
    }

    public final String getProductCode() {
        String code = getString("ai_product_code", "");
        return code == null ? "" : code;
    }

    public final void setAppVersionCode(long versionCode) {
        putLong("app_version_code", versionCode);
    }

    public final long getAppVersionCode() {
        return getLong("app_version_code", -1);
    }

    public final void setAppVersionName(String appVersionName) {
        putString("app_version_name", appVersionName);
    }

    public final String getAppVersionName() {
        String appVersionName = getString("app_version_name", "");
        return appVersionName == null ? "" : appVersionName;
    }

    public final void setSdkCode(int ver) {
        putInt("ai_sdk_code", ver);
    }

    public final int getSdkCode() {
        return getInt("ai_sdk_code", -1);
    }

    public final void setSdkName(String sdkName) {
        putString("ai_sdk_name", sdkName);
    }

    public final String getSdkName() {
        String ver = getString("ai_sdk_name", "");
        return ver == null ? "" : ver;
    }

    public final void setApiLevel(int apiLevel) {
        putInt("ai_api_level", apiLevel);
    }

    public final int getApiLevel() {
        return getInt("ai_api_level", -1);
    }

    public final void setAbilityVersion(long vc) {
        putLong("ai_version", vc);
    }

    public final long getAbilityVersion() {
        // Unlike the other numeric getters, an unset ability version reads as 0 rather than -1.
        return getLong("ai_version", 0);
    }

    public final void setAbilityName(String abilityName) {
        putString("ai_name", abilityName);
    }

    public final String getAbilityName() {
        String name = getString("ai_name", "");
        return name == null ? "" : name;
    }

    public final void setAbilityApi(String abilityApi) {
        putString("ai_api", abilityApi);
    }

    public final String getAbilityApi() {
        String api = getString("ai_api", "");
        return api == null ? "" : api;
    }

    public final void setMethod(String method) {
        putString("ai_method", method);
    }

    public final String getMethod() {
        String method = getString("ai_method", "");
        return method == null ? "" : method;
    }

    public final void setTimestamp(long time) {
        putLong("timestamp", time);
    }

    public final long getTimestamp() {
        return getLong("timestamp", -1);
    }

    public final void setSysBootNanos(long nanos) {
        putLong("sys_boot_nanos", nanos);
    }

    public final long getSysBootNanos() {
        return getLong("sys_boot_nanos", -1);
    }

    public final void setSysBootMills(long mills) {
        putLong("sys_boot_mills", mills);
    }

    public final long getSysBootMills() {
        return getLong("sys_boot_mills", -1);
    }

    public final void setFormatTime(String formatTime) {
        putString("format_time", formatTime);
    }

    public final String getFormatTime() {
        String format = getString("format_time", "");
        return format == null ? "" : format;
    }

    /**
     * Setter used by AIResponse to copy the id from the request it answers.
     */
    public final void setRequestId$base_release(String requestId) {
        putString("request_id", requestId);
    }

    public final String getRequestId() {
        String uuid = getString("request_id", "");
        return uuid == null ? "" : uuid;
    }

    /**
     * Stores 1 under run_affinity, and no method clears it. isLocalAffinity is true only for
     * exactly 1, so an absent key or any other value means false.
     */
    public final void enableLocalAffinity() {
        putInt("run_affinity", 1);
    }

    public final boolean isLocalAffinity() {
        return getInt("run_affinity", 0) == 1;
    }

    /**
     * Stamps three clocks at nearly the same moment: wall-clock milliseconds, milliseconds since
     * boot from elapsedRealtime, and a local-time text form. sys_boot_nanos is left untouched, and
     * the method returns this so calls can be chained.
     */
    public final AIHeaders setTime() {
        setTimestamp(System.currentTimeMillis());
        setSysBootMills(SystemClock.elapsedRealtime());
        // The pattern gives a 17-digit string in the default time zone: four year digits, then two
        // each for month, day, hour, minute and second, then three for milliseconds. For example,
        // 14:03:07.042 ends the string with 140307042.
        String format = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault()).format(Calendar.getInstance().getTime());
        Intrinsics.checkNotNullExpressionValue(format, "formatTime(...)");
        setFormatTime(format);
        return this;
    }

    /**
     * Parcelable entry point: createFromParcel delegates to the private Parcel constructor, which
     * reads the stored keys through AIPackage.
     */
    public static final CREATOR CREATOR = new CREATOR();

    public static final class CREATOR implements Parcelable.Creator<AIHeaders> {
        private CREATOR() {
        }

        @Override
        public AIHeaders createFromParcel(Parcel source) {
            return new AIHeaders(source);
        }

        @Override
        public AIHeaders[] newArray(int size) {
            return new AIHeaders[size];
        }
    }
}
