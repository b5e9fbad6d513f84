package device;

/** The device class that preference rows size themselves by: 2 on a tablet, 1 on a phone. */
public final class Logger2 {
    private Logger2() {
    }

    public static int getDeviceLevel() {
        return AppFlags.largeLayout ? 2 : 1;
    }
}
