package tls.conscrypt;

import core.NullProtocolsException;

import http.AlpnProtocol;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

import platform.ConscryptAvailability;
import platform.ProtocolConverter;

import support.NullChecks;

/**
 * Stateless singleton. Sockets that Conscrypt does not own are left alone, and their protocol
 * query gives null.
 */
public final class ConscryptTlsPlatform implements TlsPlatform {
    public static final ConscryptTlsPlatform INSTANCE = new ConscryptTlsPlatform();

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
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
        ConscryptAvailability.INSTANCE.getClass();
        return ConscryptAvailability.available;
    }

    @Override
    public final void configureSocket(SSLSocket sslSocket, String hostname, List<? extends AlpnProtocol> protocols) {
        // protocols must be non-null even for non-Conscrypt sockets, which are otherwise
        // untouched.
        NullChecks.checkNotNullArgument(protocols, "protocols");
        if (isConscrypt(sslSocket)) {
            // Session tickets and the hostname are set only when a hostname is given. Application
            // protocols are set either way.
            if (hostname != null) {
                Conscrypt.setUseSessionTickets(sslSocket, true);
                Conscrypt.setHostname(sslSocket, hostname);
            }
            ProtocolConverter.INSTANCE.getClass();
            Object[] protocolNames = ProtocolConverter.Companion.toNames(protocols).toArray(new String[0]);
            if (protocolNames != null) {
                Conscrypt.setApplicationProtocols(sslSocket, (String[]) protocolNames);
                return;
            }
            throw new NullProtocolsException();
        }
    }
}
