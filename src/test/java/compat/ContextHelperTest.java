package compat;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContextHelperTest {
    @Test
    public void servicesAndScreensShareDeviceProtectedPreferences() {
        Application app = RuntimeEnvironment.getApplication();
        Context storage = ContextHelper.getStorageContext(app);
        assertTrue(storage.isDeviceProtectedStorage());

        // What one caller writes through the storage context, another one reads through it.
        PreferenceManager.getDefaultSharedPreferences(storage).edit()
                .putBoolean("pref_is_only_once_show_numbers", true).commit();
        Context again = ContextHelper.getStorageContext(storage);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(again)
                .getBoolean("pref_is_only_once_show_numbers", false));
    }
}
