/*
 * Chat-style message list for speech results. onFinishInflate builds the MessageAdapter,
 * LinearLayoutManager, TTS helper and callback holder, and must run before the other methods,
 * which use them without null checks. addMessage either appends an item for a new session or
 * updates the last one, restarts a five-minute delayed task, and speaks messages from sender "0"
 * through the fragment's SpeechEngine. Edit mode keeps its selection in the adapter and ends
 * through exitEditMode, which also resets the hosting MessageFragment. A global layout listener
 * animates the ongoing speak message, and detaching releases the TTS handler and cancels the
 * delayed task.
 */
package com.miui.accessibility.asr.component.ui;

import ui.widget.PopupTaskRunnable;

import app.message.EditModeListener;
import app.message.MessageAdapter;
import app.message.MessageFragment;
import app.message.MessageImageViewHolder;
import app.message.MessageListener;
import message.NotesSaveCallback;
import app.message.Refreshable;
import app.message.SelectItemChangeListener;
import app.message.StateProvider;
import app.message.ViewCallback;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.tts.TtsSpeakCallback;
import app.tts.TtsHelper;

import com.miui.accessibility.R;
import com.miui.accessibility.asr.component.datamodel.action.Action;
import com.miui.accessibility.asr.component.datamodel.action.DeleteAllMessagesAction;
import com.miui.accessibility.asr.component.datamodel.data.MessageData;
import com.miui.accessibility.asr.component.setttings.SettingsStore;
import com.miui.accessibility.common.utils.ImeUtil;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.common.utils.ThreadUtil;

import accessibility.ixsalix.PermissionAndMessageHandler;
import app.accessibility3.PreferenceHelper;
import app.asr.ui.ClearOngoingMessageTask;
import app.asr.ui.DeleteMessageListener;
import app.asr.ui.DismissDialogListener;
import app.asr.ui.MessageRefreshTask;
import app.asr.ui.RemoveMessageConsumer;
import app.dispatch.CaptionViewListener;
import helpers.KeyboardVisibilityListener;
import floatwindow.helpers.ScreenUtils;
import index.file.SpeechEngine;
import callback.SpeechCallback;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import miuix.appcompat.app.AlertDialog;
import miuix.recyclerview.widget.RecyclerView;

