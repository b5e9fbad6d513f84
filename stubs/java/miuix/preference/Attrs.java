// Stand-in for the attribute tables of the vendor UI library's preferences (not served): the
// attributes each miuix.preference row reads, by index, from its XML (src/main/res/values/
// miuix_attrs.xml declares them in that order).
package miuix.preference;

import com.miui.accessibility.R;

final class Attrs {

    /** checkbox visible, default checked, clickable, state mode, selectable. */
    static final int[] BASE_PREFERENCE = R.styleable.MiuixBasePreference;

    /** text, gravity mode. */
    static final int[] COMMENT_PREFERENCE = R.styleable.MiuixCommentPreference;

    /** style, pages changeable, page layout, page layouts, page summaries, page titles. */
    static final int[] GALLERY_PREFERENCE = R.styleable.MiuixGalleryPreference;

    /** the key of the choice. */
    static final int[] MULTI_CHOICE_PREFERENCE = R.styleable.MiuixMultiChoicePreference;
}
