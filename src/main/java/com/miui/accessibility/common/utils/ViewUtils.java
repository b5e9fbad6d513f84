/*
 * Helpers for views and the soft keyboard. requestInputMethod focuses the text view before it asks
 * the input method manager, with no extra flags, to show the keyboard for that view. The other two
 * methods return fixed values.
 */
package com.miui.accessibility.common.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public class ViewUtils {
    private static final String TAG = "ViewUtils";
    private static int mCoreLevel = -1;

    /**
     * 用来把一个View请求输入法输入。
     * 此函数会让此View请求焦点并打开输入法
     *
     * @param view 请求输入法的View。如果为 EditText，那么还起到请求光标的作用
     */
    public static void requestInputMethod(Context context, TextView view) {
        view.requestFocus();
        InputMethodManager methodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        methodManager.showSoftInput(view, 0);
    }

    public static int getInputMethodVisibleHeightLollipop(Context context) {
        return -1;
    }

    public static boolean isMiuiSdkSupportFolme() {
        return true;
    }
}
