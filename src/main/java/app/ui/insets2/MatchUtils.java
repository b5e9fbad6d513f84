package app.ui.insets2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.pinyin.PinyinConverter;
import index.file.IndexReader;
import index.file.IndexUtils;
import voice.action.HideOverlayAction;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Scoring helpers that compare spoken text against on-screen candidates. Scores run from 0 to 1,
 * and 1 means an exact match.
 */
public final class MatchUtils {

    static {
        Pattern.compile("\\w+");
    }

    /**
     * Keeps the candidate with the strictly highest similarity. On a tie, the earliest one in the
     * set's insertion order wins. If nothing scores above 0, the result is score 0, an empty
     * string and UNKNOWN.
     */
    public static BestMatch.BestMatchValue findBestMatch(MatchCandidate matchCandidate, LinkedHashSet linkedHashSet) {
        float f2 = 0.0f;
        String str = "";
        AppSource appSource = AppSource.UNKNOWN;
        Iterator it = linkedHashSet.iterator();
        while (it.hasNext()) {
            MatchCandidate matchCandidate2 = (MatchCandidate) it.next();
            // NUMBER candidates are left out while the overlay is hidden.
            if (matchCandidate2.source != AppSource.NUMBER || !HideOverlayAction.overlayHidden) {
                float similarity = similarity(matchCandidate, matchCandidate2);
                if (similarity > f2) {
                    appSource = matchCandidate2.source;
                    str = matchCandidate2.text.normalize();
                    f2 = similarity;
                }
            }
        }
        BestMatch.BestMatchValue value = new BestMatch.BestMatchValue();
        value.score = f2;
        // This trips when the winning candidate's raw text is null, because normalize() then
        // returns null.
        if (str == null) {
            throw new NullPointerException("Null bestMatchString");
        }
        value.bestMatch = str;
        if (appSource == null) {
            throw new NullPointerException("Null source");
        }
        value.source = appSource;
        return value;
    }

