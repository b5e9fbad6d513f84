/*
 * Builds the language pickers for interpretation and reads strings in a chosen language. The
 * static block fixes a build-dependent list of locale codes once. getLanguageOptions pairs that
 * list with a localized display-name array and returns two LanguageOption entries, each marking
 * the code currently saved in SiConfig. getLocalizedName switches the app's resources to a given
 * locale to read one string in that language, then puts the default locale back through
 * resetLocale.
 */
package app.si;

import logging.Logger2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import app.crash.CrashHandler;

import device.AppFlags;

import java.util.Locale;

public final class LanguageHelper {

    /**
     * Codes in language-REGION form; a code's position here is also its position in the
     * display-name array and in LanguageOption.selectedIndex, so the display-name array needs at
     * least as many entries.
     */
    public static String[] supportedLanguages;

    /**
     * Data for one picker: parallel label and code arrays, the position of the saved code, and
     * that code's display name, which is empty when the code was not found.
     */
    public static final class LanguageOption {
        public final String[] displayNames;
        public final String[] languageCodes;
        public final String label;
        public final int selectedIndex;

        public LanguageOption(String[] displayNames, String[] languageCodes, int selectedIndex, String label) {
            this.displayNames = displayNames;
            this.languageCodes = languageCodes;
            this.selectedIndex = selectedIndex;
            this.label = label;
        }
    }

    static {
        // Global builds offer 31 codes and other builds 29, in a different order; only the global
        // list has zh-TW and hu-HU.
        if (AppFlags.isGlobalBuild) {
            supportedLanguages = new String[]{"az-AZ", "ms-MY", "cs-CZ", "de-DE", "en-US", "es-ES", "fr-FR", "id-ID", "it-IT", "nl-NL", "uz-UZ", "pl-PL", "pt-PT", "ro-RO", "sk-SK", "vi-VN", "tr-TR", "el-GR", "kk-KZ", "ru-RU", "ar-EG", "hi-IN", "th-TH", "my-MM", "ko-KR", "ja-JP", "zh-CN", "zh-HK", "zh-TW", "fil-PH", "hu-HU"};
        } else {
            supportedLanguages = new String[]{"zh-CN", "en-US", "de-DE", "ru-RU", "fr-FR", "ko-KR", "pt-PT", "ja-JP", "es-ES", "it-IT", "hi-IN", "id-ID", "ar-EG", "zh-HK", "pl-PL", "sk-SK", "cs-CZ", "ms-MY", "th-TH", "tr-TR", "vi-VN", "kk-KZ", "ro-RO", "fil-PH", "uz-UZ", "az-AZ", "nl-NL", "el-GR", "my-MM"};
        }
    }

    /**
     * Element 0 describes the other party's language and element 1 the user's own.
     */
    public static LanguageOption[] getLanguageOptions() {
        String [] displayNames;
        Context context = CrashHandler.getInstance().context;
        String[] codes = supportedLanguages;
        if (context == null) {
            Logger2.warn("SiLanguageHelper", "context is null");
            // With no context, both options get label arrays of nulls of the right length, index 0
            // and an empty label, so callers can still index them.
            return new LanguageOption[]{new LanguageOption(new String[codes.length], codes, 0, ""), new LanguageOption(new String[codes.length], codes, 0, "")};
        }
        String otherLang = SiConfig.getInstance(context).getOtherLanguage();
        String selfLang = SiConfig.getInstance(context).getSelfLanguage();
        Logger2.info("SiLanguageHelper", "otherLang -- " + otherLang + "; selfLang -- " + selfLang);
        // display names, index-aligned with supportedLanguages
        if (AppFlags.isGlobalBuild) {
            displayNames = context.getResources().getStringArray(2130903068);
        } else {
            displayNames = context.getResources().getStringArray(2130903067);
        }
        String selfLabel = "";
        String otherLabel = "";
        int currentSelectLangIndex = 0;
        int otherLangIndex = 0;
        // A saved code that matches nothing leaves its index at 0 and its label empty, so the
        // picker falls back to the first entry. With the defaults en-US and zh-CN, a non-global
        // build gets other index 1 and self index 0, and a global build gets 4 and 26.
        for (int i = 0; i < codes.length; i++) {
            String code = codes[i];
            if (TextUtils.equals(code, otherLang)) {
                otherLabel = displayNames[i];
                otherLangIndex = i;
            }
            if (TextUtils.equals(code, selfLang)) {
                selfLabel = displayNames[i];
                currentSelectLangIndex = i;
            }
        }
        return new LanguageOption[]{new LanguageOption(displayNames, codes, otherLangIndex, otherLabel), new LanguageOption(displayNames, codes, currentSelectLangIndex, selfLabel)};
    }

    /**
     * Returns empty for a null context, or for a null code or one without a hyphen, because split
     * then yields one part and split[1] throws inside the try.
     */
    public static String getLocalizedName(Context context, String str) {
        String country;
        String language;
        if (context == null) {
            return "";
        }
        try {
            // For example, zh-HK becomes language zh and country HK; any third segment is ignored.
            String[] split = str.split("-");
            language = split[0];
            country = split[1];
        } catch (Exception e) {
            return "";
        }
        PackageManager packageManager = context.getApplicationContext().getPackageManager();
        String packageName = context.getPackageName();
        Locale locale = new Locale(language, country);
        Resources resources = null;
        try {
            resources = packageManager.getResourcesForApplication(packageName);
            Configuration configuration = resources.getConfiguration();
            // The locale is changed on this Resources object in place, so it stays changed until
            // resetLocale runs.
            configuration.locale = locale;
            resources.updateConfiguration(configuration, null);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (resources == null) {
            resetLocale(resources);
            return "";
        }
        // The finally block restores the default locale after a successful read and after a failed
        // one.
        try {
            return resources.getString(2131821301);
        } catch (Exception e) {
            return "";
        } finally {
            resetLocale(resources);
        }
    }

    /**
     * Sets the device default locale back on the given resources; it needs a non-null argument.
     */
    public static void resetLocale(Resources resources) {
        Configuration configuration = resources.getConfiguration();
        configuration.locale = Locale.getDefault();
        resources.updateConfiguration(configuration, null);
    }
}
