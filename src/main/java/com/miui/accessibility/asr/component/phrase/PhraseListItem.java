/*
 * List row that looks up its message TextView by id once it is inflated. messageItem is a plain
 * holder that getMessageItem reads back and that this class never writes.
 */
package com.miui.accessibility.asr.component.phrase;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PhraseListItem extends LinearLayout {
    /**
     * Null until onFinishInflate has run.
     */
    public TextView messageView;
    public String messageItem;

    public PhraseListItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public String getMessageItem() {
        return this.messageItem;
    }

    public final void onFinishInflate() {
        super.onFinishInflate();
        this.messageView = (TextView) findViewById(2131362378);
    }
}
