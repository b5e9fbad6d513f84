/*
 * Shows and hides the soft keyboard, reports hardware keyboard state, and broadcasts the keyboard
 * state for resizable action bars. The instance methods need a view attached to a window, since
 * hiding uses its window token and showing works on the focused view.
 */
package com.miui.accessibility.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ImeUtil {
    public static final String ACTION_RESIZABLE_ACTIONBAR = "com.miui.action.RESIZABLE_ACTIONBAR";
    private static volatile ImeUtil sInstance;

    /**
     * Double-checked locking on a volatile field, so concurrent first calls still create a single
     * instance.
     */
    public static ImeUtil getInstance() {
        if (sInstance == null) {
            synchronized (ImeUtil.class) {
                if (sInstance == null) {
                    sInstance = new ImeUtil();
                }
            }
        }
        return sInstance;
    }

    public static boolean isHardKeyboardShown(Context context) {
        if (context == null) {
            return false;
        }
        Configuration configuration = context.getResources().getConfiguration();
        boolean z = false;
        // True only when the configuration reports a keyboard type and that keyboard is not
        // hidden.
        if (!(configuration.keyboard == Configuration.KEYBOARD_NOKEYS || configuration.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES)) {
            z = true;
        }
        Log.d("ImeUtil", "isHardKeyboardShown: " + z);
        return z;
    }

    public static boolean isKeyboardPresent(Context context) {
        // Reports whether the input method is currently accepting text from a focused editor; the
        // context must not be null.
        return ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).isAcceptingText();
    }

    public boolean hideImeKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return false;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Focus is cleared and true returned even when no input method manager is available.
        view.clearFocus();
        return true;
    }

    public void sendActionbarControlBroadcast(Context context, int i) {
        if (context != null) {
            Intent intent = new Intent(ACTION_RESIZABLE_ACTIONBAR);
            // The int is sent as is under this key. The broadcast is implicit, so any registered
            // receiver of the action gets it.
            intent.putExtra("isShowImeKeyboard", i);
            context.sendBroadcast(intent);
        }
    }

    public void showImeKeyboard(Context context, View view) {
        if (context != null && view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                // Focus is requested first, since showSoftInput acts on the focused view.
                view.requestFocus();
                inputMethodManager.showSoftInput(view, 0);
            }
        }
    }
}
