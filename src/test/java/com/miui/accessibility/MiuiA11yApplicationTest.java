/*
 * Checks that Robolectric boots the app's own Application subclass from the merged manifest, under
 * the expected package name, and that the label the package manager loads matches the app_name
 * string resource.
 */
package com.miui.accessibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MiuiA11yApplicationTest {
    @Test
    public void bootsTheAppFromItsManifestAndResources() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MiuiA11yApplication);
        assertEquals("com.miui.accessibility", app.getPackageName());
        assertEquals(app.getString(R.string.app_name),
                app.getApplicationInfo().loadLabel(app.getPackageManager()).toString());
    }
}
