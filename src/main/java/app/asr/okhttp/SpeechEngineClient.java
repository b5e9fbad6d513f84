package app.asr.okhttp;

import U4.u_2;

import app.speech2.IflytekRecognizer;

import f5.a_2;

import java.util.concurrent.TimeUnit;

public final class SpeechEngineClient {
    public IflytekRecognizer callback;
    public u_2 client;
    public a_2 monitor;

    public static final class SingletonHolder {
        public static final SpeechEngineClient instance;

        static {
            SpeechEngineClient speechEngineClient = new SpeechEngineClient();
            speechEngineClient.monitor = null;
            synchronized (speechEngineClient) {
                if (speechEngineClient.client == null) {
                    u_2.a_2 builder = new u_2.a_2();
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    builder.b(3000L, timeUnit);
                    builder.c(3000L, timeUnit);
                    builder.a(90L, timeUnit);
                    RetryInterceptor retryInterceptor = new RetryInterceptor();
                    // One interceptor instance, with its counter, is shared by every call through
                    // this client.
                    retryInterceptor.retryCount = 0;
                    retryInterceptor.maxRetries = 3;
                    builder.c.add(retryInterceptor);
                    // Wraps the system selector so selector exceptions become direct connections.
                    builder.l = new DelegatingProxySelector();
                    speechEngineClient.client = new u_2(builder);
                }
            }
            instance = speechEngineClient;
        }
    }
}
