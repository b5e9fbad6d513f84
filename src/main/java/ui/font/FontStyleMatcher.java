/*
 * Picks the font in a family whose weight and slant lie nearest a style bit mask, where bit value
 * 1 asks for bold and 2 for italic.
 */
package ui.font;

import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;

public final class FontStyleMatcher extends FontLookupBase {
    public static Font findBestFont(FontFamily family, int style) {
        FontStyle desired = new FontStyle((style & 1) != 0 ? FontStyle.FONT_WEIGHT_BOLD : FontStyle.FONT_WEIGHT_NORMAL, (style & 2) != 0 ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT);
        Font best = family.getFont(0);
        int bestDistance = styleDistance(desired, best.getStyle());
        // Ties keep the earlier font, because only a strictly smaller distance replaces the best
        // one.
        for (int i = 1; i < family.getSize(); i++) {
            Font candidate = family.getFont(i);
            int dist = styleDistance(desired, candidate.getStyle());
            if (dist < bestDistance) {
                best = candidate;
                bestDistance = dist;
            }
        }
        return best;
    }

    /**
     * Each 100 of weight difference costs 1, rounded down, and a slant mismatch costs 2; bold
     * italic against normal upright scores 300/100 + 2 = 5.
     */
    public static int styleDistance(FontStyle a, FontStyle b) {
        return (Math.abs(a.getWeight() - b.getWeight()) / 100) + (a.getSlant() == b.getSlant() ? 0 : 2);
    }
}
