package listeners;

import com.miui.accessibility.asr.component.floatwindow.FloatWindow;

import message.list.ItemClickListener;

/**
 * Click on a row of a message list; kind 1 is the caption window, where a click shows its title
 * bar.
 */
public final class ListItemClickListener implements ItemClickListener {
    public final int kind;
    public final Object target;

    public ListItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(int position, Object item) {
        if (kind == 1) {
            ((FloatWindow) target).showTitle();
        }
    }
}
