/*
 * Scores spoken or typed text against candidate phrases. findBestMatch runs similarity over a set
 * of MatchCandidate objects and keeps the highest score. matchScore compares two strings directly
 * by suffix, then compares their pinyin forms from convertToPinyin. convertToPinyin splits the
 * input into typed segments and, only under a zh default locale, looks each CJK character up in
 * the PinyinConverter dictionary, locking its IndexReader while reading. substringScore is the
 * common suffix rule used by these scorers.
 */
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

public final class MatchUtils {

    static {
        Pattern.compile("\\w+");
    }

    /**
     * Returns the candidate whose similarity is strictly highest, so on a tie the earliest in set
     * order wins. If nothing scores above 0, the result is score 0, an empty string and
     * AppSource.UNKNOWN.
     */
    public static BestMatch.BestMatchValue findBestMatch(MatchCandidate matchCandidate, LinkedHashSet linkedHashSet) {
        float bestScore = 0.0f;
        String bestText = "";
        AppSource bestSource = AppSource.UNKNOWN;
        Iterator it = linkedHashSet.iterator();
        while (it.hasNext()) {
            MatchCandidate candidate = (MatchCandidate) it.next();
            // When HideOverlayAction.overlayHidden is true, candidates from AppSource.NUMBER are
            // skipped entirely.
            if (candidate.source != AppSource.NUMBER || !HideOverlayAction.overlayHidden) {
                float similarity = similarity(matchCandidate, candidate);
                if (similarity > bestScore) {
                    bestSource = candidate.source;
                    bestText = candidate.text.normalize();
                    bestScore = similarity;
                }
            }
        }
        BestMatch.BestMatchValue value = new BestMatch.BestMatchValue();
        value.score = bestScore;
        if (bestText == null) {
            throw new NullPointerException("Null bestMatchString");
        }
        value.bestMatch = bestText;
        if (bestSource == null) {
            throw new NullPointerException("Null source");
        }
        value.source = bestSource;
        return value;
    }

