/*
 * Contract for a TLS provider integration: it checks availability and socket type, configures a
 * socket with hostname and ALPN protocols, and reads the negotiated protocol.
 */
package tls.conscrypt;

import okhttp3.Protocol;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface TlsPlatform {

    public abstract String getSelectedProtocol(SSLSocket sslSocket);

    public abstract boolean isConscrypt(SSLSocket sslSocket);

    public abstract boolean isAvailable();

    public abstract void configureSocket(SSLSocket sslSocket, String hostname, List<? extends Protocol> protocols);
}
