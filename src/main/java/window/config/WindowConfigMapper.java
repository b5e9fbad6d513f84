/*
 * Copies size limits, display state and orientation from a WindowInfo into new
 * WindowConfig.Params, translating the window mode on the way, and sorts a screen size in dp into
 * classes 1 to 3.
 */
package window.config;

import index.file.WindowInfo;
import layout.WindowConfig;

import android.util.Log;

public final class WindowConfigMapper {
    public static WindowConfig.Params toWindowConfig(WindowInfo windowInfo) {
        WindowConfig.Params params = new WindowConfig.Params();
        params.minWidth = windowInfo.minSize.x;
        params.minHeight = windowInfo.minSize.y;
        params.maxWidth = windowInfo.maxSize.x;
        params.maxHeight = windowInfo.maxSize.y;
        params.displayState = windowInfo.displayState;
        int windowMode = windowInfo.windowMode;
        // Zero and unrecognised modes fall back to 4103
        int mappedMode = 4103;
        if (windowMode != 0) {
            // Each listed code maps to itself except 4099, which becomes 4100; an unlisted nonzero
            // code is logged in hex, so 4100 logs 1004, and keeps 4103.
            switch (windowMode) {
                case 4097:
                    mappedMode = 4097;
                    break;
                case 4098:
                    mappedMode = 4098;
                    break;
                case 4099:
                    mappedMode = 4100;
                    break;
                case 8192:
                    mappedMode = 8192;
                    break;
                case 8193:
                    mappedMode = 8193;
                    break;
                case 8194:
                    mappedMode = 8194;
                    break;
                case 8195:
                    mappedMode = 8195;
                    break;
                case 8196:
                    mappedMode = 8196;
                    break;
                default:
                    Log.w("MiuixWarning", "Unknown window mode for : " + Integer.toHexString(windowMode));
                    break;
            }
        }
        params.windowMode = mappedMode;
        params.orientation = windowInfo.orientation;
        return params;
    }

    /**
     * Width decides first: up to 640 is 1 and 960 or more is 3; in between, a height above 550
     * gives 2. Example: 800 by 600 is 2, while 800 by 500 is 1.
     */
    public static int getSizeClass(int screenWidthDp, int screenHeightDp) {
        int width = screenWidthDp;
        int height = screenHeightDp;
        if (width <= 640) {
            return 1;
        }
        if (width >= 960) {
            return 3;
        }
        return height > 550 ? 2 : 1;
    }
}
