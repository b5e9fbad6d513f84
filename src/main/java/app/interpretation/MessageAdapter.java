/*
 * RecyclerView adapter that shows the rows held by the singleton MessageController. The
 * constructor registers the adapter with the controller so that controller updates can call
 * notifyItemInserted or notifyItemChanged on it. Each row's view type is its speaker id, and
 * subclasses map that id to a layout. Binding fills the source text and a target text that depends
 * on the row's TTS status.
 */
package app.interpretation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miui.accessibility.simultaneous.interpretation.R;
import com.miui.accessibility.simultaneous.interpretation.bean.MessageBean;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class MessageAdapter extends RecyclerView.Adapter {
    public final MessageController controller = MessageController.getInstance();

    public MessageAdapter() {
        // The controller's synchronized methods lock the controller itself, so registration waits
        // for any update in progress. The most recently built adapter replaces any earlier one,
        // and the weak reference does not keep it alive.
        synchronized (controller) {
            controller.adapterRef = new WeakReference<>(this);
        }
    }

    public final class MessageViewHolder extends RecyclerView.ViewHolder {

        public MessageViewHolder(View view) {
            super(view);
        }
    }


    @Override
    public final int getItemCount() {
        MessageController messageController = this.controller;
        if (messageController == null) {
            return 0;
        }
        CopyOnWriteArrayList<MessageBean> messages = messageController.messages;
        return messages != null ? messages.size() : 0;
    }

    @Override
    public final int getItemViewType(int position) {
        MessageController messageController = this.controller;
        // A position outside the list yields type 0, which is the same type as speaker 0.
        if (messageController == null || messageController.getMessage(position) == null) {
            return 0;
        }
        return messageController.getMessage(position).getSpeakId();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        View view = viewHolder.itemView;
        if (view == null) {
            return;
        }
        MessageController messageController = this.controller;
        if (messageController == null || messageController.getMessage(position) == null) {
            return;
        }
        TextView textView = view.findViewById(R.id.tv_source_language);
        if (textView != null) {
            textView.setText(messageController.getMessage(position).getSourceStr());
        }
        TextView textView2 = view.findViewById(R.id.tv_target_language);
        if (textView2 != null) {
            Context context = view.getContext();
            MessageBean message = messageController.getMessage(position);
            // The status selects the text: 0 shows one string resource, 1 or 2 shows the
            // translation, 3 shows another string resource, and any other value shows the
            // translation. For example, a row stopped by StopTtsStatusTask (status 3) shows the
            // resource string instead of its translation.
            String statusText = message == null ? "" : (context == null) ? "" : (message.getTtsStatus() == 0) ? context.getString(2131821300) : (message.getTtsStatus() == 1 || message.getTtsStatus() == 2) ? message.getTranslateStr() : (message.getTtsStatus() == 3) ? context.getString(2131821299) : message.getTranslateStr();
            textView2.setText(statusText);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = null;
        try {
            // attachToRoot is false because RecyclerView attaches item views itself. A failure is
            // rethrown with the view type added to its message.
            view = inflater.inflate(getLayoutResId(viewType), viewGroup, false);
        } catch (Exception e) {
            throw new IllegalStateException("Failed to inflate layout for view type " + viewType, e);
        }
        return new MessageViewHolder(view);
    }

    // Layout resource used for items of the given view type.
    public abstract int getLayoutResId(int viewType);
}
