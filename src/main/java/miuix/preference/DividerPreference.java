/*
 * A divider row that is visible only when the theme/device check gives true, and GONE otherwise.
 * The check is decided again on every bind. The constructor resets clickable, selectable and
 * defaultChecked to default false after the base class has loaded them.
 */
package miuix.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.PreferenceViewHolder;

import device.Logger2;

public class DividerPreference extends BasePreference {

    public DividerPreference(Context context, AttributeSet attrs) {
        super(context, attrs, 2130969113, 2131886441);
        TypedArray a = getContext().obtainStyledAttributes(attrs, Attrs.BASE_PREFERENCE);
        clickable = a.getBoolean(2, false);
        defaultChecked = a.getBoolean(1, false);
        selectable = a.getBoolean(4, false);
        a.recycle();
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        TypedArray attr = getContext().obtainStyledAttributes(new int[]{2130969701});
        int localUiMode = attr.getInt(0, 1);
        // Same rule as the base class: theme integer 2, or integer 1 with a device level above 1.
        boolean isTablet = localUiMode == 2
                || (Logger2.getDeviceLevel() > 1 && localUiMode == 1);
        attr.recycle();

        // Both branches set visibility because the recycled row view may still carry the opposite
        // state.
        if (!isTablet) {
            holder.itemView.setVisibility(View.GONE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
        }
    }
}
