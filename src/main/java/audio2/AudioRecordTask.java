/*
 * Runs call-audio capture on a dedicated thread and passes each chunk of downlink and uplink audio
 * to a recognition-service callback. run takes a record pair from AudioRecordProxyFactory,
 * prepares and starts the service's engine, starts both records, then hands off to processAudio.
 * processAudio reads both streams in a loop until running is cleared, the thread is interrupted or
 * a read fails. stopRecording and callback delivery use the same lock, so once stopRecording
 * returns no further onReceiveData call begins. The finally block in run stops and releases
 * whatever records exist and calls onRecordStop.
 */
package audio2;

import android.media.AudioRecord;

import com.miui.accessibility.simultaneous.interpretation.SiRecognitionService;

import java.lang.ref.Reference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import logging.Logger2;
import proxy.DownLinkAndUpLinkRecordProxy;

import recorder.AudioDataListener;

public final class AudioRecordTask {
    /**
     * Every use casts this to SiRecognitionService.RecordDataCallback, so any other implementation
     * fails with ClassCastException.
     */
    public final AudioDataListener callback;
    public final String sourceType;
    /**
     * stopRecording stops this thread and then clears the field, so repeated calls do nothing.
     */
    public AudioRecordThread recordThread;
    
    /**
     * Held while the callback runs and inside stopRecording, so the two never overlap.
     */
    public final Object lock = new Object();
    
    public AudioRecordTask(AudioDataListener callback, String sourceType) {
        this.callback = callback;
        this.sourceType = sourceType;
    }

    public final class AudioRecordThread extends Thread {
        /**
         * Volatile because stopRecording writes it from another thread while the loop reads it.
         */
        public volatile boolean running;

        public AudioRecordThread() {
            super("AudioRecordThread");
        }

        public final void processAudio(DownLinkAndUpLinkRecordProxy proxy) {
            int bufferSize = AudioRecord.getMinBufferSize(16000, 16, 2);
            // Holds the mixed bytes of one pass and is reused on every iteration.
            byte[] buffer = new byte[bufferSize];
            
            // Exits on a cleared flag, an interrupt, a failed read, or a missing record, which
            // leaves readSize at 0.
            while (this.running && !isInterrupted()) {
                AudioRecord upLinkRecord = proxy.upLinkRecord;
                int readSize;
                AudioRecord downLinkRecord;
                if (upLinkRecord != null && (downLinkRecord = proxy.downLinkRecord) != null) {
                    // New arrays are allocated on every pass, so the arrays handed to the callback
                    // are never overwritten by later reads.
                    byte[] downLinkData = proxy.downLinkData = new byte[bufferSize];
                    proxy.upLinkData = new byte[bufferSize];
                    int downLinkRead = downLinkRecord.read(downLinkData, 0, bufferSize);
                    byte[] upLinkData = proxy.upLinkData;
                    int upLinkRead = upLinkRecord.read(upLinkData, 0, upLinkData.length);
                    // Read returns a byte count or a negative error, so the larger of the two
                    // decides. For example, 640 and -3 give 640, and the loop goes on with one
                    // stream failing.
                    readSize = Math.max(downLinkRead, upLinkRead);
                    byte[] downLinkBytes = proxy.downLinkData;
                    short[] upLinkSamples = null;
                    
                    short[] downLinkSamples;
                    if (downLinkBytes == null) {
                        downLinkSamples = null;
                    } else {
                        downLinkSamples = new short[downLinkBytes.length / 2];
                        ByteBuffer.wrap(downLinkBytes).order(ByteOrder.nativeOrder()).asShortBuffer().get(downLinkSamples);
                    }

                    byte[] upLinkBytes = proxy.upLinkData;

                    if (upLinkBytes != null) {
                        upLinkSamples = new short[upLinkBytes.length / 2];
                        ByteBuffer.wrap(upLinkBytes).order(ByteOrder.nativeOrder()).asShortBuffer().get(upLinkSamples);
                    }

                    // Byte counts become sample counts, so 640 bytes gives 320 samples. A negative
                    // count makes the matching branches below unreachable.
                    int downLinkCount = downLinkRead / 2;
                    int upLinkCount = upLinkRead / 2;
                    int sampleCount = Math.max(downLinkCount, upLinkCount);

                    // Mix both channels sample by sample, clamped to the 16-bit range
                    short[] mixed = new short[sampleCount];
                    for (int index = 0; index < sampleCount; index++) {
                        // Where both streams have a sample, they are added in int and clamped, so
                        // 30000 + 10000 = 40000 is stored as 32767.
                        if (index < downLinkCount && index < upLinkCount) {
                            int sum = downLinkSamples[index] + upLinkSamples[index];
                            if (sum >= 32767) {
                                mixed[index] = 32767;
                            } else if (sum <= -32768) {
                                mixed[index] = -32768;
                            } else {
                                mixed[index] = (short) sum;
                            }
                        } else if (index < downLinkCount) {
                            mixed[index] = downLinkSamples[index];
                        } else {
                            // Past the end of the downlink data, only uplink samples remain.
                            mixed[index] = upLinkSamples[index];
                        }
                    }

                    byte[] mixedBytes = new byte[sampleCount * 2];
                    ByteBuffer.wrap(mixedBytes).order(ByteOrder.nativeOrder()).asShortBuffer().put(mixed);
                    System.arraycopy(mixedBytes, 0, buffer, 0, readSize);
                } else {
                    Logger2.error("DownLinkAndUpLinkRecordProxy", "read: error");
                    readSize = 0;
                }

                // Checked after the blocking reads, so a stop that arrives during a read exits
                // without delivering that chunk.
                if (!this.running) {
                    break;
                }
                
                if (readSize > 0) {
                    System.arraycopy(buffer, 0, new byte[readSize], 0, readSize);
                    synchronized (AudioRecordTask.this.lock) {
                        // running is rechecked under the lock because stopRecording may have
                        // cleared it after the check above.
                        if (AudioRecordTask.this.callback != null && this.running) {
                            byte[] downLinkData = proxy.downLinkData;
                            byte[] upLinkData = proxy.upLinkData;
                            
                            ((SiRecognitionService.RecordDataCallback) AudioRecordTask.this.callback).onReceiveData(downLinkData, upLinkData);
                        }
                        // The loop goes on even when nothing was delivered; the while condition
                        // then ends it if running was cleared.
                        continue;
                    }
                }
                // Reached when readSize is zero or negative, including when a record in the pair
                // is missing.
                Logger2.error("AudioRecordTask", "audiorecord read error: " + readSize);
                break;
            }
        }

