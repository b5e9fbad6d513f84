/*
 * Pairs a piece of text with the app source it came from, and defines equality, hashing and
 * toString by an accent-stripped form of that text. This lets a LinkedHashSet of candidates
 * collapse entries that differ only in diacritics. For example, "Café" and "Cafe" are equal.
 * Comparison stays case-sensitive. The raw text must be non-null for equals and hashCode, because
 * they call methods on the normalized result.
 */
package app.ui.insets2;

import java.text.Normalizer;
import java.util.regex.Pattern;

public final class MatchCandidate {

    public final AppSource source;
    public final NormalizedText text;
    public final MatchSource kind;

    public MatchCandidate(String str, AppSource appSource) {
        NormalizedText normalizedText = new NormalizedText();
        normalizedText.raw = str;
        this.text = normalizedText;
        this.kind = new MatchSource();
        this.source = appSource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof MatchCandidate) {
            return this.text.normalize().equals(((MatchCandidate) obj).text.normalize());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.text.normalize().hashCode();
    }

    @Override
    public final String toString() {
        return this.text.normalize();
    }

    public final class MatchSource {
    }

    public final class NormalizedText {

        public String raw;

        /**
         * Decomposes the text to NFD, swaps code points 321 and 322 for 'L' and 'l', then deletes
         * all combining marks. For example, "Ñ" becomes "N" plus a combining tilde, which is then
         * removed. A null raw value returns null.
         */
        public final String normalize() {
            if (raw == null) {
                return null;
            }
            Pattern compile = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
            StringBuilder sb = new StringBuilder(Normalizer.normalize(raw, Normalizer.Form.NFD));
            // The swap happens in place and keeps the length, so the index stays aligned.
            for (int i = 0; i < sb.length(); i++) {
                if (sb.charAt(i) == 321) {
                    sb.deleteCharAt(i);
                    sb.insert(i, 'L');
                } else if (sb.charAt(i) == 322) {
                    sb.deleteCharAt(i);
                    sb.insert(i, 'l');
                }
            }
            return compile.matcher(sb).replaceAll("");
        }
    }
}
