/*
 * Collects six voiceassist attribute resource ids into one public int array, and each attribute's
 * position in the array follows this listing order.
 */
package app.ui.insets2;

import com.miui.accessibility.R;

public final class AttrIds {
    public static final int[] attrIds = {
            R.attr.voiceassist_supportPhoneCallPermissionDlg,
            R.attr.voiceassist_supportPhoneContactListView,
            R.attr.voiceassist_supportPhoneContacts,
            R.attr.voiceassist_use_small_notch,
            R.attr.voiceassist_use_system_caption,
            R.attr.voiceassist_usecustomanimation
    };
}
