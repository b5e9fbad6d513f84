/*
 * Gives a plain androidx preference the same five attribute-driven flags as the check-box variant.
 * The flags are loaded after the superclass constructor and exposed through the same three
 * interfaces. Binding applies the clickable flag to the row view. Subclasses in this package call
 * a styled constructor and then overwrite some flags with their own defaults. isDefaultChecked is
 * left overridable.
 */
package miuix.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import device.Logger2;
import theme.ThemeUtils;

public class BasePreference extends Preference implements CheckBoxStyleable, Selectable, Stateful {

    public boolean checkboxVisible;
    public boolean selectable;
    public boolean clickable;
    public boolean defaultChecked;
    public int stateMode;

    public BasePreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        loadAttributes(attrs);
    }

    public BasePreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs);
    }

    public BasePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }

    public BasePreference(Context context) {
        super(context);
        // With no XML attributes, passing null selects the fixed-default branch of loadAttributes.
        loadAttributes(null);
    }

    public final void loadAttributes(AttributeSet attrs) {
        Context context = getContext();
        // The theme integer and the device level decide the defaultChecked fallback. Integer 2
        // gives true, integer 1 gives true only when the device level is above 1, and anything
        // else gives false.
        int localUiMode = ThemeUtils.resolveInt(context, 2130969701, 1);
        boolean isTablet = localUiMode == 2
                || (Logger2.getDeviceLevel() > 1 && localUiMode == 1);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, Attrs.BASE_PREFERENCE);
            clickable = a.getBoolean(2, true);
            selectable = a.getBoolean(4, true);
            // The computed flag is used only when the attribute itself is absent from the XML.
            defaultChecked = a.getBoolean(1, isTablet);
            checkboxVisible = a.getBoolean(0, true);
            stateMode = a.getInteger(3, 0);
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

    /**
     * Not final, unlike the other getters, so GalleryPreference can report its own flag here.
     */
    @Override
    public boolean isDefaultChecked() {
        return defaultChecked;
    }

    @Override
    public final int getStateMode() {
        return stateMode;
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // Reapplied on every bind because the recycled row view could otherwise keep another
        // preference's clickable state.
        holder.itemView.setClickable(clickable);
    }
}
