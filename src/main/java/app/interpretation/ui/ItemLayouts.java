package app.interpretation.ui;

import com.miui.accessibility.R;

import app.interpretation.MessageAdapter;

public final class ItemLayouts extends MessageAdapter {
    // Picks the row layout for the given view type.
    @Override
    public final int getLayoutResId(int i) {
        // View type 0 uses the left row layout, 1 the right, any other the system row.
        return i == 0 ? R.layout.item_subtitle_left : i == 1 ? R.layout.item_subtitle_right : R.layout.item_subtitle_system;
    }
}
