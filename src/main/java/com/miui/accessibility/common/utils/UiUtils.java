/*
 * Groups UI helpers that read display state from resources, the configuration, global settings and
 * window metrics. Other helpers switch a freeform window configuration to fullscreen through
 * reflection and launch the home screen. The window-mode methods read the windowConfiguration
 * field of the current Configuration reflectively and compare its windowing mode with 5. The
 * settings lookups treat a missing key as 0, which means off. createUiEffectTouchListener is a
 * shortcut that builds a UiEffectTouchListener, which pairs a press animation with haptic
 * feedback.
 */
package com.miui.accessibility.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import miuix.animation.Folme;
import miuix.animation.IFolme;
import miuix.animation.ITouchStyle;

public final class UiUtils {
    private static final String TAG = "UiUtils";
    private static final String FORCE_FSG_NAV_BAR = "force_fsg_nav_bar";
    private static Boolean sSupportFolmeAnimation;

    private UiUtils() {
    }

    /**
     * The effect constant is passed unchanged to performHapticFeedback. Vibration happens on
     * release only when hasVibrating is true and never otherwise; alphaDown sets the pressed
     * alpha, and release returns to ALPHA_HALF, which is 1.
     */
    public static UiEffectTouchListener createUiEffectTouchListener(View view, boolean hasVibrating, float alphaDown) {
        return new UiEffectTouchListener(
                view.getContext(),
                view,
                268435456,
                hasVibrating ? UiEffectTouchListener.VIBRATE_ON_UP : UiEffectTouchListener.VIBRATE_NONE,
                alphaDown,
                UiEffectTouchListener.ALPHA_HALF);
    }

    private static int getLegacyNavigationBarHeight(Context context) {
        // getIdentifier returns 0 when the framework has no such dimen, and that case gives a
        // height of 0.
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (id <= 0) {
            return 0;
        }
        return context.getResources().getDimensionPixelSize(id);
    }

    public static int getMiuiResourceDimen(Context context, final String name, final String packageName) {
        Resources resources = context.getResources();
        // Unlike the legacy helper, this one also catches NotFoundException, so both a missing
        // identifier and a failed lookup return 0.
        int id = resources.getIdentifier(name, "dimen", packageName);
        if (id > 0) {
            try {
                return resources.getDimensionPixelSize(id);
            } catch (Resources.NotFoundException e) {
                MiuiA11yLogUtil.e(TAG, "getAndroidResourceDimen failed.", e);
            }
        }
        return 0;
    }

    public static int getNavigationBarHeight(Context context) {
        // From Android R onward, the height is the bottom navigation-bar inset of the current
        // window metrics; older releases fall back to the framework dimen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowManager windowManager = context.getSystemService(WindowManager.class);
            WindowMetrics metrics = windowManager.getCurrentWindowMetrics();
            WindowInsets windowInsets = metrics.getWindowInsets();
            return windowInsets.getInsets(WindowInsets.Type.navigationBars()).bottom;
        } else {
            return getLegacyNavigationBarHeight(context);
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // Reads the framework status_bar_height dimen and returns 0 if it cannot be resolved.
        return getMiuiResourceDimen(context, "status_bar_height", "android");
    }

    public static boolean isFreeFromMode(Context context) {
        Configuration configuration = context.getResources().getConfiguration();

        int windowingMode;
        try {
            Object windowConfiguration = ReflectUtil.getObjectField(configuration, "windowConfiguration");
            Object mode = ReflectUtil.callObjectMethod(windowConfiguration, "getWindowingMode", null);
            windowingMode = (int) mode;
        } catch (Exception e) {
            e.printStackTrace();
            // Any reflection failure falls back to mode 1, so the method answers false instead of
            // throwing.
            windowingMode = 1;
        }
        return (windowingMode == 5);  // WINDOWING_MODE_FREEFORM: 5
    }

    public static boolean isFullScreen(Context context) {
        // The setting defaults to 0 when absent, so a device that never wrote it counts as not
        // full screen.
        boolean isFullScreen = Settings.Global.getInt(context.getContentResolver(), FORCE_FSG_NAV_BAR, 0) != 0;
        MiuiA11yLogUtil.d(TAG, "isFullScreen " + isFullScreen);
        return isFullScreen;
    }

