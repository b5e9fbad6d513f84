/*
 * Holds two fixed sets of Android package names, filled once by static initializers when the class
 * is first used: systemPackages with 50 entries and shoppingPackages with 8. Callers test
 * membership with contains, an exact and case-sensitive string match, so a name that differs in
 * case or carries an extra suffix is not found. Both sets are public, mutable and shared by every
 * caller, so any code can add or remove entries at run time. HashSet keeps no iteration order and
 * does no synchronisation across threads.
 */
package app.packages;

import java.util.HashSet;

public final class PackageLists {

    /**
     * Declared before its static block; Java runs static field initializers and static blocks in
     * source order, so the set already exists when the adds below run.
     */
    public static final HashSet<String> systemPackages = new HashSet<>();

    static {

        systemPackages.add("com.miui.notification");
        systemPackages.add("com.miui.yellowpage");
        systemPackages.add("com.miui.mishare.connectivity");
        systemPackages.add("com.miui.backup");
        // Carries a colon suffix after the package name, so it matches only a lookup string with
        // that same suffix, never the bare package name.
        systemPackages.add("com.miui.notification:remote");
        systemPackages.add("com.miui.aod");
        systemPackages.add("com.milink.service");
        systemPackages.add("com.xiaomi.mirror");
        systemPackages.add("com.xiaomi.account");
        systemPackages.add("com.miui.newhome");
        systemPackages.add("com.android.settings");
        systemPackages.add("com.miui.home");
        systemPackages.add("com.android.deskclock");
        systemPackages.add("com.miui.weather2");
        systemPackages.add("com.miui.gallery");
        systemPackages.add("com.android.thememanager");
        systemPackages.add("com.android.calendar");
        systemPackages.add("com.miui.securitycenter");
        systemPackages.add("com.android.contacts");
        systemPackages.add("com.android.mms");
        systemPackages.add("com.miui.bugreport");
        systemPackages.add("com.android.camera");
        systemPackages.add("com.miui.calculator");
        systemPackages.add("com.android.email");
        systemPackages.add("com.android.soundrecorder");
        systemPackages.add("com.miui.screenrecorder");
        systemPackages.add("com.miui.compass");
        systemPackages.add("com.android.providers.downloads.ui");
        systemPackages.add("com.miui.voiceassist");
        systemPackages.add("com.miui.virtualsim");
        systemPackages.add("com.miui.huanji");
        systemPackages.add("com.xiaomi.smarthome");
        systemPackages.add("com.android.fileexplorer");
        systemPackages.add("com.miui.miservice");
        systemPackages.add("com.mi.health");
        systemPackages.add("com.miui.notes");
        systemPackages.add("com.duokan.reader");
        systemPackages.add("com.xiaomi.vipaccount");
        systemPackages.add("com.xiaomi.jr");
        systemPackages.add("com.android.quicksearchbox");
        systemPackages.add("com.miui.cloudservice");
        systemPackages.add("com.android.systemui");
        systemPackages.add("com.miui.accessibility");
        systemPackages.add("com.lbe.security.miui");
        systemPackages.add("com.android.updater");
        systemPackages.add("com.xiaomi.misettings");
        systemPackages.add("com.android.phone");
        systemPackages.add("com.android.incallui");
        systemPackages.add("com.mfashiongallery.emag");
        // Has no com. prefix; every entry is matched exactly as written.
        systemPackages.add("miui.systemui.plugin");
    }

    /**
     * The static block that fills this set must stay after this declaration, because Java rejects
     * a use of a static field by simple name before its declaration.
     */
    public static final HashSet<String> shoppingPackages = new HashSet<>();

    static {

        shoppingPackages.add("com.eg.android.AlipayGphone");// 支付宝
        shoppingPackages.add("com.jingdong.app.mall");// 京东
        shoppingPackages.add("com.sankuai.meituan");// 美团
        shoppingPackages.add("com.taobao.taobao");// 淘宝
        shoppingPackages.add("com.tencent.mm");// 微信
        shoppingPackages.add("com.xiaomi.market");// 小米应用商店
        shoppingPackages.add("com.xiaomi.shop");// 小米商城
        shoppingPackages.add("com.xiaomi.youpin");// 小米有品
    }
}
