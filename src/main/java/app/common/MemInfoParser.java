/*
 * Each invoke call parses one /proc/meminfo style line into a shared HashMap, so DeviceUtil can
 * feed it a whole line sequence. Used as a Supplier, the same stored object is instead cast to
 * OcrAbility and wrapped in a ClientStub. The constructor argument must therefore be a HashMap or
 * an OcrAbility, matching the interface the caller uses.
 */
package app.common;

import app.ai.ocr.ClientStub;
import app.ai.ocr.OcrAbility;
import kotlin.jvm.functions.Function1;
import app.util.function.Supplier;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MemInfoParser implements Function1, Supplier {
    public final Object memInfoMap;

    public MemInfoParser(Object obj) {
        this.memInfoMap = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        HashMap hashMap = (HashMap) this.memInfoMap;
        String line = (String) obj;
        Intrinsics.checkNotNullParameter(line, "line");

        String[] delimiters = {":"};
        String delimiter = delimiters[0];
        List list;
        if (delimiter.length() == 0) {
            list = StringsKt.split(line, delimiters, false, 0);
        } else {
            list = StringsKt.split(line, new String[]{delimiter}, false, 0);
        }
        // A line without a colon yields one part and is skipped. When a line has extra colons,
        // only the first two parts are read.
        if (list.size() >= 2) {
            String key = StringsKt.trim((String) list.get(0)).toString();
            String value = StringsKt.trim((String) list.get(1)).toString();
            // The trimmed value is split at runs of whitespace so the unit drops away. For
            // example, "MemTotal:   8000000 kB" gives key MemTotal, value "8000000 kB" and tokens
            // [8000000, kB].
            Pattern compile = Pattern.compile("\\s+");
            Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
            Intrinsics.checkNotNullParameter(value, "input");
            StringsKt.requireNonNegativeLimit(0);
            Matcher matcher = compile.matcher(value);
            List singletonList;
            // With no whitespace the whole value is one token. An empty value gives [""], which
            // parseInt rejects.
            if (!matcher.find()) {
                singletonList = CollectionsKt.listOf(value.toString());
            } else {
                ArrayList arrayList = new ArrayList<>(10);
                int i = 0;
                do {
                    arrayList.add(
                        value.subSequence(i, matcher.start())
                            .toString());
                    i = matcher.end();
                } while (matcher.find());
                arrayList.add(value.subSequence(i, value.length())
                        .toString());
                singletonList = arrayList;
            }
            String amount = (String) singletonList.get(0);
            try {
                // A malformed amount, or one beyond the int range, throws NumberFormatException,
                // which is logged under the DeviceUtil tag, and the key is left out of the map.
                hashMap.put(key, Integer.parseInt(amount));
                Intrinsics.areEqual(key, "MemAvailable");
            } catch (NumberFormatException e) {
                SdkLog.logError("DeviceUtil", "readMemInfo parse " + line + " error. "
                    + e.getMessage());
            }
        }
        // Unit is returned only to satisfy Function1, and the results live in the map.
        return Unit.INSTANCE;
    }

    @Override // app.util.function.Supplier
    public Object get() {
        return new ClientStub((OcrAbility) this.memInfoMap);
    }
}
