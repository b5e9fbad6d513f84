package popup;

import miuix.appcompat.app.b_2;

public interface PopupConfigProvider {
    /**
     * Called per request, so each popup can get its own config.
     */
    PopupConfig config(b_2 host, PopupRequest request);
}
