/*
 * TlsPlatform backed by Conscrypt. Each socket method acts only when the socket is a Conscrypt
 * socket and returns null or does nothing otherwise. Availability defers to OkHttp's
 * ConscryptPlatform support check.
 */
package tls.conscrypt;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;
import okhttp3.internal.platform.ConscryptPlatform;
import okhttp3.internal.platform.Platform;

import org.conscrypt.Conscrypt;
import kotlin.jvm.internal.Intrinsics;

public final class ConscryptTlsPlatform implements TlsPlatform {
    /**
     * Stateless shared instance.
     */
    public static final ConscryptTlsPlatform INSTANCE = new ConscryptTlsPlatform();

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        // The negotiated ALPN protocol is read only from Conscrypt sockets; other sockets yield
        // null.
        if (isConscrypt(sslSocket)) {
            return Conscrypt.getApplicationProtocol(sslSocket);
        }
        return null;
    }

    @Override
    public final boolean isConscrypt(SSLSocket sslSocket) {
        return Conscrypt.isConscrypt(sslSocket);
    }

    @Override
    public final boolean isAvailable() {
        ConscryptPlatform.Companion.getClass();
        return ConscryptPlatform.Companion.isSupported();
    }

    @Override
    public final void configureSocket(SSLSocket sslSocket, String hostname, List<? extends Protocol> protocols) {
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        if (isConscrypt(sslSocket)) {
            // Session tickets and the hostname for SNI are set only when a hostname is given; ALPN
            // is configured either way.
            if (hostname != null) {
                Conscrypt.setUseSessionTickets(sslSocket, true);
                Conscrypt.setHostname(sslSocket, hostname);
            }
            Platform.Companion.getClass();
            // The protocol list is converted to ALPN names by OkHttp's Platform helper before
            // being handed to Conscrypt.
            Object[] protocolNames = Platform.Companion.alpnProtocolNames(protocols).toArray(new String[0]);
            if (protocolNames != null) {
                Conscrypt.setApplicationProtocols(sslSocket, (String[]) protocolNames);
                return;
            }
            throw new NullPointerException("null cannot be cast to non-null type kotlin.Array<T>");
        }
    }
}
