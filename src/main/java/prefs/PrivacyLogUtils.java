/*
 * A set of stateless static helpers: chunked logging, deflate and inflate, little-endian integer
 * reading and writing, app version and locale-based address lookup, URI query parsing, and an
 * alert-dialog test for accessibility events. The byte helpers build on one another:
 * readLittleEndianLong reads through readFully, and writeShort writes through writeLittleEndian.
 * The class also acts as an ActionProvider. Its only instance state is actionType, set once in the
 * constructor, which picks the kind of voice scroll action createAction builds for a node entry.
 */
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
    /**
     * In createAction, 8 builds a swipe-right action and every other value builds a scroll-to-top
     * action.
     */
    public final int actionType;

    public PrivacyLogUtils(int actionType) {
        this.actionType = actionType;
    }

    /**
     * Priority is 5 (Log.WARN) only when level is 5, otherwise 3 (Log.DEBUG). A stack trace is
     * appended after a newline. An empty message logs nothing.
     */
    public static final void logChunked(int level, String message, Throwable th) {
        int priority;
        Intrinsics.checkParameterIsNotNull(message, "message");
        priority = 5;
        if (level != 5) {
            priority = 3;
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

            // For "ab\ncd", start 0 finds index 2 and logs "ab". Start then moves to 3, skipping
            // the newline. The next search finds none, so index becomes length 5 and "cd" is
            // logged. A trailing newline produces no empty chunk.
            int index = StringsKt.indexOf(message, '\n', start, false);

            if (index == -1) {
                index = length;
            }
            while (true) {
                final int min = Math.min(index, start + 4000);
                final String chunk = message.substring(start, min);
                Intrinsics.checkExpressionValueIsNotNull(chunk, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                Log.println(priority, "OkHttp", chunk);
                if (min >= index) {
                    start = min + 1;
                    break;
                }
                // No newline is consumed here, so the next chunk starts at min. A 9000-character
                // line logs 4000, 4000 and then 1000 characters.
                start = min;
            }
        }
    }

    public static byte[] deflate(byte[] data) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Level 1 is Deflater.BEST_SPEED. Try-with-resources closes the stream before the finally
        // block runs, which finishes the compressed output. The deflater is passed in by the
        // caller, so closing the stream does not end it, and the explicit end frees its native
        // memory even when write throws.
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

            // Any lookup failure is logged and turned into an empty string rather than thrown.
            versionName = packageInfo.versionName;

        } catch (Exception e) {
            Log.e("Privacy_PackageUtils", "Exception", e);
            versionName = "";
        }
        return versionName;
    }

    public static String getPrivacyUrl() {
        StringBuilder sb = new StringBuilder();
        // The result is a fixed base address followed by the default locale's toString form, such
        // as en_US.
        String locale = Locale.getDefault().toString();
        StringBuilder sb2 = new StringBuilder();
        sb2.append(locale);
        return (sb.append("https://privacy.vendor.example/app/").append(sb2.toString()).toString()).toString();
    }

    public static final String getEulaUrl(Context context) {
        String string = context.getResources().getConfiguration().locale.toString();
        // Checks run in order and the first match wins. zh_CN is matched case-sensitively, and the
        // rest are substring matches on the lowercased locale text. So zh_TW picks the tw page,
        // and any locale containing none of the listed letters gets the English page.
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

    public static final boolean hasSourceFlag(MotionEvent motionEvent, int mask) {
        // Every bit in mask must be present in the event source, and a mask of 0 is always true.
        return (motionEvent.getSource() & mask) == mask;
    }

    public static final Bundle parseQueryToBundle(String uriString) {
        Bundle bundle = new Bundle();
        // A null string gives an empty Bundle. For a repeated key, getQueryParameter keeps only
        // the first value.
        if (uriString != null) {
            Uri uri = Uri.parse(uriString);

            Set<String> queryParameterNames = uri.getQueryParameterNames();

            for (String name : queryParameterNames) {

                bundle.putString(name, uri.getQueryParameter(name));
            }
        }
        return bundle;
    }

    public static boolean isAlertDialog(AccessibilityEvent accessibilityEvent) {
        AccessibilityNodeInfo source = accessibilityEvent.getSource();
        if (source == null) {
            return false;
        }

        boolean result = false;
        int childCount = source.getChildCount();
        // Only sources with 4 to 7 children are examined. A match needs a title under either of
        // two ids in the source's own package, plus both standard dialog button ids. Null and
        // unrelated children are skipped.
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

    public static final byte[] readFully(int length, InputStream inputStream) throws IOException {
        byte[] buffer = new byte[length];
        int position = 0;
        // read may return fewer bytes than asked, so this loops until length bytes are in. An
        // early end of stream throws. length of 0 returns an empty array.
        while (position < length) {

            // Asking for length - position bytes keeps each read from writing past the filled part
            // of buffer.
            int read = inputStream.read(buffer, position, length - position);

            if (read < 0) {
                throw new IllegalStateException(StringMathUtils.appendIntToString(length, "Not enough bytes to read: "));
            }
            position += read;
        }
        return buffer;
    }

    /**
     * compressedSize is the exact compressed byte count and outputSize the output capacity. Reads
     * happen 2048 bytes at a time and are not capped at compressedSize. The count must land exactly
     * on compressedSize and the inflater must finish, or this throws.
     */
    public static final byte[] inflateStream(FileInputStream fileInputStream, int compressedSize, int outputSize) throws IOException {
        Inflater inflater = new Inflater();
        try {
            byte[] output = new byte[outputSize];
            byte[] buffer = new byte[2048];
            int totalBytesRead = 0;
            int totalBytesWritten = 0;
            // The loop ends when the inflater finishes, needs a dictionary, or the byte count
            // reaches compressedSize. A stream that ends first throws below.
            while (!inflater.finished() && !inflater.needsDictionary() && totalBytesRead < compressedSize) {
                int read = fileInputStream.read(buffer);
                if (read >= 0) {
                    inflater.setInput(buffer, 0, read);
                    try {
                        // Output is written after the bytes already produced, into whatever
                        // capacity remains.
                        totalBytesWritten += inflater.inflate(output, totalBytesWritten, outputSize - totalBytesWritten);
                        totalBytesRead += read;
                    } catch (DataFormatException e) {
                        throw new IllegalStateException(e.getMessage());
                    }
                } else {
                    throw new IllegalStateException("Invalid zip data. Stream ended after " + totalBytesRead + " bytes. Expected " + compressedSize + " bytes");
                }
            }
            // With compressedSize 3000 and more data in the stream, reads of 2048 and 2048 give
            // 4096 and this throws. The count matches only when the stream supplies exactly 952
            // bytes on the second read or the inflater finishes right at 3000.
            if (totalBytesRead != compressedSize) {
                throw new IllegalStateException("Didn't read enough bytes during decompression. expected=" + compressedSize + " actual=" + totalBytesRead);
            }
            if (inflater.finished()) {
                // The whole outputSize array is returned, so any unused tail stays zero.
                return output;
            }
            throw new IllegalStateException("Inflater did not finish");
        } finally {
            inflater.end();
        }
    }

    public static final long readLittleEndianLong(int byteCount, InputStream inputStream) throws IOException {
        long value = 0;
        // readFully throws on an early end of stream, so a partial value is never returned.
        byte[] bytes = readFully(byteCount, inputStream);
        for (int index = 0; index < byteCount; index++) {
            // Masking with 255 prevents sign extension. Bytes 0x34, 0x12 with byteCount of 2 give
            // 0x1234, which is 4660.
            value += (long) (bytes[index] & 255) << (index * 8);
        }
        return value;
    }

    public static final void writeLittleEndian(ByteArrayOutputStream stream, long value, int byteCount) throws IOException {
        byte[] bytes = new byte[byteCount];
        for (int index = 0; index < byteCount; index++) {
            // Writes the lowest byteCount bytes of value, least significant first, and drops any
            // higher bytes. 4660 with byteCount of 2 writes 0x34, 0x12.
            bytes[index] = (byte) (((value >> (index * 8)) & 255) & 255);
        }
        stream.write(bytes);
    }

    public static final void writeShort(ByteArrayOutputStream byteArrayOutputStream, int value) throws IOException {
        // Only the low 16 bits are kept. 65537 writes 0x01, 0x00.
        writeLittleEndian(byteArrayOutputStream, value, 2);
    }

    @Override
    public AbstractVoiceAction createAction(ActionDepsBase actionDepsBase, NodeEntry entry) {
        // Both branches pass the entry's label and node into the action they build.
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
