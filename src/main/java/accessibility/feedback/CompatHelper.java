/*
 * Collects unrelated static helpers: array copying with null checks, Okio sink and source wrappers
 * for sockets, device and intent checks, a permission-dialog check that triggers back handling,
 * HTTP method and preference range tests, density debug logging gated by static fields, an upload
 * timing check and UTF-8 file reading. An instance also acts as an ActionProvider, choosing which
 * voice action to build from its type, and as a LifecycleListener whose start and stop callbacks
 * do nothing. The only state the static helpers share is the density fields, which isDensityActive
 * reads.
 */
package accessibility.feedback;

import lifecycle.LifecycleListener;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.preference.Preference;

import com.miui.accessibility.common.utils.AccessibilityUtils;

import okio.Okio;
import okio.RealBufferedSink;
import okio.Sink;
import okio.Source;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.net.Socket;
import java.nio.charset.Charset;

import miuix.preference.u_2;

import app.voice.command.ActionDepsBase;
import app.voice.command.ActionProvider;
import action.DoubleClickAction;
import app.voice.command.AbstractVoiceAction;

import app.ui.insets2.NodeEntry;

import kotlin.jvm.internal.Intrinsics;

import voice.action.SimpleCommandAction;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import reflect.ReflectUtil;

import nodeinfo.NodeWrapper;

import haptic.event.AlarmDialogHaptic;

public class CompatHelper implements LifecycleListener, ActionProvider {
    /**
     * Selects what createAction builds: 12 gives a double-click action, any other value a simple
     * command action.
     */
    public final int type;
    /**
     * isDensityActive reads this together with densityPackage and densityLevel; the static
     * defaults (0, null, 0) make it return false until they are set.
     */
    public static volatile float density;
    public static String densityPackage;
    public static int densityLevel;
    public static long densityTimestamp;
    public static long densityIntervalMillis = 1000;
    public static boolean densityEnabled;
    public static int densityCount;

    public CompatHelper(int type) {
        this.type = type;
    }

    public static final void copyBytes(byte[] src, int srcPos, byte[] dst, int dstPos, int length) {
        // Null arrays fail here, before arraycopy; bad indexes or lengths still fail inside
        // arraycopy.
        Intrinsics.checkParameterIsNotNull(src, "src");
        Intrinsics.checkParameterIsNotNull(dst, "dest");
        System.arraycopy(src, srcPos, dst, dstPos, length);
    }

    public static final RealBufferedSink createSocketSinkBuffer(Sink delegate) {
        Intrinsics.checkParameterIsNotNull(delegate, "$receiver");
        return new RealBufferedSink(delegate);
    }

    // Largest value among the first count entries, never below 0.
    public static short maxShort(short[] values, int count) {
        short max = 0;
        // A count above values.length throws; a count of 0 or less returns 0. E.g. {3, 9, -2} with
        // count 2 gives 9.
        for (int i = 0; i < count; i++) {
            short v = values[i];
            if (v > max) {
                max = v;
            }
        }
        return max;
    }

    /**
     * Returns 1 only when Build.DEVICE equals one of the two names below, else 0.
     */
    public static int isCruxOrVenus() {
        String device = Build.DEVICE;
        if (device.equals("crux") || device.equals("venus")) {
            return 1;
        }
        return 0;
    }

    public static boolean rejectDialogAndClick(int currentMode, AccessibilityEvent event, AccessibilityNodeInfo node) {
        if (node == null) {
            return false;
        }
        CharSequence packageName = node.getPackageName();
        // Only nodes from that one package are handled; any other package returns false with no
        // haptic call.
        if (!TextUtils.equals("com.lbe.security.miui", packageName)) {
            return false;
        }
        CharSequence eventText = AccessibilityUtils.getEventTextOrDescription(event);
        if (!TextUtils.isEmpty(eventText)) {
            String text = eventText.toString();
            // When the event text contains this literal, back handling runs with currentMode and
            // the method returns true.
            if (text.contains("拒绝")) {
                AlarmDialogHaptic.getInstance().handleBack(currentMode);
                return true;
            }
        }
        return false;
    }

