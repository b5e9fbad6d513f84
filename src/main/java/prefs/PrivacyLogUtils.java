package prefs;

import app.util.TextBuilderUtils;

import app.ui.insets2.NodeEntry;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Set;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

import app.voice.command.ActionDepsBase;
import app.voice.command.ActionProvider;
import app.voice.command.SwipeRightAction;
import app.voice.command.AbstractVoiceAction;

import kotlin.jvm.internal.Intrinsics;

import text.format.StringMathUtils;


import kotlin.text.StringsKt;

import scroll.ScrollViewTopAction;

import nodeinfo.NodeWrapper;

public final class PrivacyLogUtils implements ActionProvider {
    public final int actionType;

    public PrivacyLogUtils(int actionType) {
        this.actionType = actionType;
    }

    /**
     * Priority is 5 (Log.WARN) only when i is 5, otherwise 3 (Log.DEBUG). A stack trace is
     * appended after a newline. An empty message logs nothing.
     */
    public static final void logChunked(int i, String message, Throwable th) {
        int priority;
        Intrinsics.checkParameterIsNotNull(message, "message");
        priority = 5;
        int i2 = 3;
        if (i != 5) {
            priority = i2;
        }
        if (th != null) {
            final StringBuilder appendString = TextBuilderUtils.concatStrings(message, "\n");
            final String stackTraceString = Log.getStackTraceString(th);
            appendString.append(stackTraceString);
            message = appendString.toString();
        }
        // Logs line by line, splitting lines longer than 4000 characters
        int length = message.length();
        int start = 0;
        while (start < length) {

            int index = StringsKt.indexOf(message, '\n', start, false);

            // A result of -1 makes the rest of the message one final line.
            if (index == -1) {
                index = length;
            }
            while (true) {
                // A chunk ends at the line end or 4000 characters on, whichever comes first. A
                // 9000-character line logs as 4000, 4000 and 1000.
                final int min = Math.min(index, start + 4000);
                final String chunk = message.substring(start, min);
                Intrinsics.checkExpressionValueIsNotNull(chunk, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                Log.println(priority, "OkHttp", chunk);
                // At the line end, start skips one character so the separator is not logged.
                // Mid-line, the next chunk resumes exactly at min.
                if (min >= index) {
                    start = min + 1;
                    break;
                }
                start = min;
            }
        }
    }

    /**
     * Uses level 1 compression. The stream is closed before the bytes are read, so the output is
     * finished. A Deflater passed into DeflaterOutputStream is not ended on close, hence the
     * finally.
     */
    public static byte[] deflate(byte[] data) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Deflater deflater = new Deflater(1);
        try (DeflaterOutputStream deflatorOutputStream = new DeflaterOutputStream(byteArrayOutputStream, deflater)) {
            deflatorOutputStream.write(data);
        } finally {
            deflater.end();
        }
        return byteArrayOutputStream.toByteArray();
    }

