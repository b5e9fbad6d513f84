/*
 * Keeps a static map of players and a holder for one background thread. The holder starts its
 * thread as soon as it is built, with a count that begins at one.
 */
package app.sound;

import android.os.HandlerThread;
import android.util.ArrayMap;

public final class SoundCache {

    public static final ArrayMap players = new ArrayMap<>();

    public static final class SoundThreadHolder {

        /**
         * Starts at one, counting the holder's creator.
         */
        public int count;
        public final HandlerThread thread;

        public SoundThreadHolder() {
            this.count = 1;
            HandlerThread handlerThread = new HandlerThread("NumberPicker_sound_play");
            this.thread = handlerThread;
            handlerThread.start();
        }
    }
}
