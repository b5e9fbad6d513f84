package identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdProviderTest {
    public static class IdService {
        public String id(Context context) {
            return "id-of-" + context.getPackageName();
        }

        public String broken(Context context) {
            throw new IllegalStateException("service died");
        }
    }

    @After
    public void forget() {
        DeviceIdProvider.sProvider = null;
        DeviceIdProvider.sSupplier = null;
    }

    @Test
    public void theIdComesFromTheSystemServiceWhereThereIsOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertNull(DeviceIdProvider.getDeviceId(context));

        DeviceIdProvider.sProvider = new IdService();
        DeviceIdProvider.sSupplier = IdService.class.getMethod("id", Context.class);
        assertEquals("id-of-com.miui.accessibility", DeviceIdProvider.getDeviceId(context));

        DeviceIdProvider.sSupplier = IdService.class.getMethod("broken", Context.class);
        assertNull(DeviceIdProvider.getDeviceId(context));
    }
}