    public static final String getAppVersionName(Context context) {
        String versionName;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            versionName = packageInfo.versionName;

        } catch (Exception e) {
            Log.e("Privacy_PackageUtils", "Exception", e);
            versionName = "";
        }
        return versionName;
    }

    /**
     * Appends the default locale's toString, such as "en_US", as is.
     */
    public static String getPrivacyUrl() {
        StringBuilder sb = new StringBuilder();
        String locale = Locale.getDefault().toString();
        StringBuilder sb2 = new StringBuilder();
        sb2.append(locale);
        return (sb.append("https://privacy.vendor.example/app/").append(sb2.toString()).toString()).toString();
    }

    /**
     * Order matters: "zh_CN" is matched case-sensitively and first. The rest are lowercase
     * substring tests, so "zh_TW" gets the "tw" page. A locale matching none of these gets the
     * English page.
     */
    public static final String getEulaUrl(Context context) {
        String string = context.getResources().getConfiguration().locale.toString();
        if (string.contains("zh_CN")) {

            return "http://www.vendor.example/res/doc/eula/cn.html";
        }

        if (string.toLowerCase().contains("tw")) {

            return "http://www.vendor.example/res/doc/eula/tw.html";
        }

        if (string.toLowerCase().contains("ug")) {

            return "http://www.vendor.example/res/doc/eula/ug.html";
        }

        if (!string.toLowerCase().contains("bo")) {
            return "http://www.vendor.example/res/doc/eula/en.html";
        }

        return "http://www.vendor.example/res/doc/eula/bo_bt.html";
    }

    /**
     * True only when every bit of the mask is set, not just any of them.
     */
    public static final boolean hasSourceFlag(MotionEvent motionEvent, int i) {
        return (motionEvent.getSource() & i) == i;
    }

    /**
     * A null string gives an empty Bundle. For a repeated parameter only its first value is
     * stored.
     */
    public static final Bundle parseQueryToBundle(String uriString) {
        Bundle bundle = new Bundle();
        if (uriString != null) {
            Uri uri = Uri.parse(uriString);

            Set<String> queryParameterNames = uri.getQueryParameterNames();

            for (String name : queryParameterNames) {

                bundle.putString(name, uri.getQueryParameter(name));
            }
        }
        return bundle;
    }

    /**
     * Only sources with 4 to 7 direct children qualify. They need a title id under the source's
     * package plus both framework buttons. Grandchildren are not searched.
     */
    public static boolean isAlertDialog(AccessibilityEvent accessibilityEvent) {
        AccessibilityNodeInfo source = accessibilityEvent.getSource();
        if (source == null) {
            return false;
        }

        boolean result = false;
        int childCount = source.getChildCount();
        if (4 <= childCount && childCount < 8) {
            boolean alertTitle = false;
            boolean button1 = false;
            boolean button2 = false;

            for (int index = 0; index < childCount; index++) {

                AccessibilityNodeInfo child = source.getChild(index);
                if (child == null) {
                    continue;
                }

                if (TextUtils.equals(source.getPackageName() + ":id/tv_title", child.getViewIdResourceName())) {
                    alertTitle = true;
                } else {
                    if (TextUtils.equals(source.getPackageName() + ":id/alertTitle", child.getViewIdResourceName())) {
                        alertTitle = true;
                    } else {
                        if (TextUtils.equals("android:id/button1", child.getViewIdResourceName())) {
                            button1 = true;
                        } else {
                            if (TextUtils.equals("android:id/button2", child.getViewIdResourceName())) {
                                button2 = true;
                            }
                        }
                    }
                }
            }

            if (alertTitle && button1 && button2) {
                result = true;
            }
        }

        return result;
    }

    public static final byte[] readFully(int i, InputStream inputStream) throws IOException {
        byte[] buffer = new byte[i];
        int position = 0;
        // read may return fewer bytes than asked, so this loops until i bytes are in. An early end
        // of stream throws. i of 0 returns an empty array.
        while (position < i) {

            int read = inputStream.read(buffer, position, i - position);

            if (read < 0) {
                throw new IllegalStateException(StringMathUtils.appendIntToString(i, "Not enough bytes to read: "));
            }
            position += read;
        }
        return buffer;
    }

    /**
     * i is the exact compressed byte count and i2 the output capacity. Reads happen 2048 bytes at
     * a time and are not capped at i. The count must land exactly on i and the inflater must
     * finish, or this throws.
     */
    public static final byte[] inflateStream(FileInputStream fileInputStream, int i, int i2) throws IOException {
        Inflater inflater = new Inflater();
        try {
            byte[] output = new byte[i2];
            byte[] buffer = new byte[2048];
            int totalBytesRead = 0;
            int totalBytesWritten = 0;
            while (!inflater.finished() && !inflater.needsDictionary() && totalBytesRead < i) {
                int read = fileInputStream.read(buffer);
                if (read >= 0) {
                    Inflater inflater2 = inflater;
                    inflater2.setInput(buffer, 0, read);
                    try {
                        totalBytesWritten += inflater2.inflate(output, totalBytesWritten, i2 - totalBytesWritten);
                        totalBytesRead += read;
                    } catch (DataFormatException e) {
                        throw new IllegalStateException(e.getMessage());
                    }
                } else {
                    throw new IllegalStateException("Invalid zip data. Stream ended after " + totalBytesRead + " bytes. Expected " + i + " bytes");
                }
            }
            if (totalBytesRead != i) {
                throw new IllegalStateException("Didn't read enough bytes during decompression. expected=" + i + " actual=" + totalBytesRead);
            }
            if (inflater.finished()) {
                return output;
            }
            throw new IllegalStateException("Inflater did not finish");
        } finally {
            // Frees the inflater's native memory on every path, including the throws above.
            inflater.end();
        }
    }

    public static final long readLittleEndianLong(int i, InputStream inputStream) throws IOException {
        long j = 0;
        byte[] bytes = readFully(i, inputStream);
        for (int i2 = 0; i2 < i; i2++) {
            // Masking with 255 prevents sign extension. Bytes 0x34, 0x12 with i of 2 give 0x1234,
            // which is 4660.
            j += (long) (bytes[i2] & 255) << (i2 * 8);
        }
        return j;
    }

    public static final void writeLittleEndian(ByteArrayOutputStream stream, long j, int i) throws IOException {
        byte[] bytes = new byte[i];
        for (int i2 = 0; i2 < i; i2++) {
            // Writes the lowest i bytes of j, least significant first, and drops any higher bytes.
            // 4660 with i of 2 writes 0x34, 0x12.
            bytes[i2] = (byte) (((j >> (i2 * 8)) & 255) & 255);
        }
        stream.write(bytes);
    }

    public static final void writeShort(ByteArrayOutputStream byteArrayOutputStream, int i) throws IOException {
        // Values outside 0 to 65535 keep only their low 16 bits.
        writeLittleEndian(byteArrayOutputStream, i, 2);
    }

    @Override
    public AbstractVoiceAction createAction(ActionDepsBase actionDepsBase, NodeEntry entry) {
        // Only actionType 8 builds a swipe-right action. Every other value builds the
        // scroll-to-top action.
        switch (actionType) {
            case 8: {
                String label = entry.label;
                entry.node.info.getContentDescription();
                NodeWrapper node = entry.node;
                return new SwipeRightAction("ScrollRightNumAction", 2131821268, 2131821457, label, node);
            }
            default: {
                String label = entry.label;
                CharSequence contentDescription = entry.node.info.getContentDescription();
                NodeWrapper node = entry.node;
                return new ScrollViewTopAction("ScrollViewTopAction", 2131821270, label, 8192, 8192, node);
            }
        }
    }
}