    /**
     * Returns the input unchanged unless the default locale language is "zh" and the input is
     * non-empty. Otherwise the input is split into runs by type, and the pinyin fields of the
     * resulting segments are concatenated with no separator. For example, two dictionary
     * characters give their first readings joined together.
     */
    public static String convertToPinyin(String input) {
        if (!"zh".equals(Locale.getDefault().getLanguage()) || TextUtils.isEmpty(input)) {
            return input;
        }
        StringBuilder sb = new StringBuilder();
        CompatHelper helper;
        // The shared helper is read under the class lock, and its target must be a Context for the
        // converter lookup.
        synchronized (CompatHelper.class) {
            helper = CompatHelper.instance;
        }
        Context context = (Context) helper.target;
        PinyinConverter converter = (PinyinConverter) PinyinConverter.PROVIDER.get(context);
        ArrayList segments = new ArrayList();
        if (!TextUtils.isEmpty(input)) {
            int length = input.length();
            StringBuilder run = new StringBuilder();
            // Type of the pending run. 1 is chars below 256, 2 is pinyin, 3 is other text,
            // and 4 is U+0900..U+097F. A change of type flushes the run first.
            int runType = 1;
            for (int index = 0; index < length; index++) {
                char ch = input.charAt(index);
                // A space always becomes its own type 3 segment, after the pending run is flushed,
                // so spaces never merge into neighbouring text.
                if (ch == ' ') {
                    if (run.length() > 0) {
                        PinyinConverter.flushSegment(run, segments, runType);
                    }
                    String space = String.valueOf(ch);
                    segments.add(new PinyinConverter.Segment(3, space, space));
                    runType = 3;
                } else if (ch >= 256) {
                    // This single character gets a fixed pinyin of "ling" as a standalone type 2
                    // segment, without a dictionary lookup.
                    if (ch == 12295) {
                        PinyinConverter.Segment segment = new PinyinConverter.Segment();
                        segment.type = 2;
                        segment.pinyin = "ling";
                        if (run.length() > 0) {
                            PinyinConverter.flushSegment(run, segments, runType);
                        }
                        segments.add(segment);
                        runType = 2;
                    } else if (ch < 19968 || ch > 40869) {
                        if (ch >= 2304 && ch <= 2431) {
                            if (runType != 4 && run.length() > 0) {
                                PinyinConverter.flushSegment(run, segments, runType);
                            }
                            run.append(ch);
                            runType = 4;
                        } else {
                            if (runType != 3 && run.length() > 0) {
                                PinyinConverter.flushSegment(run, segments, runType);
                            }
                            run.append(ch);
                            runType = 3;
                        }
                    } else {
                        // With no reader, decode stays null and the character is treated as plain
                        // type 3 text below.
                        IndexReader reader = converter.dictionary.reader;
                        String[] decode = null;
                        if (reader != null) {
                            // dictionary entries start at U+4E00
                            int entryIndex = ch - 19968;
                            Object value;
                            // The reader is locked because seek and read share one file position,
                            // and interleaved lookups would read at the wrong offset.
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
                                // A negative offset means the entry has no stored data, so block
                                // 0's first default value is used instead.
                                long offset = reader.findOffset(entryIndex);
                                if (offset < 0L) {
                                    value = reader.blocks[0].values[0][0];
                                } else {
                                    try {
                                        reader.input.seek(offset);
                                        value = null;
                                        // Only record 0 of block 0 is read. Its declared type
                                        // picks a fixed-width read, or for types 4 to 8 a sized
                                        // offset that readValue resolves.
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
                            // The stored value is a comma-separated list of readings, and only the
                            // first one is used. An empty value logs an error and leaves the
                            // character as plain text.
                            String joined = (String) value;
                            if (TextUtils.isEmpty(joined)) {
                                Log.e("ChinesePinyinConverter",
                                        "The ChinesePinyinConverter dictionary is not correct, need rebuild or reset the ROM.");
                            } else {
                                decode = joined.split(",");
                            }
                        }
                        PinyinConverter.Segment segment2 = new PinyinConverter.Segment();
                        segment2.original = Character.toString(ch);
                        if (decode == null) {
                            segment2.type = 3;
                            segment2.pinyin = Character.toString(ch);
                        } else {
                            segment2.type = 2;
                            segment2.pinyin = decode[0];
                        }
                        // Each pinyin character is its own segment and is never merged into the run.
                        if (segment2.type == 2) {
                            if (run.length() > 0) {
                                PinyinConverter.flushSegment(run, segments, runType);
                            }
                            runType = 2;
                            segments.add(segment2);
                        } else {
                            if (runType != segment2.type && run.length() > 0) {
                                PinyinConverter.flushSegment(run, segments, runType);
                            }
                            runType = segment2.type;
                            run.append(ch);
                        }
                    }
                } else {
                    // Below 256, a switch between a digit and a non-digit flushes the run. So
                    // "ab12" yields the separate runs "ab" and "12".
                    if (index > 0) {
                        char previous = input.charAt(index - 1);
                        if (((previous < '0' || previous > '9') ? 0 : 1) != ((ch < '0' || ch > '9') ? 0 : 1) && run.length() > 0) {
                            PinyinConverter.flushSegment(run, segments, runType);
                        }
                    }
                    if (runType != 1 && run.length() > 0) {
                        PinyinConverter.flushSegment(run, segments, runType);
                    }
                    run.append(ch);
                    runType = 1;
                }
            }
            // Any run still pending at the end of the input is flushed, so trailing text is not
            // lost.
            if (run.length() > 0) {
                PinyinConverter.flushSegment(run, segments, runType);
            }
        }
        Iterator it = segments.iterator();
        while (it.hasNext()) {
            sb.append(((PinyinConverter.Segment) it.next()).pinyin);
        }
        return sb.toString();
    }

    /**
     * Returns 1 for equal strings, including both null. Returns 0.8 when text ends with suffix, and 0
     * otherwise. For example, "mihome" and "home" give 0.8. text must be non-null unless equal.
     */
    public static float substringScore(String text, String suffix) {
        if (TextUtils.equals(text, suffix)) {
            return 1.0f;
        }
        return (!text.contains(suffix) || !text.endsWith(suffix)) ? 0.0f : 0.8f;
    }

    /**
     * Returns 1 when the trimmed normalized texts match. Otherwise it takes the larger of a
     * longest-common-subsequence ratio over word arrays and substringScore on the untrimmed
     * normalized texts. The first candidate's text must normalize to non-null, and the second's
     * must also be non-null, or trim throws.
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
        // Each array holds one element, so count and count2 are both 1 and the table is 2 by 2.
        int count = Math.min(wordsFromString.length, 5);
        int count2 = Math.min(wordsFromString2.length, 5);
        String[] words = Arrays.copyOf(wordsFromString, count);
        String[] words2 = Arrays.copyOf(wordsFromString2, count2);
        int[][] common = new int[words.length + 1][words2.length + 1];
        for (int i = words.length - 1; i >= 0; i--) {
            for (int j = words2.length - 1; j >= 0; j--) {
                // The word test ignores case and surrounding spaces, unlike the exact trimmed
                // check above.
                if (words[i] != null && words2[j] != null && words[i].toLowerCase().trim().equals(words2[j].toLowerCase().trim())) {
                    common[i][j] = common[i + 1][j + 1] + 1;
                } else {
                    common[i][j] = Math.max(common[i + 1][j], common[i][j + 1]);
                }
            }
        }
        // This is 2 times the common length over the total length. With one word each it is 2*1/2
        // = 1 when the words match ignoring case, as with "Home" and "home", and 0 otherwise. So
        // "mihome" against "home" falls back to the suffix score of 0.8.
        float doubledCommon = common[0][0] * 2.0f;
        return Math.max(doubledCommon / (count + count2), substringScore(normalizedText, normalizedText2));
    }

    /**
     * The form matchScore compares: lowercased, spaces removed, U+2011 turned into '-'.
     */
    public static String normalizeText(String text) {
        return text.toLowerCase().replace(" ", "").replace('\u2011', '-');
    }

    /**
     * Both strings are lowercased, spaces are removed, and U+2011 becomes '-'. phrase must be
     * non-null. A null spoken or an empty phrase scores 0.
     */
    public static float matchScore(String spoken, String phrase) {
        String normalizedPhrase = phrase.toLowerCase().replace(" ", "").replace('\u2011', '-');
        if (spoken != null && normalizedPhrase.length() != 0) {
            String normalizedSpoken = spoken.toLowerCase().replace(" ", "").replace('\u2011', '-');
            // An exact normalized match returns at once and skips the pinyin conversion. For
            // example, "Mi Home" against "home" gives "mihome" and "home", which scores 0.8 and
            // goes on to the pinyin stage.
            float score = Math.max(0.0f, substringScore(normalizedSpoken, normalizedPhrase));
            if (score >= 1.0f) {
                return 1.0f;
            }
            // Under a non-zh locale both conversions return their inputs unchanged, so the pinyin
            // score equals the direct one.
            String spokenPinyin = convertToPinyin(normalizedSpoken);
            String phrasePinyin = convertToPinyin(normalizedPhrase);
            float pinyinScore = Math.max(score, substringScore(spokenPinyin, phrasePinyin));
            if (pinyinScore < 0.0f) {
                return 0.0f;
            }
            return pinyinScore;
        }
        return 0.0f;
    }
}
