/*
 * Reads the first value of an ActionArguments as a string, falling back to an empty string when no
 * arguments object is given. The static block pairs action names with command identifiers in a
 * local map.
 */
package app.voice.command;

import java.util.HashMap;

public final class ActionNameMapper {
    /**
     * Precondition: a non-null ActionArguments must carry a non-null list with at least one
     * element, and that element must be a String. Otherwise get or the cast throws. Only a null
     * arguments object returns the empty string.
     */
    public static String getFirstArgument(ActionArguments arguments) {
        return arguments != null ? (String) arguments.values.get(0) : "";
    }

    static {
        // The map is filled but never kept.
        HashMap map = new HashMap();
        map.put("OpenPreviousApp", "PREVIOUS_APP");
        map.put("PanDownOnScreen", "PAN_DOWN");
        map.put("PanLeftOnScreen", "PAN_LEFT");
        map.put("PanRightOnScreen", "PAN_RIGHT");
        map.put("PanUpOnScreen", "PAN_UP");
        map.put("StartZoomingOnScreen", "START_ZOOM");
        map.put("EndZoomingOnScreen", "STOP_ZOOM");
        map.put("ZoomInOnScreen", "ZOOM_IN");
        map.put("ZoomOutOnScreen", "ZOOM_OUT");
        map.put("DragOnScreen", "POINT_SELECT_DRAG");
        map.put("PinchInOnScreen", "POINT_SELECT_PINCH_IN");
        map.put("PinchOutOnScreen", "POINT_SELECT_PINCH_OUT");
        map.put("DecreasePointSelectionGridDensity", "POINT_SELECT_LESS_SQUARES");
        map.put("IncreasePointSelectionGridDensity", "POINT_SELECT_MORE_SQUARES");
        map.put("StartPointSelection", "POINT_SELECT_START");
        map.put("StopPointSelection", "POINT_SELECT_STOP");
        map.put("GetUIElementLabel", "WHAT_IS_X");
    }
}
