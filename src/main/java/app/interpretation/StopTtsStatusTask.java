/*
 * Runnable that sets TTS status 3 on a speaker's current row, which MessageAdapter shows as a
 * string resource in place of the translation.
 */
package app.interpretation;

public final class StopTtsStatusTask implements Runnable {
    public final MessageController controller;
    public final int position;

    public StopTtsStatusTask(MessageController messageController, int i) {
        this.controller = messageController;
        this.position = i;
    }

    @Override
    public final void run() {
        this.controller.updateTtsStatus(this.position, 3);
    }
}
