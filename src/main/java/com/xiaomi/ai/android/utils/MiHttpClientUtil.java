/*
 * Keeps one shared holder that decides whether OkHttp clients trust the platform defaults or a
 * KeyStore built from certificate files in a local folder. start records the folder and context,
 * reads the saved certType from aivs_user_data.xml and loads the store. createClientBuilder picks
 * the custom trust setup only when that store loaded and certType is 1. Each builder gets a
 * CertSwitchInterceptor that, on a TLS handshake failure, flips certType between 0 and 1 and saves
 * it, so the next builder takes the other path.
 */
package com.xiaomi.ai.android.utils;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.ai.log.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("ResultOfMethodCallIgnored")
public class MiHttpClientUtil {
    /**
     * Volatile so the double-checked locking in getInstance lets other threads see a fully
     * constructed instance.
     */
    private static volatile MiHttpClientUtil instance;
    private Context context;

    private KeyStore keyStore;

    /**
     * Current trust choice: 1 selects the custom KeyStore, any other value the default, and -1
     * marks an unparseable saved value; every CertSwitchInterceptor overwrites it after a
     * handshake failure.
     */
    public int certType;

    /**
     * 本地证书文件的路径
     */
    private String certPath;

    /**
     * 是否能使用自定义证书，即自定义证书是否创建成功
     */
    private boolean customCertReady = false;
    /**
     * Set only when a start call with a non-null path finishes, so later calls are skipped but a
     * call with a null path can be retried.
     */
    private boolean started = false;

    public class CertSwitchInterceptor implements Interceptor {
        /**
         * Snapshot of the outer certType when the builder was made; the flip below uses this
         * snapshot, so a snapshot of -1 flips to 0.
         */
        int certType;

        public CertSwitchInterceptor(int certType) {
            this.certType = certType;
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            try {
                return chain.proceed(chain.request());
            } catch (SSLHandshakeException e) {
                // The exception is still rethrown, so this request fails; only clients built from
                // a later builder use the other trust setup.
                if (certType == 0) {
                    MiHttpClientUtil.this.certType = 1;
                } else {
                    MiHttpClientUtil.this.certType = 0;
                }
                SharedPreferencesUtils.writeKeyValue(
                        getContext(MiHttpClientUtil.this),
                        "aivs_user_data.xml",
                        "cert_type",
                        String.valueOf(MiHttpClientUtil.this.certType)
                );
                Logger.d("MiHttpClientUtil", "cert fail, switch to " + MiHttpClientUtil.this.certType);
                throw e;
            }
        }
    }

    public static Context getContext(MiHttpClientUtil util) {
        return util.context;
    }

    public static MiHttpClientUtil getInstance() {
        if (instance == null) {
            synchronized (MiHttpClientUtil.class) {
                if (instance == null) {
                    instance = new MiHttpClientUtil();
                }
            }
        }
        return instance;
    }

    public void start(Context context, String certPath) {
        Logger.c("MiHttpClientUtil", "start called.");
        if (certPath == null) {
            Logger.b("MiHttpClientUtil", "invalid path.");
            return;
        }
        if (started) {
            Logger.c("MiHttpClientUtil", "already started, skip.");
            return;
        }
        this.certPath = certPath;
        this.context = context;
        // With no saved value this defaults to 0 and writes 0 back, so a first run starts on the
        // default trust path.
        certType = loadCertType("cert_type", 0);
        loadCertificates();
        started = true;
    }

    /**
     * 构建客户端 Builder，优先尝试使用自定义证书
     */
    public OkHttpClient.Builder createClientBuilder() {
        OkHttpClient.Builder builder;
        // Both conditions are required: a ready store with certType 0, or certType 1 without a
        // store, falls to the default builder.
        if (customCertReady && certType == 1) {
            Logger.c("MiHttpClientUtil", "get custom builder.");
            builder = createCustomBuilder();
            builder.addInterceptor(new CertSwitchInterceptor(certType));
        } else {
            Logger.c("MiHttpClientUtil", "get default builder.");
            builder = new OkHttpClient.Builder();
            // 使用CertSwitchInterceptor尝试切换证书
            builder.addInterceptor(new CertSwitchInterceptor(certType));
        }
        return builder;
    }

