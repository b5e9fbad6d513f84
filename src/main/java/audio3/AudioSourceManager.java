/*
 * Runs a capture loop that reads fixed-size PCM chunks from an AudioRecordDataSource and pushes
 * copies to weakly held AudioDataListeners, behind a process-wide singleton that the static
 * methods replace when settings change. run executes on a worker thread: it builds the source
 * through the factory, calls start to set status 1 and fire onStartRecord, then reads, paces and
 * dispatches chunks. start, stop and waitForResume share providerStatus under statusLock, so
 * another thread can change the status and wake a loop blocked in waitForResume. Listeners must be
 * added before the thread starts to receive onStartRecord.
 */
package audio3;

import audiodata.AudioDataListener;

import android.app.Service;
import android.content.Context;
import android.media.AudioRecord;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;

public final class AudioSourceManager implements Runnable {
    private static final String ERROR_STR_RELEASE_FAIL = "releaseAudioDataSource fail";
    /**
     * Read and replaced only while holding the class lock, in changeAudioSource and getInstance.
     */
    public static AudioSourceManager sInstance;
    public AudioRecordDataSource mAudioDataSource = null;
    /**
     * Holds WeakReference entries, so a listener not referenced elsewhere can be collected;
     * cleared entries stay in the list and are skipped on dispatch.
     */
    public final ArrayList listeners = new ArrayList();
    /**
     * Status codes used here: 0 initial, 1 recording, 2 paused, 4 stopped. They are read and
     * written under statusLock.
     */
    public int providerStatus = 0;
    public final AudioSourceFactory mProviderFactory;
    /**
     * Checked after each read. When set, the loop ends without calling stop, so listeners get no
     * onStopRecord from that path.
     */
    public volatile boolean stopRequested = false;
    public final Object statusLock = new Object();

    public AudioSourceManager(AudioSourceFactory mAudioSourceFactory) {
        this.mProviderFactory = mAudioSourceFactory;
    }

    public static synchronized void changeAudioSource(Context context, int audioSource, int bufferSize, boolean shouldStop) {
        synchronized (AudioSourceManager.class) {
            MiuiA11yLogUtil.d("DefaultAudioSourceManager", "audioSource" + audioSource + " sInstance.mProviderFactory.getAudioSource()" + (sInstance != null ? Integer.valueOf(sInstance.mProviderFactory.sourceType) : "") + "changeAudioSource shouldStop:" + shouldStop);
            AudioSourceManager audioSourceManager = sInstance;
            if (audioSourceManager != null) {
                // The same source type and buffer size keeps the current instance. Any difference
                // builds a new one, and the old one is stopped first only when shouldStop is set.
                if ((audioSourceManager.mProviderFactory.sourceType == audioSource) && (sInstance.mProviderFactory.bufferSize == bufferSize)) {
                    return;
                }
                if (shouldStop) {
                    // stop(-1) moves the old instance to status 4, wakes its waiting loop and
                    // sends onStopRecord(-1) to its listeners.
                    sInstance.stop(-1);
                }
            }
            sInstance = new AudioSourceManager(new AudioSourceFactory(context, audioSource, bufferSize));
        }
    }

    public static synchronized AudioSourceManager getInstance(Service service, int audioSource, int bufferSize) {
        AudioSourceManager audioSourceManager;
        synchronized (AudioSourceManager.class) {
            AudioSourceManager current = sInstance;
            if (current == null) {
                sInstance = new AudioSourceManager(new AudioSourceFactory(service, audioSource, bufferSize));
            } else if (current.mProviderFactory.sourceType != audioSource) {
                sInstance = new AudioSourceManager(new AudioSourceFactory(service, audioSource, bufferSize));
            }

            audioSourceManager = sInstance;
        }

        return audioSourceManager;
    }

    public final void addListener(AudioDataListener audioListener) {
        synchronized (this.listeners) {
            this.listeners.add(new WeakReference(audioListener));
        }
    }

