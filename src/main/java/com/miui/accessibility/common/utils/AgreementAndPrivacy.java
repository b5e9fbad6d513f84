package com.miui.accessibility.common.utils;

import java.util.Locale;

/**
 * Addresses of the user agreement and the privacy policy that the consent screens link, in the
 * device's language.
 */
public final class AgreementAndPrivacy {
    private AgreementAndPrivacy() {
    }

    public static String getUserAgreement() {
        return "http://www.vendor.example/res/doc/eula/" + (Locale.CHINA.equals(Locale.getDefault()) ? "cn" : "en") + ".html";
    }

    public static String getPrivacyPolicy() {
        return "https://privacy.vendor.example/app/" + Locale.getDefault();
    }
}
