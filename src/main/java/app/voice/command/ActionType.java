package app.voice.command;

/**
 * Whether a voice action can run now; anything but CAN_EXECUTE stops checkAndPerformAction.
 */
public enum ActionType {
    CAN_EXECUTE,
    NOT_SUPPORTED_BY_NODE,
    NOT_SUPPORTED_BY_SDK,
    NOT_VALID_IN_CONTEXT
}
