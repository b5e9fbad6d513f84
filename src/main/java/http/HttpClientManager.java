package http;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Holds the one OkHttpClient the app's requests go through. The system property "app.server.url"
 * (for example "http://127.0.0.1:8080") sends every request to that server instead of the host the
 * caller names; path and query stay.
 */
public final class HttpClientManager {
    public final OkHttpClient client;

    public static final class Holder {
        public static final HttpClientManager INSTANCE = new HttpClientManager();
    }

    public HttpClientManager() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(chain -> {
            String server = System.getProperty("app.server.url");
            HttpUrl target = server == null ? null : HttpUrl.parse(server);
            if (target == null) {
                return chain.proceed(chain.request());
            }
            HttpUrl url = chain.request().url().newBuilder()
                    .scheme(target.scheme()).host(target.host()).port(target.port()).build();
            return chain.proceed(chain.request().newBuilder().url(url).build());
        });
        this.client = builder.build();
    }
}
