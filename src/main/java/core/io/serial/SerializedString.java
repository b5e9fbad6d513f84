/*
 * Wraps a non-null string and produces its escaped character form, computing it once and caching
 * it in quotedChars. Escaping reuses a per-thread BufferHolder kept behind a soft reference in
 * BufferRecycler. Its TextBuffer and escape scratch array are therefore shared by calls on that
 * thread and can be reclaimed under memory pressure. Equality, hash code and toString use only the
 * wrapped string.
 */
package core.io.serial;

import core.SerializableString;

import java.io.Serializable;
import java.lang.ref.SoftReference;

import buffer.BufferRecycler;
import buffer.TextBuffer;

public final class SerializedString implements SerializableString, Serializable {
    public char[] quotedChars;

    public final String value;

    public SerializedString(String str) {
        if (str == null) {
            throw new IllegalStateException("Null String illegal for SerializedString");
        }
        this.value = str;
    }

    @Override
    public final char[] asQuotedChars() {
        // After the first call the cached array itself is returned, so all callers share one
        // array.
        char[] result = this.quotedChars;
        if (result != null) {
            return result;
        }
        // One holder per thread, kept behind a soft reference
        ThreadLocal holderRef = BufferRecycler.bufferHolderRef;
        SoftReference reference = (SoftReference) holderRef.get();
        BufferHolder bufferHolder;
        if (reference == null) {
            bufferHolder = null;
        } else {
            bufferHolder = (BufferHolder) reference.get();
        }
        if (bufferHolder == null) {
            bufferHolder = new BufferHolder();
            holderRef.set(new SoftReference<>(bufferHolder));
        }
        TextBuffer textBuffer = bufferHolder.textBuffer;
        if (textBuffer == null) {
            textBuffer = new TextBuffer(null);
            bufferHolder.textBuffer = textBuffer;
        }
        char[] currentSegment = textBuffer.getBuffer();
        // For characters below the table length, a nonzero code means escape. A negative code
        // writes six characters ending in two hex digits; a positive code writes two characters,
        // the second being that code as a char.
        int[] iArr = CharTypes.escapeCodes;
        int length = iArr.length;
        String str = this.value;
        int length2 = str.length();
        int i = 0;
        int i2 = 0;
        while (i < length2) {
            do {
                char charAt = str.charAt(i);
                // Example: a character c with a negative code takes hexChars[c >> 4] and
                // hexChars[c & 15], so c = 0x1F uses entries 1 and 15. Only positions 1, 4 and 5
                // of charBuffer are written here.
                if (charAt < length && iArr[charAt] != 0) {
                    int i3 = i + 1;
                    char charAt2 = str.charAt(i);
                    int i4 = iArr[charAt2];
                    char[] cArr = bufferHolder.charBuffer;
                    int i5 = 2;
                    if (i4 < 0) {
                        cArr[1] = 'u';
                        char[] cArr2 = BufferHolder.hexChars;
                        cArr[4] = cArr2[charAt2 >> 4];
                        cArr[5] = cArr2[charAt2 & 15];
                        i5 = 6;
                    } else {
                        cArr[1] = (char) i4;
                    }
                    int i6 = i2 + i5;
                    // An escape that would cross the segment end is split. With a 200-char
                    // segment, i2 = 198 and a six-char escape, 2 chars fill the old segment, the
                    // new segment receives 4 and i2 becomes 4. The break leaves only the inner
                    // loop; the outer while resumes with the next character.
                    if (i6 > currentSegment.length) {
                        int length3 = currentSegment.length - i2;
                        if (length3 > 0) {
                            System.arraycopy(cArr, 0, currentSegment, i2, length3);
                        }
                        currentSegment = textBuffer.finishCurrentSegment();
                        i2 = i5 - length3;
                        System.arraycopy(cArr, length3, currentSegment, 0, i2);
                        i = i3;
                        break;
                    } else {
                        System.arraycopy(cArr, 0, currentSegment, i2, i5);
                        i2 = i6;
                        i = i3;
                    }
                } else {
                    if (i2 >= currentSegment.length) {
                        currentSegment = textBuffer.finishCurrentSegment();
                        i2 = 0;
                    }
                    currentSegment[i2] = charAt;
                    i++;
                    i2++;
                }
            } while (i < length2);
        }
        // i2 is the fill of the current segment only, and is recorded as the size before
        // toCharArray builds the result.
        textBuffer.size = i2;
        char[] charArray = textBuffer.toCharArray();
        this.quotedChars = charArray;
        return charArray;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Only another SerializedString compares equal, never another SerializableString
        // implementation, and then only by the wrapped text.
        if (obj == null || obj.getClass() != SerializedString.class) {
            return false;
        }
        return this.value.equals(((SerializedString) obj).value);
    }

    @Override
    public final String getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