    public final void dispatchData(Object data) {
        synchronized (this.listeners) {
            try {
                // Iterating a copy lets a listener add or remove listeners from inside onData,
                // since the lock is reentrant for the same thread; other threads wait until
                // dispatch ends.
                Iterator it = new ArrayList(this.listeners).iterator();
                while (it.hasNext()) {
                    AudioDataListener audioListener = (AudioDataListener) ((WeakReference) it.next()).get();
                    if (audioListener != null) {
                        // Every listener receives the same chunk array.
                        audioListener.onData(data);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The exception argument is not passed on; listeners get only onStopRecord with the code. That
     * code is 0 for exceptions in run, the negative read result, or the value given to stop.
     */
    public final void dispatchError(Exception exc, int errorCode) {
        synchronized (this.listeners) {
            try {
                Iterator it = new ArrayList(this.listeners).iterator();
                while (it.hasNext()) {
                    AudioDataListener audioListener = (AudioDataListener) ((WeakReference) it.next()).get();
                    if (audioListener != null) {
                        audioListener.onStopRecord(errorCode);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void removeListener(AudioDataListener audioListener) {
        synchronized (this.listeners) {
            int size = this.listeners.size();
            int indexOf = -1;
            for (int i = 0; i < size; i++) {
                // Matches by identity and removes only the first matching entry, so a listener
                // added twice needs two removals.
                if (((WeakReference) this.listeners.get(i)).get() == audioListener) {
                    indexOf = i;
                    break;
                }
            }
            if (indexOf >= 0) {
                this.listeners.remove(indexOf);
            }
        }
    }

    public final void start() {
        MiuiA11yLogUtil.d("DefaultAudioSourceManager", "Start before mDataProviderStatus:" + this.providerStatus);
        synchronized (this.statusLock) {
            // Setting the status and calling notifyAll under statusLock releases a loop blocked in
            // waitForResume, which then restarts the recorder.
            if (this.providerStatus != 1) {
                this.providerStatus = 1;
                this.statusLock.notifyAll();
            }
            MiuiA11yLogUtil.d("DefaultAudioSourceManager", "Start after mDataProviderStatus:" + this.providerStatus);
        }
        synchronized (this.listeners) {
            try {
                Iterator it = this.listeners.iterator();
                while (it.hasNext()) {
                    AudioDataListener audioListener = (AudioDataListener) ((WeakReference) it.next()).get();
                    if (audioListener != null) {
                        audioListener.onStartRecord();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void stop(int errorCode) {
        MiuiA11yLogUtil.d("DefaultAudioSourceManager", "Stop before mDataProviderStatus:" + this.providerStatus);
        synchronized (this.statusLock) {
            // Once status 4 is set, the loop stops the recorder, delivers the chunk it holds, sees
            // a non-1 result from waitForResume and releases the source.
            if (this.providerStatus != 4) {
                this.providerStatus = 4;
                this.statusLock.notifyAll();
            }
            MiuiA11yLogUtil.d("DefaultAudioSourceManager", "Stop after mDataProviderStatus:" + this.providerStatus);
        }
        // onStopRecord goes out at once, so listeners can still receive one more onData afterwards
        // from the running loop.
        dispatchError(null, errorCode);
    }

    public final int waitForResume() {
        MiuiA11yLogUtil.d("DefaultAudioSourceManager", "waitForResume before mDataProviderStatus:" + this.providerStatus);
        synchronized (this.statusLock) {
            // status 2 means paused; block until it changes
            boolean interrupted = false;
            // The loop, rather than a single wait, keeps blocking through spurious wakeups and
            // notifications that leave the status at 2.
            while (this.providerStatus == 2) {
                try {
                    this.statusLock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    interrupted = true;
                }
            }
            // An interrupt during wait is remembered and restored only after the status leaves 2,
            // so an interrupt alone does not end a pause.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            MiuiA11yLogUtil.d("DefaultAudioSourceManager", "waitForResume after mDataProviderStatus:" + this.providerStatus);
            return this.providerStatus;
        }
    }

    /**
     * Lifecycle: create the source, set status 1, start recording, then loop until a negative read
     * or stopRequested. The source is released on every exit path.
     */
    @Override
    public final void run() {
        try {
            try {
                int bufferSize = this.mProviderFactory.bufferSize;
                // The source's constructor creates the recorder. If initialization fails outside
                // the MIUI source, audioRecord is null, startRecording is skipped, and the first
                // readAudio returns -99, which ends the loop through stop(-99).
                this.mAudioDataSource = this.mProviderFactory.createDataSource();
                byte[] buffer = new byte[bufferSize];
                int length = Array.getLength(buffer);
                // start runs before recording begins, so listeners get onStartRecord even when the
                // recorder failed to initialize.
                start();
                AudioRecordDataSource audioRecordDataSource = this.mAudioDataSource;
                synchronized (audioRecordDataSource.lock) {
                    AudioRecord audioRecord = audioRecordDataSource.audioRecord;
                    if (audioRecord != null) {
                        audioRecord.startRecording();
                    }
                }
                while (true) {
                    // Taken before the read so the sleep below subtracts the time spent reading
                    // and copying.
                    long readStart = System.currentTimeMillis();
                    int readAudio = this.mAudioDataSource.readAudio(buffer, length);
                    if (MiuiA11yLogUtil.isLoggable("DefaultAudioSourceManager", 2)) {
                        MiuiA11yLogUtil.v("DefaultAudioSourceManager", "IAudioDataProvider read:" + this.mAudioDataSource.toString());
                    }
                    // A negative read with no stop request becomes stop(readAudio), which passes
                    // the error code to listeners. If a stop was requested, the loop just exits.
                    if (readAudio < 0 || this.stopRequested) {
                        if (readAudio < 0 && !this.stopRequested) {
                            stop(readAudio);
                        }
                        break;
                    }
                    // Each chunk gets its own copy because buffer is overwritten by the next read
                    // and listeners may keep the array.
                    byte[] chunk = new byte[readAudio];
                    System.arraycopy(buffer, 0, chunk, 0, readAudio);
                    try {
                        // Pads each iteration to 40 ms, matching the 1280-byte default buffer's
                        // 40 ms of audio.
                        Thread.sleep(Math.max(0L, 40L - (System.currentTimeMillis() - readStart)));
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // The interrupt flag is restored so later blocking calls see it; the loop
                        // itself continues.
                        Thread.currentThread().interrupt();
                    }
                    int status;
                    synchronized (this.statusLock) {
                        // The status is sampled once, after the sleep, so a change made during the
                        // read takes effect only here.
                        status = this.providerStatus;
                    }
                    // paused (2) or stopped (4) halts the recorder after this chunk
                    boolean paused = status == 2 || status == 4;
                    if (paused) {
                        AudioRecordDataSource dataSource = this.mAudioDataSource;
                        synchronized (dataSource.lock) {
                            AudioRecord audioRecord = dataSource.audioRecord;
                            if (audioRecord != null) {
                                audioRecord.stop();
                            }
                        }
                    }
                    // The chunk read before a pause or stop is still delivered, after the recorder
                    // has already been stopped.
                    dispatchData(chunk);
                    if (!paused) {
                        MiuiA11yLogUtil.v("DefaultAudioSourceManager", "Record start Loop..");
                    } else if (waitForResume() != 1) {
                        MiuiA11yLogUtil.d("DefaultAudioSourceManager", "Not start status, then break the loop");
                        try {
                            AudioRecordDataSource dataSource = this.mAudioDataSource;
                            if (dataSource != null) {
                                dataSource.release();
                            }
                            return;
                        } catch (Exception releaseError) {
                            releaseError.printStackTrace();
                            MiuiA11yLogUtil.e("DefaultAudioSourceManager", ERROR_STR_RELEASE_FAIL);
                            return;
                        }
                    } else {
                        MiuiA11yLogUtil.d("DefaultAudioSourceManager", "Record start resume");
                        AudioRecordDataSource dataSource = this.mAudioDataSource;
                        synchronized (dataSource.lock) {
                            AudioRecord audioRecord = dataSource.audioRecord;
                            if (audioRecord != null) {
                                // Resuming restarts the same recorder, and reading continues in
                                // the next iteration with the same buffer.
                                audioRecord.startRecording();
                            }
                        }
                    }
                }
            } catch (Exception recordError) {
                recordError.printStackTrace();
                // An exception from creating the source or recording is reported as
                // onStopRecord(0), then the source is released below.
                dispatchError(recordError, 0);
            }
            try {
                AudioRecordDataSource dataSource = this.mAudioDataSource;
                if (dataSource != null) {
                    dataSource.release();
                }
            } catch (Exception releaseError) {
                releaseError.printStackTrace();
                MiuiA11yLogUtil.e("DefaultAudioSourceManager", ERROR_STR_RELEASE_FAIL);
            }
        } catch (Throwable th) {
            // Throwables that are not Exceptions still release the source here before being
            // rethrown.
            try {
                AudioRecordDataSource dataSource = this.mAudioDataSource;
                if (dataSource != null) {
                    dataSource.release();
                }
            } catch (Exception releaseError) {
                releaseError.printStackTrace();
                MiuiA11yLogUtil.e("DefaultAudioSourceManager", ERROR_STR_RELEASE_FAIL);
            }
            throw th;
        }
    }
}