    public static boolean isHideGestureLine(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), "hide_gesture_line", 0) != 0;
    }

    public static boolean isLandscapeMode(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isRtlMode(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return configuration.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static void jumpToHomeScreen(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // NEW_TASK is needed because the context may not be an activity, and starting an activity
        // from a non-activity context without it fails; here a failed start is only logged.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            MiuiA11yLogUtil.e(TAG, "Error jump to HomeScreen!");
        }
    }

    public static void setWindowingModeToFullScreen(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        try {
            Object windowConfiguration = ReflectUtil.getObjectField(configuration, "windowConfiguration");
            Object windowingMode = ReflectUtil.callObjectMethod(windowConfiguration, "getWindowingMode", null);
            // Only a configuration that currently reports mode 5 is changed to mode 1, and
            // exceptions are printed rather than thrown.
            if ((int) windowingMode == 5) {
                ReflectUtil.callObjectMethod(windowConfiguration, "setWindowingMode", new Class[]{int.class}, 1);
                MiuiA11yLogUtil.e(TAG, "Set windowing mode from freeform to fullscreen");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean supportFolmeAnimation(Context context) {
        // Always reports support, so every UiEffectTouchListener builds a Folme touch animation in
        // its constructor.
        return true;
    }

    /**
     * 一个点击控件的处理类，用于表现一个点击过的动画，效果是透明变化+点击震动反馈，支持普通控件和图片控件
     * 只实例化一次，通过初始化参数决定本类的动画动作。
     */

    public static class UiEffectTouchListener implements View.OnTouchListener {
        private int mVibrateEffect;
        private int mVibrateTime;
        private IFolme mFolme;
        private boolean mSupportFolmeAnimation;

        public static final int VIBRATE_NONE = 0;
        public static final int VIBRATE_ON_DOWN = 1;
        public static final int VIBRATE_ON_UP = 2;
        public static final int VIBRATE_ON_DOWN_UP = 3;

        public static final float ALPHA_SHOW = 0.6f;
        public static final float ALPHA_HALF = 1f;
        private OnTouchListener mOnTouchListener;

        /**
         * 此类的构造函数
         *
         * @param view        本类作用的主体，一个视图
         * @param effect      震动效果会传递给视图的 performHapticFeedback 方法来执行，请参照 HapticFeedbackConstants 中的定义
         * @param vibrateTime 一个开关配置值，具体多少;
         *                    0为关闭震动;
         *                    1表示在按钮down行为里面触发震动;
         *                    2表示在按钮 up 行为里面触发震动;
         *                    3表示在按钮 up&down 行为都触发震动
         * @param alphaDown   点下去时视图的透明度
         * @param alphaUp     松开时视图的透明度
         */
        public UiEffectTouchListener(Context context, View view, int effect, int vibrateTime, float alphaDown, float alphaUp) {
            mVibrateEffect = effect;
            mVibrateTime = vibrateTime;
            mSupportFolmeAnimation = supportFolmeAnimation(context);
            if (mSupportFolmeAnimation && mFolme == null) {
                // Folme binds the touch style to the view once here, and onTouch then feeds it
                // every MotionEvent.
                mFolme = Folme.useAt(view);
                mFolme.touch().setAlpha(alphaDown, ITouchStyle.TouchType.DOWN)
                        .setAlpha(alphaUp, ITouchStyle.TouchType.UP)
                        .setTint(0, 0, 0, 0);
            }
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (mOnTouchListener != null) {
                // The extra listener sees each event before the effects run, but its return value
                // is ignored.
                mOnTouchListener.onTouch(view, event);
            }
            // Only DOWN and UP are checked, so MOVE and CANCEL never vibrate.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // This is a bit test on the mask: with VIBRATE_ON_DOWN_UP (3), 3 & 1 is 1 here
                    // and 3 & 2 is 2 on release, so both edges vibrate; with VIBRATE_ON_UP (2), 2
                    // & 1 is 0, so only release vibrates.
                    if ((mVibrateTime & VIBRATE_ON_DOWN) == VIBRATE_ON_DOWN) {
                        view.performHapticFeedback(mVibrateEffect);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if ((mVibrateTime & VIBRATE_ON_UP) == VIBRATE_ON_UP) {
                        view.performHapticFeedback(mVibrateEffect);
                    }
                    break;
            }

            if (mFolme != null) {
                mFolme.touch().onMotionEvent(event);
            }
            // Returning false leaves the event unconsumed, so the view's own click and long-press
            // handling still runs.
            return false;
        }

        public void setOnTouchListener(OnTouchListener listener) {
            mOnTouchListener = listener;
        }

        public interface OnTouchListener {
            boolean onTouch(View v, MotionEvent e);
        }
    }
}