    @Override
    public AbstractVoiceAction createAction(ActionDepsBase deps, NodeEntry entry) {
        // The default branch comes first in the switch but applies to every type other than 12.
        switch (this.type) {
            default:
                String label = entry.label;
                CharSequence contentDescription = entry.node.info.getContentDescription();
                NodeWrapper node = entry.node;
                return new SimpleCommandAction("SWITCH_OFF", 2131821350, label, node);
            case 12:
                String label2 = entry.label;
                entry.node.info.getContentDescription();
                NodeWrapper node2 = entry.node;
                return new DoubleClickAction("DoubleClickViewAction", 2131820804, 2131821457, label2, node2);
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    /**
     * False whenever the error has no cause or no message. Only then is the message passed to
     * StringsKt.contains.
     */
    public static final boolean isGetsocknameFailure(AssertionError e) {
        Throwable cause = e.getCause();
        if (cause == null) return false;
        String msg = e.getMessage();
        if (msg == null) return false;
        // Case-sensitive match (ignoreCase false) on the error's own message, not on the cause's
        // message.
        return StringsKt.contains(msg, "getsockname failed", false);
    }

    public static boolean isSeekPreferenceInRange(Preference pref) {
        if (!(pref instanceof u_2)) {
            return false;
        }
        int state = ((u_2) pref).g();
        // True only for g() values 1 through 4; 0 and 5 both give false.
        return state > 0 && state < 5;
    }

    public static boolean isDensityActive() {
        if (densityLevel > 0) {
            return true;
        }
        // A non-negative density alone is not enough; densityPackage must also be non-null and
        // non-empty.
        if (density >= 0 && !TextUtils.isEmpty(densityPackage)) {
            return true;
        }
        return false;
    }

    public static boolean shouldUploadRecord(Context context) {
        long now = System.currentTimeMillis();
        long lastUpload = context.getSharedPreferences("record_sp", 0).getLong("last_upload_record_time", 0L);
        // A missing key reads as 0, so the first check is true; with a stored 5000 and now 5000,
        // delta is 0 and it returns false.
        long delta = now - Long.valueOf(lastUpload);
        return delta > 0L;
    }

    // Reads the MIUI-specific intent flags via reflection and tests bit 0x10.
    public static boolean hasMiuiFlag(Intent intent) {
        // Stays 0 when intent is null or the reflective call fails, which makes the result false.
        int flags = 0;
        if (intent != null) {
            try {
                flags = (Integer) ReflectUtil.invokeMethod(Intent.class, intent, "getMiuiFlags", new Class[0]);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                Log.e("IntentUtils", " getMiuiFlags error: " + e);
            }
        }
        // E.g. flags 0x12 has bit 0x10 set and returns true; 0x0F returns false.
        boolean has = (flags & 16) != 0;
        return has;
    }

    public static final boolean isBodyMethod(String method) {
        Intrinsics.checkParameterIsNotNull(method, "method");
        // Exact, case-sensitive comparison: only GET and HEAD return false, so "get" returns true.
        return !method.equals("GET") && !method.equals("HEAD");
    }

    public static void logDensity(String msg) {
        if (CompatHelper.isDensityActive()) {
            Log.d("AutoDensity", msg);
        }
    }

    public static String readFileToString(File file) throws IOException {
        Charset charset = Charsets.UTF_8;
        Intrinsics.checkNotNullParameter(charset, "charset");
        // If the file cannot be opened the constructor throws before the try, so there is no
        // reader to close.
        Reader reader = new InputStreamReader(new FileInputStream(file), charset);
        String text;
        try {
            StringWriter writer = new StringWriter();
            char[] buffer = new char[8192];
            int count = reader.read(buffer);
            // read returns -1 at end of stream; an empty file yields an empty string.
            while (count >= 0) {
                writer.write(buffer, 0, count);
                count = reader.read(buffer);
            }
            text = writer.toString();
            Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        } catch (Throwable e) {
            // Any failure closes the reader with the error passed along, then rethrows that same
            // error.
            try {
                throw e;
            } finally {
                HapticEventHandler.closeFinally(reader, e);
            }
        }
        HapticEventHandler.closeFinally(reader, null);
        return text;
    }

    public static final Sink createSinkForSocket(Socket socket) throws IOException {
        // One timeout per socket is shared by the wrapper and the inner writer. Throws IOException
        // if the socket is closed, unconnected or its output is shut down.
        return Okio.sink(socket);
    }

    public static final Source createSourceForSocket(Socket socket) throws IOException {
        // Read-side counterpart of createSinkForSocket, which Okio builds from the socket's input.
        return Okio.source(socket);
    }

}
