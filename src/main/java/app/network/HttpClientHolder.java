/*
 * Holds one shared instance, created on first use of InstanceHolder; executor stays null until a
 * caller assigns it.
 */
package app.network;

public final class HttpClientHolder {
    public HttpRequestExecutor executor;

    public static final class InstanceHolder {
        public static final HttpClientHolder INSTANCE = new HttpClientHolder();
    }
}