    /**
     * Only converts when the default locale language is "zh". Otherwise the input comes back
     * unchanged, including null or empty input.
     */
    public static String convertToPinyin(String input) {
        if (!"zh".equals(Locale.getDefault().getLanguage()) || TextUtils.isEmpty(input)) {
            return input;
        }
        StringBuilder sb = new StringBuilder();
        CompatHelper helper;
        // The helper instance is read under the class lock, and its context is used to look up the
        // converter.
        synchronized (CompatHelper.class) {
            helper = CompatHelper.instance;
        }
        Context context = (Context) helper.target;
        PinyinConverter converter = (PinyinConverter) PinyinConverter.PROVIDER.get(context);
        ArrayList arrayList = new ArrayList();
        if (!TextUtils.isEmpty(input)) {
            int length = input.length();
            StringBuilder sb2 = new StringBuilder();
            // Type of the pending run in sb2. 1 is chars below 256, 2 is pinyin, 3 is other text,
            // and 4 is U+0900..U+097F. A change of type flushes the run first.
            int i = 1;
            for (int i2 = 0; i2 < length; i2++) {
                char charAt = input.charAt(i2);
                // A space ends the current run and becomes its own type-3 segment, so spaces are
                // kept in the output.
                if (charAt == ' ') {
                    if (sb2.length() > 0) {
                        PinyinConverter.flushSegment(sb2, arrayList, i);
                    }
                    String valueOf = String.valueOf(charAt);
                    arrayList.add(new PinyinConverter.Segment(3, valueOf, valueOf));
                    i = 3;
                } else if (charAt >= 256) {
                    // U+3007 is mapped straight to "ling" without a dictionary lookup.
                    if (charAt == 12295) {
                        PinyinConverter.Segment segment = new PinyinConverter.Segment();
                        segment.type = 2;
                        segment.pinyin = "ling";
                        if (sb2.length() > 0) {
                            PinyinConverter.flushSegment(sb2, arrayList, i);
                        }
                        arrayList.add(segment);
                        i = 2;
                    } else if (charAt < 19968 || charAt > 40869) {
                        if (charAt >= 2304 && charAt <= 2431) {
                            if (i != 4 && sb2.length() > 0) {
                                PinyinConverter.flushSegment(sb2, arrayList, i);
                            }
                            sb2.append(charAt);
                            i = 4;
                        } else {
                            if (i != 3 && sb2.length() > 0) {
                                PinyinConverter.flushSegment(sb2, arrayList, i);
                            }
                            sb2.append(charAt);
                            i = 3;
                        }
                    } else {
                        IndexReader reader = converter.dictionary.reader;
                        String[] decode = null;
                        if (reader != null) {
                            // dictionary entries start at U+4E00
                            int entryIndex = charAt - 19968;
                            Object value;
                            // All reads happen under the reader's lock, because seek and read
                            // share one file position.
                            synchronized (reader) {
                                if (reader.input == null) {
                                    throw new IllegalStateException("Get data from a corrupt file");
                                }
                                IndexReader.Block[] kinds = reader.blocks;
                                if (kinds.length <= 0) {
                                    throw new IllegalArgumentException("Kind 0 out of range[0, " + reader.blocks.length + ")");
                                }
                                if (kinds[0].records.length <= 0) {
                                    throw new IllegalArgumentException("DataIndex 0 out of range[0, "
                                            + reader.blocks[0].records.length + ")");
                                }
                                System.currentTimeMillis();
                                long offset = reader.findOffset(entryIndex);
                                // A negative offset means there is no entry, and the kind's
                                // default value is used instead.
                                if (offset < 0L) {
                                    value = reader.blocks[0].values[0][0];
                                } else {
                                    try {
                                        reader.input.seek(offset);
                                        value = null;
                                        // Only data item 0 of kind 0 is read. It holds the
                                        // readings for the character.
                                        for (int dataIndex = 0; dataIndex <= 0; dataIndex++) {
                                            switch (reader.blocks[0].records[dataIndex].type.ordinal()) {
                                                case 0:
                                                    value = reader.input.readByte();
                                                    break;
                                                case 1:
                                                    value = reader.input.readShort();
                                                    break;
                                                case 2:
                                                    value = reader.input.readInt();
                                                    break;
                                                case 3:
                                                    value = reader.input.readLong();
                                                    break;
                                                case 4:
                                                case 5:
                                                case 6:
                                                case 7:
                                                case 8:
                                                    try {
                                                        int dataOffset = (int) IndexUtils.readSizedNumber(reader.input,
                                                                reader.blocks[0].records[dataIndex].size);
                                                        if (dataIndex == 0) {
                                                            value = reader.readValue(dataOffset);
                                                        }
                                                        break;
                                                    } catch (IOException e) {
                                                        throw new IllegalStateException("File may be corrupt due to invalid data index size",
                                                                e);
                                                    }
                                                default:
                                                    throw new IllegalStateException("Unknown type "
                                                            + reader.blocks[0].records[dataIndex].type);
                                            }
                                        }
                                    } catch (IOException e) {
                                        throw new IllegalStateException("Seek data from a corrupt file", e);
                                    }
                                }
                            }
                            String joined = (String) value;
                            // An empty or missing entry leaves decode null. The character is then
                            // kept as itself in a type-3 run.
                            if (TextUtils.isEmpty(joined)) {
                                Log.e("ChinesePinyinConverter",
                                        "The ChinesePinyinConverter dictionary is not correct, need rebuild or reset the ROM.");
                            } else {
                                // The entry lists comma-separated readings, and only the first one
                                // is used. For example, "a,b" gives "a".
                                decode = joined.split(",");
                            }
                        }
                        PinyinConverter.Segment segment2 = new PinyinConverter.Segment();
                        segment2.original = Character.toString(charAt);
                        if (decode == null) {
                            segment2.type = 3;
                            segment2.pinyin = Character.toString(charAt);
                        } else {
                            segment2.type = 2;
                            segment2.pinyin = decode[0];
                        }
                        // Each pinyin character is its own segment and is never merged into sb2.
                        if (segment2.type == 2) {
                            if (sb2.length() > 0) {
                                PinyinConverter.flushSegment(sb2, arrayList, i);
                            }
                            i = 2;
                            arrayList.add(segment2);
                        } else {
                            if (i != segment2.type && sb2.length() > 0) {
                                PinyinConverter.flushSegment(sb2, arrayList, i);
                            }
                            i = segment2.type;
                            sb2.append(charAt);
                        }
                    }
                } else {
                    if (i2 > 0) {
                        char charAt2 = input.charAt(i2 - 1);
                        // In the below-256 run, a switch between a digit and a non-digit splits
                        // the run. For example, "ab12" becomes "ab" and "12".
                        if (((charAt2 < '0' || charAt2 > '9') ? 0 : 1) != ((charAt < '0' || charAt > '9') ? 0 : 1) && sb2.length() > 0) {
                            PinyinConverter.flushSegment(sb2, arrayList, i);
                        }
                    }
                    if (i != 1 && sb2.length() > 0) {
                        PinyinConverter.flushSegment(sb2, arrayList, i);
                    }
                    sb2.append(charAt);
                    i = 1;
                }
            }
            if (sb2.length() > 0) {
                PinyinConverter.flushSegment(sb2, arrayList, i);
            }
        }
        // The result is every segment's pinyin joined with no separator.
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            sb.append(((PinyinConverter.Segment) it.next()).pinyin);
        }
        return sb.toString();
    }

    /**
     * Returns 1 for equal strings, including both null. Returns 0.8 when str ends with str2, and 0
     * otherwise. For example, "mihome" and "home" give 0.8. str must be non-null unless equal.
     */
    public static float substringScore(String str, String str2) {
        if (TextUtils.equals(str, str2)) {
            return 1.0f;
        }
        return (!str.contains(str2) || !str.endsWith(str2)) ? 0.0f : 0.8f;
    }

    /**
     * The second candidate's normalized text is trimmed without a check, so its raw text must be
     * non-null too.
     */
    public static float similarity(MatchCandidate matchCandidate, MatchCandidate matchCandidate2) {
        if (matchCandidate.text.normalize() == null) {
            throw new IllegalArgumentException("Input string should not be null");
        }
        String normalizedText = matchCandidate.text.normalize();
        String normalizedText2 = matchCandidate2.text.normalize();
        if (normalizedText.trim().equals(normalizedText2.trim())) {
            return 1.0f;
        }
        // each candidate is compared as a single word
        String[] wordsFromString = {matchCandidate.text.normalize()};
        String[] wordsFromString2 = {matchCandidate2.text.normalize()};
        int min = Math.min(wordsFromString.length, 5);
        int min2 = Math.min(wordsFromString2.length, 5);
        String[] strArr2 = (String[]) Arrays.copyOf(wordsFromString, min);
        String[] strArr3 = (String[]) Arrays.copyOf(wordsFromString2, min2);
        int[][] iArr = new int[strArr2.length + 1][strArr3.length + 1];
        for (int length = strArr2.length - 1; length >= 0; length--) {
            for (int length2 = strArr3.length - 1; length2 >= 0; length2--) {
                if (strArr2[length] != null && strArr3[length2] != null && strArr2[length].toLowerCase().trim().equals(strArr3[length2].toLowerCase().trim())) {
                    iArr[length][length2] = iArr[length + 1][length2 + 1] + 1;
                } else {
                    iArr[length][length2] = Math.max(iArr[length + 1][length2], iArr[length][length2 + 1]);
                }
            }
        }
        float f = iArr[0][0] * 2.0f;
        return Math.max(f / (min + min2), substringScore(normalizedText, normalizedText2));
    }

    /**
     * The form matchScore compares: lowercased, spaces removed, U+2011 turned into '-'.
     */
    public static String normalizeText(String str) {
        return str.toLowerCase().replace(" ", "").replace('\u2011', '-');
    }

    /**
     * Both strings are lowercased, spaces are removed, and U+2011 becomes '-'. str2 must be
     * non-null. A null str or an empty str2 scores 0.
     */
    public static float matchScore(String str, String str2) {
        String replace = str2.toLowerCase().replace(" ", "").replace('\u2011', '-');
        if (str != null && replace.length() != 0) {
            String replace2 = str.toLowerCase().replace(" ", "").replace('\u2011', '-');
            float max = Math.max(0.0f, substringScore(replace2, replace));
            // An exact match skips the pinyin conversion.
            if (max >= 1.0f) {
                return 1.0f;
            }
            String convertToPinyin = convertToPinyin(replace2);
            String convertToPinyin2 = convertToPinyin(replace);
            float max2 = Math.max(max, substringScore(convertToPinyin, convertToPinyin2));
            if (max2 < 0.0f) {
                return 0.0f;
            }
            return max2;
        }
        return 0.0f;
    }
}
