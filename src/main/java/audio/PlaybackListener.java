package audio;

/**
 * Told when the players of AudioPlayerManager start and stop (SiRecognitionService.ServiceRef).
 */
public interface PlaybackListener {
}
