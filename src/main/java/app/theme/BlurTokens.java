/*
 * Builds, once at class load, a light and a dark MaterialToken for the extra-heavy blur from the
 * matching BlurTokenValues entries, and pairs them into blurTokens. Each token takes a name string
 * and a mode string, the values' blur radius and alpha, and the color and position arrays when
 * colors exist. The same steps then build a heavy light and dark pair.
 */
package app.theme;

import tokens.BlurTokenValues;

import miuix.theme.token.MaterialDayNightToken;
import miuix.theme.token.MaterialToken;

/**
 * 模糊效果Token集合
 *
 * @see BlurTokenValues
 */
@Deprecated
public final class BlurTokens {

    /**
     * 超重模糊
     */
    @Deprecated
    public static final MaterialDayNightToken blurTokens;

    static {
        // Every token is constructed with 10. The fixed values written to d and to l through p are
        // the same for all four tokens in this block.
        MaterialToken extraHeavyLight = new MaterialToken(10);
        extraHeavyLight.b = "blur-extraheavy";
        extraHeavyLight.c = "light";
        BlurTokenValues extraHeavyLightValues = BlurTokenValues.extraHeavyLight;
        extraHeavyLight.d = 1;
        extraHeavyLight.e = extraHeavyLightValues.blurRadius;
        extraHeavyLight.f = extraHeavyLightValues.alpha;
        extraHeavyLight.g = null;
        int[] extraHeavyLightColors = extraHeavyLightValues.colors;
        // When colors is null, h is set to 0 and i, j and k are left unassigned. Otherwise h is 1,
        // and colors and positions are assigned by reference, not copied.
        if (extraHeavyLightColors != null) {
            extraHeavyLight.h = 1;
            extraHeavyLight.i = extraHeavyLightColors;
            extraHeavyLight.j = extraHeavyLightValues.positions;
            extraHeavyLight.k = null;
        } else {
            extraHeavyLight.h = 0;
        }
        extraHeavyLight.l = 1;
        extraHeavyLight.m = 1;
        extraHeavyLight.n = 1;
        extraHeavyLight.o = 0;
        extraHeavyLight.p = 66;
        MaterialToken extraHeavyDark = new MaterialToken(10);
        extraHeavyDark.b = "blur-extraheavy";
        extraHeavyDark.c = "dark";
        BlurTokenValues extraHeavyDarkValues = BlurTokenValues.extraHeavyDark;
        extraHeavyDark.d = 1;
        extraHeavyDark.e = extraHeavyDarkValues.blurRadius;
        extraHeavyDark.f = extraHeavyDarkValues.alpha;
        extraHeavyDark.g = null;
        int[] extraHeavyDarkColors = extraHeavyDarkValues.colors;
        if (extraHeavyDarkColors != null) {
            extraHeavyDark.h = 1;
            extraHeavyDark.i = extraHeavyDarkColors;
            extraHeavyDark.j = extraHeavyDarkValues.positions;
            extraHeavyDark.k = null;
        } else {
            extraHeavyDark.h = 0;
        }
        extraHeavyDark.l = 1;
        extraHeavyDark.m = 1;
        extraHeavyDark.n = 1;
        extraHeavyDark.o = 0;
        extraHeavyDark.p = 66;
        // As a static final field, blurTokens must be assigned exactly once in this block. The
        // light token is the first constructor argument and the dark token the second.
        blurTokens = new MaterialDayNightToken(extraHeavyLight, extraHeavyDark);

        // 重模糊：构建后未被使用
        MaterialToken heavyLight = new MaterialToken(10);
        heavyLight.b = "blur-heavy";
        heavyLight.c = "light";
        // Reads the heavy entries instead of the extra-heavy ones, but is otherwise filled in the
        // same order as above.
        BlurTokenValues heavyLightValues = BlurTokenValues.heavyLight;
        heavyLight.d = 1;
        heavyLight.e = heavyLightValues.blurRadius;
        heavyLight.f = heavyLightValues.alpha;
        heavyLight.g = null;
        int[] heavyLightColors = heavyLightValues.colors;
        if (heavyLightColors != null) {
            heavyLight.h = 1;
            heavyLight.i = heavyLightColors;
            heavyLight.j = heavyLightValues.positions;
            heavyLight.k = null;
        } else {
            heavyLight.h = 0;
        }
        heavyLight.l = 1;
        heavyLight.m = 1;
        heavyLight.n = 1;
        heavyLight.o = 0;
        heavyLight.p = 66;
        MaterialToken heavyDark = new MaterialToken(10);
        heavyDark.b = "blur-heavy";
        heavyDark.c = "dark";
        BlurTokenValues heavyDarkValues = BlurTokenValues.heavyDark;
        heavyDark.d = 1;
        heavyDark.e = heavyDarkValues.blurRadius;
        heavyDark.f = heavyDarkValues.alpha;
        heavyDark.g = null;
        int[] heavyDarkColors = heavyDarkValues.colors;
        if (heavyDarkColors != null) {
            heavyDark.h = 1;
            heavyDark.i = heavyDarkColors;
            heavyDark.j = heavyDarkValues.positions;
            heavyDark.k = null;
        } else {
            heavyDark.h = 0;
        }
        heavyDark.l = 1;
        heavyDark.m = 1;
        heavyDark.n = 1;
        heavyDark.o = 0;
        heavyDark.p = 66;
    }

}
