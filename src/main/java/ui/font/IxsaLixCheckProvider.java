/*
 * Serves two roles: as a Supplier it builds a new ServiceConnector for a fixed AI core service
 * component on every get call, and as MainExecutor.ErrorPolicy it asks for errors to be rethrown
 * only while IxsaLixAccessibilityService reports it is running.
 */
package ui.font;

import accessibility.node.MainExecutor;
import app.util.function.Supplier;
import service.connector.ServiceConnector;

import android.content.ComponentName;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

public final class IxsaLixCheckProvider implements Supplier, MainExecutor.ErrorPolicy {
    @Override 
    public boolean shouldRethrow() {
        return IxsaLixAccessibilityService.isServiceRunning();
    }

    @Override
    public Object get() {
        // No connector is reused, so each caller gets its own instance.
        return new ServiceConnector(new ComponentName("com.xiaomi.aiservice", "com.xiaomi.aiservice.core.AICoreService"));
    }

    public static String concatThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    public static void convertCodePoints(int first, int second, int third, int fourth, int fifth) {
        String.valueOf(Character.toChars(first));
        String.valueOf(Character.toChars(second));
        String.valueOf(Character.toChars(third));
        String.valueOf(Character.toChars(fourth));
        String.valueOf(Character.toChars(fifth));
    }
}
