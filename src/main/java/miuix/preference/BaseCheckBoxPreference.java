/*
 * Extends the androidx check-box preference with five flags. The flags are read once, during
 * construction, from the BASE_PREFERENCE styled attributes, or take fixed values when no attribute
 * set is given. Each constructor calls loadAttributes only after the superclass is built, so
 * getContext() is already usable. The getters expose the stored flags through the implemented
 * interfaces, and binding applies the clickable flag to the row view. Subclasses may overwrite the
 * public fields after super() returns.
 */
package miuix.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.PreferenceViewHolder;

import device.Logger2;
import theme.ThemeUtils;

public class BaseCheckBoxPreference extends androidx.preference.CheckBoxPreference implements CheckBoxStyleable, Selectable, Stateful {

    public boolean checkboxVisible;
    public boolean selectable;
    public boolean clickable;
    public boolean defaultChecked;
    public int stateMode;

    public BaseCheckBoxPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        loadAttributes(attrs);
    }

    public BaseCheckBoxPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs);
    }

    public BaseCheckBoxPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }

    public final void loadAttributes(AttributeSet attrs) {
        Context context = getContext();
        // The fallback for defaultChecked comes from a theme integer (fallback 1) and the device
        // level. It is true when the integer is 2, or when it is 1 and getDeviceLevel() exceeds 1.
        // For example, integer 1 with level 2 gives true, and integer 0 gives false.
        int localUiMode = ThemeUtils.resolveInt(context, 2130969701, 1);
        boolean isTablet = localUiMode == 2
                || (Logger2.getDeviceLevel() > 1 && localUiMode == 1);
        // Without an attribute set, the values assigned are the same as the getBoolean and
        // getInteger fallbacks, so both paths agree.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, Attrs.BASE_PREFERENCE);
            clickable = a.getBoolean(2, true);
            selectable = a.getBoolean(4, true);
            defaultChecked = a.getBoolean(1, isTablet);
            checkboxVisible = a.getBoolean(0, true);
            stateMode = a.getInteger(3, 0);
            // Recycling hands the TypedArray back for reuse, so it must not be read after this
            // line.
            a.recycle();
        } else {
            clickable = true;
            selectable = true;
            defaultChecked = isTablet;
            checkboxVisible = true;
            stateMode = 0;
        }
    }

    @Override
    public final boolean isCheckboxVisible() {
        return checkboxVisible;
    }

    @Override
    public boolean isSelectable() {
        return selectable;
    }

    @Override
    public final boolean isDefaultChecked() {
        return defaultChecked;
    }

    @Override
    public final int getStateMode() {
        return stateMode;
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // Set on every bind because row views are recycled; otherwise a previous preference's
        // clickable state would remain on the view.
        holder.itemView.setClickable(clickable);
    }
}
