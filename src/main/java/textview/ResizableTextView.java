package textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The title line of a caption bar; the bar sets its text, line count and size and measures it.
 */
public class ResizableTextView extends TextView {
    public ResizableTextView(Context context) {
        super(context);
    }

    public ResizableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