public class MessageContainerView extends RelativeLayout implements MessageListener,
        StateProvider, EditModeMenuView.ItemOptionMenuActionListener, NotesSaveCallback, View.OnTouchListener {

    private static final String TAG = "MessageContainerView";
    public static final int DEFAULT_VALUE = 0;
    public MessageAdapter adapter;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public EditModeListener editModeListener;
    public EditModeMenuView editModeMenuView;
    public AlertDialog deleteDialog;

    public TtsSpeakCallback ttsSpeakHelper;
    public TtsCallbackHolder ttsCallback;
    public TtsHelper messageHandler;

    /**
     * Message whose row image should animate; the layout listener restarts its animation on every
     * global layout while this is set.
     */
    public MessageData ongoingSpeakMessage = null;
    /**
     * Holds the beginTime of the current session, not a sender id; empty means no session yet.
     */
    public String ongoingSpeakerId = "";

    public MessageData longClickMessage;
    public MessageData lastMessageData;
    public WeakReference<ViewCallback> onSendMessageListener;
    public WeakReference<Refreshable> onRecognizeTimeOutListener;
    /**
     * Last message of type "1" seen by addMessage; getLatestPartialMessage reads it under this
     * view's lock.
     */
    public MessageData latestPartialMessage;
    public SelectItemChangeListener selectItemChangeListener;
    public ContextMenu contextMenu;
    /**
     * Mirrors the RecyclerView scroll state through the scroll listener; addMessage only rewrites
     * the last item while the state is idle.
     */
    public int scrollState = RecyclerView.SCROLL_STATE_IDLE;
    public MessageItemTouchListener messageItemTouchListener;
    /**
     * Removed and reposted on each addMessage, so it runs only 300000 ms (five minutes) after the
     * latest message; it is also removed on detach.
     */
    public final PopupTaskRunnable playAnimRunnable = new PopupTaskRunnable(3, this);

    /**
     * speakMessage sets this as the SpeechEngine callback. The weak reference lets the engine hold
     * it without keeping the view alive, and speakMessage later reads it back from the engine to
     * reach the view that spoke last.
     */
    public static final class TtsCallbackHolder implements SpeechCallback {

        public final WeakReference<MessageContainerView> viewRef;
        public MessageData ongoingMessage;

        public TtsCallbackHolder(MessageContainerView view) {
            viewRef = new WeakReference<>(view);
        }

    }

    public MessageContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Copies the adapter selection, sorts it by receivedTimestamp and joins the texts with
     * newlines, with no trailing one. A selection of B at time 20 and A at time 10 gives "A\nB";
     * an empty selection gives an empty string.
     */
    private String getCheckedMessageText() {
        StringBuilder builder = new StringBuilder();
        ArrayList list = new ArrayList<>(adapter.selectedMessages);
        Collections.sort(list, new MessageTimeComparator());
        for (int i = 0; i < list.size(); i++) {
            builder.append(((MessageData) list.get(i)).text);
            if (i != list.size() - 1) {
                builder.append("\n");
            }
        }
        return builder.toString();
    }

    @Override
    public final void showMessages(List messageList) {
        messageList.forEach(new RemoveMessageConsumer(this));
    }

    @Override
    public final void setSelectedMessages(ArrayList messageList) {

        // An empty batch leaves the adapter and the scroll position untouched.
        if (messageList.size() <= 0) {
            return;
        }

        boolean needAutoScroll = true;

        // With no children shown there is nothing to keep in view, so auto-scroll stays on and the
        // list goes to the bottom.
        if (recyclerView.getChildCount() != 0) {

            View child = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            int position = layoutManager.findLastVisibleItemPosition();
            // findLastVisibleItemPosition gives -1 (NO_POSITION) when it cannot tell, so the last
            // child's holder is looked up by item id instead.
            if (position < 0) {
                long tag = recyclerView.getChildItemId(child);
                RecyclerView.ViewHolder view = recyclerView.findViewHolderForItemId(tag);
                if (view != null) {
                    position = view.getBindingAdapterPosition();
                }
            }
            int childItemCount = position + 1;

            int adapterItemCount = recyclerView.getAdapter().getItemCount();

            int bottom = child.getBottom();
            int height = recyclerView.getHeight();

            // Example: with 10 items and position 9 the counts match, so the list follows new
            // items unless the last child's bottom lies below the list's height, meaning that item
            // is cut off. With position 7 the user has scrolled up, and the list stays put.
            if (childItemCount != adapterItemCount || bottom > height) {
                needAutoScroll = false;
            }
        }

        adapter.addAll(messageList);

        if (needAutoScroll) {
            scrollToBottom(false);
        } else {
            // The item whose index equals the batch size is placed 50 pixels from the start edge.
            int selectedMessageSize = messageList.size();
            if (recyclerView.getLayoutManager() != null) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                manager.scrollToPositionWithOffset(selectedMessageSize, 50);
            }
        }
    }

    @Override
    public final void reset() {
        adapter.clear();
        ThreadUtil.postOnUiThread(new MessageRefreshTask(this, false));
        layoutManager.setReverseLayout(false);
        recyclerView.setLayoutManager(layoutManager);
        adapter.refreshItems();
    }

    /**
     * Returns false when the call was used up leaving selection mode, and true when selection was
     * off, so the caller may go on with its own handling.
     */
    @Override
    public final boolean checkExitEditMode() {
        if (adapter.selectionEnabled) {
            exitEditMode();
            return false;
        }

        return true;
    }

    @Override
    public final void addMessage(MessageData messageData) {
        MiuiA11yLogUtil.logDebugIfLoggable(TAG, "onNewMessageData" + messageData.toString());

        lastMessageData = messageData;
        // Type "1" marks the newest partial result, which isEditable then refuses to select.
        if (TextUtils.equals(messageData.type, "1")) {
            latestPartialMessage = messageData;
        }
        // Example: two messages with beginTime "b1" give one item, whose content the second
        // replaces. A message of type "2", or with beginTime "b2", gets an item of its own. A
        // same-session message that arrives while the list is scrolling is not written into the
        // existing item.
        if (isNewSpeakSession(messageData)) {
            ongoingSpeakerId = messageData.beginTime;
            int partialMessagePosition = adapter.add(messageData);
            // The insertion is always announced, since the item is already in the adapter data.
            if (partialMessagePosition >= 0) {
                adapter.notifyItemRangeInserted(partialMessagePosition, 1);
            }
        } else {
            if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                adapter.updateLastMessage(messageData);
            }
        }
        ThreadUtil.getUiThreadHandler().removeCallbacks(playAnimRunnable);
        MiuiA11yLogUtil.logDebugIfLoggable(TAG, "reset Timer");
        ThreadUtil.postDelayedOnUiThread(playAnimRunnable, 300000L);
        // Only sender "0" messages are spoken and smooth-scrolled to; they become the callback
        // holder's ongoing message.
        if (TextUtils.equals(messageData.senderId, "0")) {
            String spokenText = messageData.text;
            this.speakMessage(spokenText, messageData);
            scrollToBottom(true);
        }
    }

    /**
     * Runs its body only while PreferenceHelper.isDeleteHintEnabled is false. The pref key is
     * written as true before the DeleteAllMessagesAction starts, and this view is the monitor's
     * listener for the result.
     */
    public final void deleteHintMessages() {
        if (!PreferenceHelper.isDeleteHintEnabled(getContext())) {
            PreferenceHelper.setBooleanPref(getContext(), "pref_key_is_delete_hint_messages", true);
            Parcelable.Creator<DeleteAllMessagesAction> creator = DeleteAllMessagesAction.CREATOR;
            String actionKey = Action.generateKey("DeleteAllMessagesAction");
            DeleteAllMessagesAction.ActionMonitor monitor = new DeleteAllMessagesAction.ActionMonitor(actionKey, null);
            monitor.register(monitor);
            monitor.listener = this;
            new DeleteAllMessagesAction(actionKey).start(monitor);
        }
    }

    public final void exitEditMode() {
        if (editModeListener != null) {
            // The listener must be a MessageFragment, as the cast fails for any other
            // EditModeListener.
            MessageFragment fragment = (MessageFragment) editModeListener;
            if (fragment.editMode) {
                if (fragment.isMenuChanged) {
                    fragment.isMenuChanged = false;
                    fragment.updateMenu();
                }
                fragment.editMode = false;
                fragment.bottomPanel.setVisibility(VISIBLE);
                fragment.updateTitle();
                fragment.w().invalidateOptionsMenu();
                adapter.selectionEnabled = false;
                adapter.selectedMessages = new ArrayList<>();
                adapter.refreshSelection();
                // onFinishInflate skips the edit menu when ScreenUtils.cachedFlag is set. Without
                // it, the method returns after clearing the selection, leaving row check boxes and
                // items as they were.
                if (editModeMenuView == null) {
                    return;
                }
                editModeMenuView.setVisibility(GONE);
                setItemCheckBoxVisible(false);
                adapter.refreshItems();
            }
        }
    }

    public EditModeListener getEditModeListener() {
        return editModeListener;
    }

    public MessageData getLastMessageData() {
        return lastMessageData;
    }

    public synchronized MessageData getLatestPartialMessage() {
        return latestPartialMessage;
    }

    public MessageItemTouchListener getMessageItemTouchListener() {
        return messageItemTouchListener;
    }

    /**
     * Throws NullPointerException until setOnSendMessageListener is called, and returns null once
     * the listener is collected.
     */
    public ViewCallback getOnSendMessageListener() {
        return onSendMessageListener.get();
    }

    public MessageData getOngoingSpeakMessage() {
        return ongoingSpeakMessage;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Maps an adapter position to a child view through the first child's tag, which must be its
     * Integer adapter position: with tag 12, position 15 is child 3. It returns null when there is
     * no layout manager, the position lies above the first visible one, no child sits at that
     * index, or the holder is not an image row.
     */
    public final MessageImageViewHolder findOutMessageViewHolder(int position) {
        LinearLayoutManager manager = this.layoutManager;
        if (manager == null) {
            return null;
        }
        int firstPosition = manager.findFirstVisibleItemPosition();
        if (recyclerView != null && adapter != null && position - firstPosition >= 0
                && recyclerView.getChildAt(0) != null) {
            // Item views are tagged with their adapter position
            View child = recyclerView.getChildAt(
                    position - ((Integer) recyclerView.getChildAt(0).getTag()).intValue());
            if (child == null) {
                return null;
            }
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
            if (holder instanceof MessageImageViewHolder) {
                return (MessageImageViewHolder) holder;
            }
        }
        return null;
    }

    /**
     * A new item is needed when no session is open, when the beginTime differs from the stored
     * one, or when the message has type "2".
     */
    public final boolean isNewSpeakSession(MessageData messageData) {
        return TextUtils.isEmpty(ongoingSpeakerId) || !TextUtils.equals(ongoingSpeakerId, messageData.beginTime)
                || TextUtils.equals(messageData.type, "2");
    }

    /**
     * Item 1 of a message's long-press menu: the message is spoken, as a tap on its row speaks it.
     */
    public final void handleMessageItem(MessageData messageData) {
        speakMessage(messageData.text, messageData);
    }

    /**
     * A long-pressed message can be selected in edit mode unless it is the partial result still
     * being recognised.
     */
    public final boolean isEditable(MessageData messageData) {
        // Reference comparison: an equal but distinct copy of the partial message counts as
        // editable.
        return messageData != getLatestPartialMessage();
    }

    public final void copyCheckedMessages() {
        // When no edit menu exists, nothing reaches the clipboard and edit mode stays on.
        String checkedMessageText = getCheckedMessageText();
        View menuView = editModeMenuView;
        if (menuView == null) {
            return;
        }
        ((ClipboardManager) menuView.getContext().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText(null, checkedMessageText));
        exitEditMode();
    }

    public final void playAnimImageView(boolean isStartPlay, MessageData messageData) {
        // indexOf relies on MessageData equality, and a message no longer in the list gives -1.
        // When no holder is found for the index, only the error is logged.
        int indexOf = adapter.messages.indexOf(messageData);
        MessageImageViewHolder viewHolder = findOutMessageViewHolder(indexOf);
        if (viewHolder == null) {
            Log.e(TAG,
                    "palyAnimImageView error: outMessageViewHolder is null, the position is " + indexOf
                    + " and isStartPlay: " + isStartPlay);
            return;
        }
        AnimImageView view = viewHolder.animImage;
        if (isStartPlay) {
            if (view != null) {
                AnimationDrawable drawable = view.animationDrawable;
                if (drawable != null && !drawable.isRunning()) {
                    view.animationDrawable.start();
                }
            }
        } else if (view != null) {
            AnimationDrawable drawable = view.animationDrawable;
            // Stopping also rewinds to frame 0, the same still image AnimImageView shows after
            // being hidden while stopped.
            if (drawable != null) {
                drawable.stop();
                view.animationDrawable.selectDrawable(0);
            }
        }
    }

    /**
     * Without smooth, it jumps straight to the last item; an empty adapter scrolls nowhere.
     */
    public final void scrollToBottom(boolean smooth) {
        if (adapter.getItemCount() > 0) {
            int itemCount = adapter.getItemCount();
            int lastPosition = itemCount - 1;
            if (smooth) {
                int distance = lastPosition - layoutManager.findFirstVisibleItemPosition();
                int target;
                // Jump near the end first when the last item is more than 15 positions away
                if (distance > 15) {
                    // Example: 100 items with first visible position 10 give distance 89, so the
                    // list jumps to 84 (100 - 16) and then smooth-scrolls only from there to 99.
                    itemCount -= 16;
                    target = Math.max(0, itemCount);
                } else if (distance < -15) {
                    int maxPosition = layoutManager.getItemCount() - 1;
                    itemCount += 14;
                    target = Math.min(maxPosition, itemCount);
                } else {
                    target = -1;
                }
                if (target != -1) {
                    recyclerView.scrollToPosition(target);
                }
                recyclerView.smoothScrollToPosition(lastPosition);
            } else {
                recyclerView.scrollToPosition(lastPosition);
            }
        }
    }

    public final void showDeleteDialog(MessageData messageData) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getResources().getString(2131820791));
        // The positive button deletes through a listener bound to this message; the dialog is kept
        // in deleteDialog and ignores touches outside it.
        builder.setPositiveButton(2131820773, new DeleteMessageListener(this, messageData));
        builder.setNegativeButton(android.R.string.cancel, new DismissDialogListener());
        (deleteDialog = builder.create()).setCanceledOnTouchOutside(false);
        deleteDialog.show();
    }

    public final void speakMessage(String text, MessageData messageData) {
        TtsCallbackHolder callback = this.ttsCallback;
        if (callback != null) {
            // The message is stored even when no speech helper is set and nothing is spoken.
            callback.ongoingMessage = messageData;
        }
        TtsSpeakCallback speakHelper = this.ttsSpeakHelper;
        if (speakHelper != null) {
            MessageFragment fragment = (MessageFragment) speakHelper;
            try {
                SpeechEngine speechEngine = fragment.speechEngine;
                if (speechEngine != null) {
                    int speakSetting = SettingsStore.getTtsVendorType();
                    // The engine's current callback is cast to TtsCallbackHolder. Its view,
                    // possibly this one, gets a ClearOngoingMessageTask posted before the callback
                    // is replaced.
                    SpeechCallback previousCallback = speechEngine.callback;
                    if (previousCallback != null) {
                        // Let the view that was speaking before clear its ongoing message
                        Reference<MessageContainerView> viewRef = ((TtsCallbackHolder) previousCallback).viewRef;
                        if (viewRef != null) {
                            MessageContainerView view = viewRef.get();
                            if (view != null) {
                                ThreadUtil.postOnUiThread(new ClearOngoingMessageTask(view, false));
                            }
                        }
                    }
                    speechEngine.callback = callback;
                    // The TTS vendor type from SettingsStore is passed through as the first speak
                    // argument.
                    speechEngine.speak(speakSetting, text);
                }
            } catch (Exception e) {
                // Any failure is logged and the text is not spoken; this includes a callback of
                // another SpeechCallback type failing the cast.
                MiuiA11yLogUtil.e("MessageFragment", e.getMessage());
            }
        }
    }

    public final void setItemCheckBoxVisible(boolean visible) {
        // Only children currently attached to the RecyclerView are changed.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            if (child instanceof MessageItemView) {
                ((MessageItemView) child).checkBox.setVisibility(visible ? VISIBLE : GONE);
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        MiuiA11yLogUtil.logDebugIfLoggable(TAG, "onDetachedFromWindow" + hashCode());
        // Pending handler messages are dropped before release, so none run against the released
        // helper.
        if (messageHandler != null) {
            Handler handler = messageHandler.handler;
            handler.removeCallbacksAndMessages(null);
            messageHandler.release();
        }
        // Without this, the delayed animation task would still run after detach.
        ThreadUtil.getUiThreadHandler().removeCallbacks(playAnimRunnable);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        MiuiA11yLogUtil.logDebugIfLoggable(TAG, "onFinishInflate " + this.hashCode());
        messageHandler = new TtsHelper(getContext().getApplicationContext());
        ttsCallback = new TtsCallbackHolder(this);
        MessageItemListener itemListener = new MessageItemListener() {
        };
        adapter = new MessageAdapter();
        adapter.selectionEnabled = false;
        adapter.allSelected = false;
        adapter.selectedCount = 0;
        adapter.selectedMessages = new ArrayList<>();
        adapter.containerView = this;
        adapter.itemListener = itemListener;
        adapter.itemClickListener = new PermissionAndMessageHandler(this);
        this.recyclerView = findViewById(R.id.message_recycler_view);
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setStackFromEnd(true);
        if (!PreferenceHelper.isDeleteHintEnabled(getContext())) {
            layoutManager.setReverseLayout(true);
            ThreadUtil.postOnUiThread(new MessageRefreshTask(this, true));
        } else {
            layoutManager.setReverseLayout(false);
        }
        recyclerView.setLayoutManager(layoutManager);

        MessageViewHolderAction actionListener = new MessageViewHolderAction() {
        };
        adapter.actionListener = actionListener;

        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public final void onScrollStateChanged(androidx.recyclerview.widget.RecyclerView recyclerView, int newState) {
                scrollState = newState;
            }

            @Override
            public final void onScrolled(androidx.recyclerview.widget.RecyclerView recyclerView, int dx, int dy) {
                // Only while dragging or settling does scrolling hide the soft keyboard and
                // restore the fragment's bottom panel; the touch listener must be a
                // MessageFragment.
                if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING
                        || scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                    Context context = MessageContainerView.this.getContext();
                    if (ImeUtil.isKeyboardPresent(context)) {
                        ImeUtil.getInstance().hideImeKeyboard(context, recyclerView);
                    }
                    if (messageItemTouchListener != null) {
                        ((MessageFragment) messageItemTouchListener).restoreBottomPanel();
                    }
                }
            }
        });
        // Runs on every global layout, so a re-laid-out image row of the ongoing speak message
        // gets its animation started again.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new OngoingLayoutListener(this));
        // When ScreenUtils.cachedFlag is set, editModeMenuView stays null and the edit-menu paths
        // return early.
        if (!ScreenUtils.cachedFlag) {
            editModeMenuView = findViewById(R.id.edit_menu);
            editModeMenuView.setVisibility(GONE);
            editModeMenuView.setItemOptionMenuActionListener(this);
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Acts only on ACTION_DOWN, and returns false so the touch still reaches normal handling.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Context context = MessageContainerView.this.getContext();
            if (ImeUtil.isKeyboardPresent(context)) {
                ImeUtil.getInstance().hideImeKeyboard(context, v);
            }
            if (messageItemTouchListener != null) {
                ((MessageFragment) messageItemTouchListener).restoreBottomPanel();
            }
        }
        return false;
    }

    public void setCaptionListener(CaptionViewListener captionListener) {}

    public void setEditModeListener(EditModeListener editModeListener) {
        this.editModeListener = editModeListener;
    }

    public void setKeyboardVisibilityListener(KeyboardVisibilityListener keyboardVisibilityListener) {}

    /**
     * Synchronized together with getLatestPartialMessage.
     */
    public synchronized void setLatestPartialMessageData(MessageData messageData) {
        latestPartialMessage = messageData;
    }

    public void setLongClickMessage(MessageData messageData) {
        longClickMessage = messageData;
    }

    public void setMessageItemTouchListener(MessageItemTouchListener messageItemTouchListener) {
        this.messageItemTouchListener = messageItemTouchListener;
    }

    public void setOnRecognizeTimeOutListener(Refreshable listener) {
        onRecognizeTimeOutListener = new WeakReference<>(listener);
    }

    public void setOnSendMessageListener(ViewCallback listener) {
        onSendMessageListener = new WeakReference<>(listener);
    }

    public void setOngoingSpeakMessage(MessageData messageData) {
        ongoingSpeakMessage = messageData;
    }

    public void setSelectItemChangeListener(SelectItemChangeListener selectItemChangeListener) {
        this.selectItemChangeListener = selectItemChangeListener;
    }

    public void setTtsSpeakHelper(TtsSpeakCallback ttsSpeakHelper) {
        this.ttsSpeakHelper = ttsSpeakHelper;
    }

    /**
     * Sorts ascending by receivedTimestamp. Equal times compare as 0, and Collections.sort is
     * stable, so such messages keep their input order.
     */
    public static final class MessageTimeComparator implements Comparator {

        @Override
        public final int compare(Object o1, Object o2) {
            MessageData a = (MessageData)o1;
            MessageData b = (MessageData)o2;
            return Long.valueOf(a.receivedTimestamp)
                    .compareTo(Long.valueOf(b.receivedTimestamp));
        }
    }

    /**
     * Holds the view weakly so the tree observer does not keep it alive, and does nothing once the
     * view is collected.
     */
    public static final class OngoingLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        public final WeakReference<MessageContainerView> viewRef;

        public OngoingLayoutListener(MessageContainerView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public final void onGlobalLayout() {
            MessageContainerView view = null;
            if (viewRef == null) {
                return;
            }
            if ((view = (MessageContainerView)viewRef.get()) == null) {
                return;
            }
            if (view.getOngoingSpeakMessage() != null) {
                view.playAnimImageView(true, view.getOngoingSpeakMessage());
            }
        }
    }

    /**
     * Empty marker; wherever the code uses the registered listener, it casts it to
     * MessageFragment.
     */
    public interface MessageItemTouchListener {}

    /**
     * Handed to the adapter's rows, which reach this container through it (long-press menu).
     */
    public class MessageItemListener {
        public final MessageContainerView messageContainer = MessageContainerView.this;
    }

    /**
     * Handed to the image rows: a click on the row's image speaks its message through this
     * container.
     */
    public class MessageViewHolderAction {
        public final MessageContainerView outer = MessageContainerView.this;
    }

}
