// Stand-in for the vision plug-in SDK's constants (not served by any registry): the result codes
// whose ordinals are the status values of a detect call.
package constants;

public final class VisionConstants {
    public static int value = 0;

    public enum ResultCode {
        SUCCESS, FAILED, NOT_SUPPORTED, SERVICE_DISCONNECTED, REMOTE_ERROR, NOT_FOUND, IMAGE_ERROR
    }
}
