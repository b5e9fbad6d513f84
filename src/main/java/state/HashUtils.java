package state;

/**
 * Maps a raw activation state (the names IxsaLixAccessibilityService.handleActivationState logs)
 * to what the service does with it: 12 stops for a phone call, 17 starts recognition, 2 and 16
 * shut voice control down, 0 leaves it as it is.
 */
public final class HashUtils {
    public static int mapActivationState(int state) {
        switch (state) {
            case 6:  // PHONE_CALL_START
                return 12;
            case 18: // VOICE_ACCESS_ACTIVATE
                return 17;
            case 16: // NO_MIC_PERMISSION
                return 16;
            case 2:  // TIMEOUT
            case 3:  // CANCEL_ACTION
            case 13: // NETWORK_ERROR
            case 15: // UNRECOVERABLE_SPEECH_FAILURE
            case 17: // VOICE_ACCESS_UNBIND
                return 2;
            default:
                return 0;
        }
    }
}
