/*
 * Runs one of two recording actions on a message fragment, chosen by an integer code: 0 toggles
 * recording, and any other value pauses it.
 */
package app.message;

public final class ModeRunnable implements Runnable {
    public final int action;
    public final MessageFragment owner;

    public ModeRunnable(MessageFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int action = this.action;
        MessageFragment owner = this.owner;

        switch (action) {
            case 0:
                owner.toggleRecording();
                return;
            default:
                owner.pauseRecording();
        }
    }
}
