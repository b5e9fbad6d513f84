// Stand-in for the vendor UI library's miuix.preference.TextPreference (not served), on AndroidX's
// Preference: a row that shows a value text at its end.
package miuix.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

public class TextPreference extends Preference {

    private CharSequence text;

    public TextPreference(Context context) {
        super(context);
    }

    public TextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setText(CharSequence text) {
        this.text = text;
        notifyChanged();
    }

    public CharSequence getText() {
        return text;
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        ViewGroup widgetFrame = (ViewGroup) holder.findViewById(android.R.id.widget_frame);
        if (widgetFrame == null) {
            return;
        }
        widgetFrame.removeAllViews();
        if (text != null) {
            TextView textView = new TextView(getContext());
            textView.setText(text);
            widgetFrame.addView(textView);
        }
        widgetFrame.setVisibility(text != null ? ViewGroup.VISIBLE : ViewGroup.GONE);
    }
}
