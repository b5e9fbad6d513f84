package textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view of a caption bar's hint and subtitle lines; the bars set its text, size and
 * visibility and measure it through its paint.
 */
public class HintTextView extends TextView {
    public HintTextView(Context context) {
        super(context);
    }

    public HintTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
