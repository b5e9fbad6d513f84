/*
 * Checks DensityUtils against the Robolectric display. Converting dp to px is a plain multiply by
 * density, and the navigation bar height matches the platform's navigation_bar_height dimension. A
 * view needs its own inset padding only while its parent does not fit system windows.
 */
package floatwindow.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DensityUtilsTest {
    @Test
    public void convertsAndMeasuresTheNavigationBar() {
        Context context = RuntimeEnvironment.getApplication();
        float density = context.getResources().getDisplayMetrics().density;
        assertEquals(24f * density, DensityUtils.toPx(density, 24f), 0.001f);
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        assertEquals(context.getResources().getDimensionPixelSize(id), DensityUtils.getNavigationBarHeight(context));
    }

    @Test
    public void aViewPadsForTheBarsOnlyWhenItsWindowDoesNot() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(context);
        TextView panel = new TextView(context);
        root.addView(panel);
        // Only the parent's flag changes between the two checks, so the answer follows an
        // ancestor, not the view itself.
        root.setFitsSystemWindows(false);
        assertTrue(DensityUtils.shouldApplyInsets(panel));
        root.setFitsSystemWindows(true);
        assertFalse(DensityUtils.shouldApplyInsets(panel));
    }
}
