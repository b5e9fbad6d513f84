// Stand-in for the speech SDK's com.xiaomi.ai.core.CertUrlProvider (not served by any registry):
// the address of the certificate service for an environment. The vendor's service can't be had, so
// the address comes from the system property "aivs.cert.url" (a run points it at this machine).
package com.xiaomi.ai.core;

public final class CertUrlProvider {
    private CertUrlProvider() {
    }

    public static String getCertUrl(int env) {
        return System.getProperty("aivs.cert.url", "http://localhost/cert/refresh") + "?env=" + env;
    }
}
