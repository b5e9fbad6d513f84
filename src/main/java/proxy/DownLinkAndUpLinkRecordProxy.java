package proxy;

import android.media.AudioRecord;

/**
 * The two records of a call capture (AudioRecordProxyFactory.createRecordPair): the uplink (the
 * user's voice) and the downlink (the other party), with the buffers of the last read.
 */
public final class DownLinkAndUpLinkRecordProxy {
    public final AudioRecord upLinkRecord;
    public final AudioRecord downLinkRecord;
    public byte[] upLinkData;
    public byte[] downLinkData;

    public DownLinkAndUpLinkRecordProxy(AudioRecord upLinkRecord, AudioRecord downLinkRecord) {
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
