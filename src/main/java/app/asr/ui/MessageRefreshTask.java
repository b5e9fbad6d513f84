/*
 * Sets the adapter's expanded flag and redraws every row so they pick it up.
 */
package app.asr.ui;

import com.miui.accessibility.asr.component.ui.MessageContainerView;

import app.message.MessageAdapter;

public final class MessageRefreshTask implements Runnable {
  public final MessageContainerView mContainer;
  public final boolean mFlag;

  public MessageRefreshTask(final MessageContainerView paramView, final boolean exp) {
    mContainer = paramView;
    mFlag = exp;
  }

  @Override
  public final void run() {
    MessageAdapter adapter = mContainer.adapter;
    // Set before the notify, so rows rebound by it read the new value.
    adapter.expanded = mFlag;
    adapter.notifyDataSetChanged();
  }
}
