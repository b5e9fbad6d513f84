// Stand-in for the vendor UI library's miuix.view.HapticFeedbackConstants (not served): the kinds of
// touch feedback the app asks for, as the platform's android.view.HapticFeedbackConstants that a
// plain device plays for them.
package miuix.view;

public final class HapticFeedbackConstants {

    /** A check box or choice toggled. */
    public static final int CHECK_FEEDBACK = android.view.HapticFeedbackConstants.CONFIRM;

    /** Played where the asked-for feedback is not available. */
    public static final int FALLBACK_FEEDBACK = android.view.HapticFeedbackConstants.VIRTUAL_KEY;

    /** An ordinary tap on a control. */
    public static final int TAP_NORMAL = android.view.HapticFeedbackConstants.VIRTUAL_KEY;

    /** A key of a keyboard pressed. */
    public static final int KEYBOARD_TAP = android.view.HapticFeedbackConstants.KEYBOARD_TAP;
}
