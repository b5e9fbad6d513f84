/*
 * Runnable that, when run, starts the row image animation of the container's current ongoing speak
 * message through playAnimImageView.
 */
package com.miui.accessibility.asr.component.ui;

public final class PlayAnimRunnable implements Runnable {
    public final MessageContainerView container;

    public PlayAnimRunnable(MessageContainerView container) {
        this.container = container;
    }

    @Override
    public final void run() {
        MessageContainerView messageContainerView = this.container;
        messageContainerView.playAnimImageView(true, messageContainerView.getOngoingSpeakMessage());
    }
}
