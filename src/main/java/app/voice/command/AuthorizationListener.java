package app.voice.command;

/**
 * State of the matched candidates (CommandResolver.getResultState). ActionExecutor branches on the
 * ordinal: 0 runs nothing, 1 runs the only candidate, 2 trims to the top candidate first.
 */
public enum AuthorizationListener {
    EMPTY,
    CAN_EXECUTE,
    DISAMBIGUATION_REQUIRED
}
