package proxy;

import android.media.AudioRecord;

/**
 * The two records of a call capture (AudioRecordProxyFactory.createRecordPair) in the order the
 * name gives: downLinkRecord is the first the factory passes (source 7, this side's microphone),
 * upLinkRecord the second (the call's other end); with the buffers of the last read. AudioRecordTask
 * hands downLinkData first, which its listener takes as this side's (uplink) audio.
 */
public final class DownLinkAndUpLinkRecordProxy {
    public final AudioRecord upLinkRecord;
    public final AudioRecord downLinkRecord;
    public byte[] upLinkData;
    public byte[] downLinkData;

    public DownLinkAndUpLinkRecordProxy(AudioRecord downLinkRecord, AudioRecord upLinkRecord) {
        this.upLinkRecord = upLinkRecord;
        this.downLinkRecord = downLinkRecord;
    }

    /** AudioRecord.STATE_INITIALIZED (1) when both records are ready, else STATE_UNINITIALIZED (0). */
    public final int getState() {
        boolean ready = upLinkRecord != null && downLinkRecord != null
                && upLinkRecord.getState() == AudioRecord.STATE_INITIALIZED
                && downLinkRecord.getState() == AudioRecord.STATE_INITIALIZED;
        return ready ? AudioRecord.STATE_INITIALIZED : AudioRecord.STATE_UNINITIALIZED;
    }
}
