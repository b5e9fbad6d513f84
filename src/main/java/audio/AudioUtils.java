package audio;

/**
 * Sample helpers for the call audio that simultaneous interpretation logs.
 */
public final class AudioUtils {
    /** The largest of the first length samples, e.g. {3, -9, 7} gives 7; no samples give Short.MIN_VALUE. */
    public static short maxShort(short[] samples, int length) {
        short max = Short.MIN_VALUE;
        for (int i = 0; i < length; i++) {
            if (samples[i] > max) {
                max = samples[i];
            }
        }
        return max;
    }
}
