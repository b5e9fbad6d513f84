package theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ThemeUtilsTest {
    @Test
    public void readsTheThemeAndFallsBackWhereItSetsNothing() {
        Context context = RuntimeEnvironment.getApplication();
        assertNotNull(ThemeUtils.getThemeAttrDrawable(context, android.R.attr.selectableItemBackground));
        // An attribute that no theme sets, such as the preference rows' own ui-mode attribute.
        assertEquals(1, ThemeUtils.resolveInt(context, android.R.attr.autofillHints, 1));
        assertFalse(ThemeUtils.isDarkTheme());
    }

    @Test
    @Config(qualifiers = "night")
    public void nightModeIsTheDarkTheme() {
        assertTrue(ThemeUtils.isDarkTheme());
    }
}
