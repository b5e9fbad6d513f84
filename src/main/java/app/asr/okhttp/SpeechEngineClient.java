/*
 * Holds one shared OkHttp client, the WebSocket and the recognizer that receives socket events,
 * reached through a holder class. The holder's static initializer builds the client with long read
 * and write timeouts, the retrying interceptor and the fallback proxy selector. JVM class
 * initialization runs that once, on first access to the holder.
 */
package app.asr.okhttp;

import okhttp3.OkHttpClient;
import okhttp3.WebSocket;

import app.speech2.IflytekRecognizer;

import java.util.concurrent.TimeUnit;

public final class SpeechEngineClient {
    /**
     * Read by the WebSocket listener for every event; while it is null, events are dropped.
     */
    public IflytekRecognizer callback;
    public OkHttpClient client;
    public WebSocket monitor;

    public static final class SingletonHolder {
        public static final SpeechEngineClient instance;

        static {
            SpeechEngineClient speechEngineClient = new SpeechEngineClient();
            speechEngineClient.monitor = null;
            synchronized (speechEngineClient) {
                if (speechEngineClient.client == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    // Read and write timeouts are 3000 seconds, about 50 minutes, so a quiet
                    // socket waits that long before timing out; connecting is limited to 90
                    // seconds.
                    builder.readTimeout(3000L, timeUnit);
                    builder.writeTimeout(3000L, timeUnit);
                    builder.connectTimeout(90L, timeUnit);
                    RetryInterceptor retryInterceptor = new RetryInterceptor();
                    // One interceptor instance is shared by every call through this client; its
                    // retry count is kept per call.
                    retryInterceptor.retryCount = 0;
                    retryInterceptor.maxRetries = 3;
                    // As an application interceptor it sees each call once, and each of its
                    // retries runs the full network chain again.
                    builder.addInterceptor(retryInterceptor);
                    builder.proxySelector(new DelegatingProxySelector());
                    speechEngineClient.client = builder.build();
                }
            }
            instance = speechEngineClient;
        }
    }
}