        @Override
        public final void run() {
            // Locking on the class runs one capture at a time across all tasks, so a second thread
            // waits until the first has released its records.
            synchronized (AudioRecordTask.class) {
                // This return comes before the try block, so in this case no records are created
                // and onRecordStop is not called.
                if (this.isInterrupted()) {
                    this.running = false;
                    return;
                }

                DownLinkAndUpLinkRecordProxy proxy = null;

                try {
                    if (AudioRecordProxyFactory.instance == null) {
                        AudioRecordProxyFactory.instance = new AudioRecordProxyFactory();
                    }

                    proxy = AudioRecordProxyFactory.createRecordPair(sourceType);

                    // Capture goes ahead only when the proxy reports state 1; any other state, or
                    // a null proxy, takes the error branch, and that branch still falls through to
                    // cleanup.
                    if (proxy != null && proxy.getState() == 1) {
                        // The engine is prepared and started before the records begin, and only if
                        // the service behind the reference is still reachable.
                        Reference serviceRef = ((SiRecognitionService.RecordDataCallback) callback).ref;
                        if (serviceRef != null && serviceRef.get() != null) {
                            SiRecognitionService service = (SiRecognitionService) serviceRef.get();
                            Logger2.info("SiRecognitionService", "onRecordStart");
                            if (service.engineHelper != null) {
                                service.engineHelper.prepare();
                                service.engineHelper.start();
                            }
                        }

                        AudioRecord upLinkRecord = proxy.upLinkRecord;
                        AudioRecord downLinkRecord;
                        if (upLinkRecord != null && (downLinkRecord = proxy.downLinkRecord) != null) {
                            upLinkRecord.startRecording();
                            downLinkRecord.startRecording();
                        } else {
                            Logger2.error("DownLinkAndUpLinkRecordProxy", "startRecording: error");
                        }
                            
                        // If stopRecording ran earlier, this sets running back to true, and the
                        // loop then depends on the interrupt flag to exit.
                        this.running = true;

                        processAudio(proxy);
                    
                    } else {
                        Logger2.error("AudioRecordTask", "can't get audio record");
                        // After the service is told about the error, the finally block still
                        // releases any partial pair and calls onRecordStop.
                        Reference serviceRef = ((SiRecognitionService.RecordDataCallback) callback).ref;
                        if (serviceRef != null && serviceRef.get() != null) {
                            SiRecognitionService.notifyOnServiceError((SiRecognitionService) serviceRef.get(), "Get audio record fail");
                        }
                    }
                } finally {

                    // Stopping is skipped for state 0, but release below runs for each record that
                    // exists.
                    if (proxy != null && proxy.getState() != 0) {
                        AudioRecord upLinkRecord = proxy.upLinkRecord;
                        if (upLinkRecord != null) {
                            AudioRecord downLinkRecord = proxy.downLinkRecord;
                            if (downLinkRecord != null) {
                                upLinkRecord.stop();
                                downLinkRecord.stop();
                            } else {
                                Logger2.error("DownLinkAndUpLinkRecordProxy", "stopRecording: error");
                            }
                        } else {
                            Logger2.error("DownLinkAndUpLinkRecordProxy", "stopRecording: error");
                        }
                    }

                    // Release does not depend on state, so a record that exists is released even
                    // when the other is null.
                    if (proxy != null) {
                        AudioRecord upLinkRecord = proxy.upLinkRecord;
                        if (upLinkRecord != null) {
                            AudioRecord downLinkRecord = proxy.downLinkRecord;
                            if (downLinkRecord != null) {
                                upLinkRecord.release();
                                downLinkRecord.release();
                            } else {
                                Logger2.error("DownLinkAndUpLinkRecordProxy", "release: error");
                                upLinkRecord.release();
                            }
                        } else {
                            Logger2.error("DownLinkAndUpLinkRecordProxy", "release: error");
                            if (proxy.downLinkRecord != null) {
                                proxy.downLinkRecord.release();
                            }
                        }
                    }

                    ((SiRecognitionService.RecordDataCallback) callback).onRecordStop();
                }
            }
            // Cleared after the class lock is released, so the flag stays true during cleanup.
            running = false;
        }
    }

    /**
     * Does not wait for the thread; the records are stopped and released later by the finally
     * block in run.
     */
    public final void stopRecording() {
        synchronized (this.lock) {
            if (this.recordThread != null) {
                Logger2.debug("AudioRecordTask", "stop record audio");
                this.recordThread.running = false;
                this.recordThread.interrupt();
                this.recordThread = null;
            }
        }
    }
}
