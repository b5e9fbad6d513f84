/*
 * Wraps the proxy selector that was the JVM default at construction and passes every lookup and
 * failure report through to it. When a lookup throws, it logs the error and falls back to a direct
 * connection, so the exception never reaches the HTTP client.
 */
package app.asr.okhttp;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

public final class DelegatingProxySelector extends ProxySelector {
    public final ProxySelector systemSelector;

    public DelegatingProxySelector() {
        // Captured once, so later changes to the default selector are not seen. If no default is
        // set this is null, and each select then lands in the catch and returns a direct
        // connection.
        this.systemSelector = ProxySelector.getDefault();
    }

    @Override // java.net.ProxySelector
    public final List<Proxy> select(URI uri) {
        try {
            return this.systemSelector.select(uri);
        } catch (Exception e) {
            MiuiA11yLogUtil.e("OkHttpHelper", "ProxySelector crashed: " + e.getMessage());
            // A single NO_PROXY entry makes the client connect directly.
            return Collections.singletonList(Proxy.NO_PROXY);
        }
    }

    @Override // java.net.ProxySelector
    public final void connectFailed(URI uri, SocketAddress socketAddress, IOException iOException) {
        this.systemSelector.connectFailed(uri, socketAddress, iOException);
    }
}
