/*
 * Supplies the popup configuration for a given action bar host and popup request.
 */
package popup;

import miuix.appcompat.app.ActionBar;

public interface PopupConfigProvider {
    PopupConfig config(ActionBar host, PopupRequest request);
}
