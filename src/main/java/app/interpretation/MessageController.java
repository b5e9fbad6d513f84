/*
 * Singleton that owns the conversation rows and keeps the adapter and list view in step with them.
 * For speaker 0 and speaker 1 it tracks an open row still receiving partial results and that
 * speaker's last row. onMessageUpdate and sendMessage add or replace rows. updateTtsStatus marks a
 * speaker's current row with a TTS status. Each mutator notifies the weakly held adapter, and the
 * two that scroll move the weakly held RecyclerView to the last row.
 */
package app.interpretation;

import androidx.recyclerview.widget.RecyclerView;

import com.miui.accessibility.simultaneous.interpretation.bean.MessageBean;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MessageController {
    public static MessageController instance;
    public WeakReference<MessageAdapter> adapterRef;
    public WeakReference<RecyclerView> recyclerRef;
    /**
     * -1 means the speaker has no open row.
     */
    public int sourceIndex = -1;
    public int translateIndex = -1;
    /**
     * Starts at 0, so a status update that arrives before the speaker has any row targets row 0.
     */
    public int lastSourceIndex = 0;
    public int lastTranslateIndex = 0;
    public final CopyOnWriteArrayList<MessageBean> messages = new CopyOnWriteArrayList<>();

    /**
     * The instance is created lazily on the first call, and every later call returns that same
     * object.
     */
    public static MessageController getInstance() {
        if (instance == null) {
            synchronized (MessageController.class) {
                if (instance == null) {
                    instance = new MessageController();
                }
            }
        }
        return instance;
    }

    public final MessageBean getMessage(int i) {
        CopyOnWriteArrayList<MessageBean> copyOnWriteArrayList = this.messages;
        // An out-of-range index returns null rather than throwing. With 3 rows, i = 3 or i = -1
        // gives null.
        if (copyOnWriteArrayList == null || i < 0 || i > copyOnWriteArrayList.size() - 1) {
            return null;
        }
        return copyOnWriteArrayList.get(i);
    }

    public final synchronized void updateTtsStatus(int type, int status) {
        int index;
        if (type == 0) {
            int current = this.sourceIndex;
            // The open row is used if there is one, otherwise the speaker's last row. For example,
            // with translateIndex -1 and lastTranslateIndex 4, row 4 is updated.
            index = current != -1 ? current : this.lastSourceIndex;
        } else if (type == 1) {
            int current = this.translateIndex;
            index = current != -1 ? current : this.lastTranslateIndex;
        } else {
            // Any type other than 0 or 1 targets row 0.
            index = 0;
        }
        MessageBean message = getMessage(index);
        if (message == null) {
            return;
        }
        message.setTtsStatus(status);
        WeakReference<MessageAdapter> weakReference = this.adapterRef;
        if (weakReference != null && weakReference.get() != null) {
            this.adapterRef.get().notifyItemChanged(index);
        }
        CopyOnWriteArrayList<MessageBean> copyOnWriteArrayList = this.messages;
        if ((copyOnWriteArrayList == null ? 0 : copyOnWriteArrayList.size()) > 0) {
            WeakReference<RecyclerView> weakReference2 = this.recyclerRef;
            if (weakReference2 != null && weakReference2.get() != null) {
                RecyclerView recyclerView = this.recyclerRef.get();
                CopyOnWriteArrayList<MessageBean> copyOnWriteArrayList2 = this.messages;
                recyclerView.smoothScrollToPosition((copyOnWriteArrayList2 == null ? 0 : copyOnWriteArrayList2.size()) - 1);
            }
        }
    }
    /**
     * Speaker 0 (this side) keeps its open row at sourceIndex, speaker 1 (the other side) at
     * translateIndex. A partial result replaces its speaker's open row or opens one at the end;
     * a final result closes the row, which then stays that speaker's last row.
     */
    public final synchronized void onMessageUpdate(MessageBean bean) {
        // Any speakId other than 0 counts as the other side.
        boolean self = bean.getSpeakId() == 0;
        int index = self ? this.sourceIndex : this.translateIndex;
        MessageAdapter adapter = this.adapterRef != null ? this.adapterRef.get() : null;
        if (index == -1) {
            this.messages.add(bean);
            index = this.messages.size() - 1;
            if (adapter != null) {
                adapter.notifyItemInserted(index);
            }
        } else {
            this.messages.set(index, bean);
            if (adapter != null) {
                adapter.notifyItemChanged(index);
            }
        }
        // For example, with 2 rows and no open row for speaker 0, a partial result is appended at
        // index 2 and sourceIndex becomes 2. A later final result replaces row 2, sets sourceIndex
        // to -1 and leaves lastSourceIndex at 2.
        int open = bean.isFinal() ? -1 : index;
        if (self) {
            this.sourceIndex = open;
            this.lastSourceIndex = index;
        } else {
            this.translateIndex = open;
            this.lastTranslateIndex = index;
        }
        RecyclerView recyclerView = this.recyclerRef != null ? this.recyclerRef.get() : null;
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(this.messages.size() - 1);
        }
    }

    /**
     * Appends a row of its own, such as the opening tip, without touching either speaker's open
     * row.
     */
    public final synchronized void sendMessage(MessageBean bean) {
        // A speaker's open index still points at its earlier row, so that speaker's next partial
        // result updates the row above this one. This method does not scroll.
        this.messages.add(bean);
        MessageAdapter adapter = this.adapterRef != null ? this.adapterRef.get() : null;
        if (adapter != null) {
            adapter.notifyItemInserted(this.messages.size() - 1);
        }
    }

    /**
     * Marks the speaker's current row as playing.
     */
    public final void onTtsStart(int type) {
        updateTtsStatus(type, MessageBean.STATUS_PLAYING);
    }

    public final void onTtsError(int type) {
        updateTtsStatus(type, MessageBean.STATUS_ERROR);
    }
}