    /**
     * 更新keyStore以及customCertReady变量
     */
    public void loadCertificates() {
        if (certPath == null) {
            Logger.d("MiHttpClientUtil", "cert path not set, skip.");
            return;
        }
        // A null result leaves customCertReady unchanged; any non-null store marks it ready, even
        // an empty one from a missing folder.
        keyStore = loadKeyStoreFromFolder(certPath);
        if (keyStore != null) {
            customCertReady = true;
        }
    }

    private int loadCertType(String name, int defValue) {
        String certTypeStr = SharedPreferencesUtils.readKeyValue(
                context,
                "aivs_user_data.xml",
                name
        );
        int certType;
        if (!TextUtils.isEmpty(certTypeStr)) {
            try {
                certType = Integer.parseInt(certTypeStr);
            } catch (Exception e) {
                // A saved value that is not a number gives -1, which createClientBuilder treats
                // like 0.
                certType = -1;
                Logger.b("MiHttpClientUtil", Logger.throwableToString(e));
            }
        } else {
            certType = defValue;
            SharedPreferencesUtils.writeKeyValue(context, "aivs_user_data.xml", name, Integer.toString(defValue));
        }
        return certType;
    }

    private OkHttpClient.Builder createCustomBuilder() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);

            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            SSLSocketFactory factory = sslContext.getSocketFactory();
            // Takes the first trust manager from the factory as an X509TrustManager; if either
            // piece is null the checks throw, and that, like any failure here, ends in the plain
            // builder below.
            X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            Intrinsics.checkParameterIsNotNull(factory, "sslSocketFactory");
            Intrinsics.checkParameterIsNotNull(trustManager, "trustManager");
            builder.sslSocketFactory(factory, trustManager);

            return builder;
        } catch (Exception e) {
            Logger.b("MiHttpClientUtil", Logger.throwableToString(e));
            Logger.d("MiHttpClientUtil", "createCustomBuilder: failed to create custom builder, return default builder.");
            return new OkHttpClient.Builder();
        }
    }

    /**
     * 读取指定文件夹中的所有文件来创建 KeyStore。
     * @return 创建失败返回 {@code null}, 创建成功返回 {@link KeyStore}
     */
    private KeyStore loadKeyStoreFromFolder(String folderPath) {
        Logger.a("MiHttpClientUtil", "createKeyStoreFromFolder:" + folderPath);
        try {
            // 创建 KeyStore，这里使用系统默认类型
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());

            // 加载证书库（空库）
            keyStore.load(null, null);

            // 获取文件夹中的所有文件
            File folder = new File(folderPath);
            // A missing folder or a plain file gives an empty store rather than null, while a
            // failed listing gives null.
            if (!folder.exists() || !folder.isDirectory()) {
                return keyStore;
            }
            String[] files = folder.list();
            if (files == null) {
                Logger.c("MiHttpClientUtil", "no local cert file.");
                return null;
            }

            // 遍历文件夹中的所有文件
            for (String file : files) {
                Logger.a("MiHttpClientUtil", "add file to keystore:" + file);
                // Paths use certPath, which matches folderPath because loadCertificates passes
                // certPath. Each file name becomes the alias, and one unreadable or
                // non-certificate file throws, so the catch returns null for the whole store.
                byte[] certBytes = readFileBytes(certPath + File.separator + file);
                X509Certificate certificate = parseCertificate(certBytes);
                keyStore.setCertificateEntry(file, certificate);
            }
            return keyStore;
        } catch (Exception e) {
            Logger.b("MiHttpClientUtil", Logger.throwableToString(e));
        }
        return null;
    }

    /**
     * 将字节转为 X509 证书
     */
    private static X509Certificate parseCertificate(byte[] certData) throws CertificateException {
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        return (X509Certificate) certificateFactory.generateCertificate(new ByteArrayInputStream(certData));
    }

    /**
     * 读取文件为字节数组，此函数只处理比较小的文件，大文件有OOM的风险
     */
    private static byte[] readFileBytes(String filePath) throws IOException {
        Logger.a("MiHttpClientUtil", "readFileToByteArray:" + filePath);
        try (
                FileInputStream inputStream = new FileInputStream(filePath);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()
        ) {
            byte[] buffer = new byte[1024];
            int bytesRead;

            // Reads 1024-byte chunks until read returns -1; try-with-resources closes both streams
            // even when reading throws.
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, bytesRead);
            }
            return byteArrayOutputStream.toByteArray();
        }
    }
}
