/*
 * Provides static helpers for twelve text movement granularity types, which reverse a direction or
 * pick a buffer size. Also provides helpers that build and log strings, plus a Supplier whose
 * product depends on the type given at construction. Type 0 yields the process uid and backs the
 * lazy uid in SdkGlobals. Any other type starts a background thread and returns a Handler on it.
 * The static methods share no state.
 */
package app.common;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import app.util.function.Supplier;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class TrackProvider implements Supplier {

    /**
     * 0 selects the uid, and every other value selects the handler-thread branch.
     */
    public final int type;

    public TrackProvider(int type) {
        this.type = type;
    }

    /**
     * Names map PREV_CHAR to 1 through NEXT_PAGE to 12, with PREV odd and NEXT even. Returns the
     * type that moves the other way over the same unit, so 1 gives 2 and 12 gives 11. A depth
     * outside 1 to 12 throws a NullPointerException.
     */
    public static final int toGranularityType(int depth) {
        switch (depth) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                {
                    // The depth's own name, split at "_": odd depths are PREV, even NEXT, and each
                    // pair shares one unit.
                    List list = Collections.unmodifiableList(Arrays.asList(depth % 2 == 1 ? "PREV" : "NEXT",
                            new String[] {"CHAR", "WORD", "SENT", "LINE", "PARA", "PAGE"}[(depth - 1) / 2]));
                    // For depth 3 the list is [PREV, WORD]; flipping the direction next gives
                    // NEXT_WORD and then type 4.
                    String direction = (String) list.get(0);
                    String prefix = "PREV";
                    // Swaps the direction: PREV becomes NEXT, while NEXT keeps the preset PREV.
                    if (direction.equals("PREV")) {
                        prefix = "NEXT";
                    }
                    String unit = (String) list.get(1);
                    // Capacity is the prefix plus one for the underscore plus the unit, e.g. 4 + 1
                    // + 4 = 9 for NEXT_WORD, so the builder never needs to grow.
                    int prefixLength = prefix.length() + 1;
                    int capacity = String.valueOf(unit).length() + prefixLength;
                    String name = new StringBuilder(capacity).append(prefix).append("_").append(unit)
                            .toString();
                    if (name == null) {
                        throw new NullPointerException("Name is null");
                    }
                    // The lookup follows the numbering in the method comment, so the result always
                    // has the opposite parity of depth.
                    int type;
                    if (name.equals("PREV_CHAR")) {
                        type = 1;
                    } else if (name.equals("NEXT_CHAR")) {
                        type = 2;
                    } else if (name.equals("PREV_WORD")) {
                        type = 3;
                    } else if (name.equals("NEXT_WORD")) {
                        type = 4;
                    } else if (name.equals("PREV_SENT")) {
                        type = 5;
                    } else if (name.equals("NEXT_SENT")) {
                        type = 6;
                    } else if (name.equals("PREV_LINE")) {
                        type = 7;
                    } else if (name.equals("NEXT_LINE")) {
                        type = 8;
                    } else if (name.equals("PREV_PARA")) {
                        type = 9;
                    } else if (name.equals("NEXT_PARA")) {
                        type = 10;
                    } else if (name.equals("PREV_PAGE")) {
                        type = 11;
                    } else {
                        if (!name.equals("NEXT_PAGE")) {
                            String message = "No enum constant com.miui.accessibility.ixsalix.action.input.TextMovementGranularityType."
                                    .concat(name);
                            throw new IllegalArgumentException(message);
                        }
                        type = 12;
                    }
                    return type;
                }
            default:
                throw null;
        }
    }

    /**
     * Odd depths get 512 and even depths 256, so 7 gives 512 and 8 gives 256. Any value outside 1
     * to 12 throws a NullPointerException, as toGranularityType does.
     */
    public static int getBufferSize(int depth) {
        switch (depth) {
            case 1:
                return 512;
            case 2:
                return 256;
            case 3:
                return 512;
            case 4:
                return 256;
            case 5:
                return 512;
            case 6:
                return 256;
            case 7:
                return 512;
            case 8:
                return 256;
            case 9:
                return 512;
            case 10:
                return 256;
            case 11:
                return 512;
            case 12:
                return 256;
            default:
                throw null;
        }
    }

    /**
     * Appends the five parts in order and returns the builder unfinished, so callers can append
     * more, such as the exception text that logError adds.
     */
    public static StringBuilder concatStrings(String str, String str2, String str3, String str4,
            String str5) {
        return new StringBuilder(str).append(str2)
                .append(str3)
                .append(str4)
                .append(str5);
    }

    /**
     * Both chars become Character keys. If firstKey equals secondKey, secondValue replaces firstValue.
     */
    public static void putPair(char firstKey, HashMap hashMap, String firstValue, char secondKey, String secondValue) {
        hashMap.put(firstKey, firstValue);
        hashMap.put(secondKey, secondValue);
    }

    /**
     * Mutates the caller's builder by appending the exception's toString, then logs at error level
     * under the tag as given, without the SdkLog prefix.
     */
    public static void logError(Exception exc, StringBuilder sb, String tag) {
        sb.append(exc.toString());
        Log.e(tag, sb.toString());
    }

    @Override // app.util.function.Supplier
    public Object get() {
        switch (this.type) {
            case 0:
                // Boxed so that the Supplier and the lazy holders can carry it as an Object.
                return Integer.valueOf(android.os.Process.myUid());
            default:
                // Each call starts a new thread named AITrack, and getLooper waits until that
                // started thread has its looper.
                HandlerThread handlerThread = new HandlerThread("AITrack");
                handlerThread.start();
                return new Handler(handlerThread.getLooper());
        }
    }
}
