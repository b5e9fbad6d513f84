/*
 * Binder death recipient: when the remote process dies, it logs under the connection's tag and
 * calls Connection.reset.
 */
package app.ai.ocr;

import android.os.IBinder;

import app.common.SdkLog;

public final class DeathWatcher implements IBinder.DeathRecipient {
    public final Connection loader;

    public DeathWatcher(Connection connection) {
        this.loader = connection;
    }

    @Override
    public void binderDied() {
        Connection connection = this.loader;
        SdkLog.logWarn(connection.tag, "binderDied");
        connection.reset();
    }
}
