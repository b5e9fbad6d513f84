// Stand-in for the vendor UI library's miuix.preference.DropDownPreference (not served), on
// AndroidX's DropDownPreference: a list preference picked from a drop-down, whose adapter also
// keeps the entry values beside the labels.
package miuix.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

public class DropDownPreference extends androidx.preference.DropDownPreference {

    /** Made by createAdapter() while the AndroidX preference is constructed. */
    public EntriesAdapter adapter;

    public DropDownPreference(Context context) {
        super(context);
    }

    public DropDownPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ArrayAdapter createAdapter() {
        adapter = new EntriesAdapter(getContext());
        return adapter;
    }

    /** The drop-down's labels, and the values that stand behind them. */
    public static class EntriesAdapter extends ArrayAdapter<CharSequence> {

        public CharSequence[] entryValues;

        public EntriesAdapter(Context context) {
            super(context, android.R.layout.simple_spinner_dropdown_item);
        }
    }
}
