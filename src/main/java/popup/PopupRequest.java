package popup;

/**
 * One request for a popup, handed to a PopupConfigProvider with the host.
 */
public final class PopupRequest {
}
