/*
 * Bottom action-sheet dialog that builds its window and content through the a_2 instance created
 * in its constructor. It hands that object a PopupLayoutImpl, which reads this dialog's dimension
 * fields. The lifecycle overrides work in order: onCreate sets up the window (layout, animations,
 * flags, cutout mode and system bars), and onAttachedToWindow installs inset callbacks on API 30+.
 * onStart resets the view held in e and either restores its alpha or passes it to G.b, and
 * onDetachedFromWindow stops animations. dismiss and setCanceledOnTouchOutside mostly change
 * controller state rather than the base behaviour.
 */
package app.actionsheet;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Objects;

import app.message.ViewActionRunnable;
import compat.WindowAttributesCompat;
import device.AppFlags;
import device.DeviceUtils2;
import display.DisplayUtils2;
import floatwindow.helpers.ScreenUtils;
import miuix.animation.Folme;
import miuix.internal.widget.ActionSheetRootView;
import miuix.internal.widget.a$d;
import miuix.internal.widget.a$e;
import miuix.view.HapticCompat;

// 底部操作面板对话框，窗口与布局逻辑委托给控制器
public final class ActionSheetDialog extends miuix.appcompat.app.i_2 {
    public boolean animating;
    public boolean expanded;
    /**
     * Every lifecycle override reads or writes this object's fields, so the constructor builds it
     * right after super, before any callback can run.
     */
    public final miuix.internal.widget.a_2 sheetController;
    /**
     * Side padding on compact screens (AppFlags.compactEnabled plus isCompactScreen), and the side
     * margin PopupLayoutImpl uses for widths up to 360 dp.
     */
    public final int sideInset;
    /**
     * Side padding on all other screens, and the side margin for widths of 361 to 394 dp.
     */
    public final int sideInsetAlt;
    /**
     * Returned as the whole popup width when the available width falls outside 1..394 dp.
     */
    public final int fallbackOffset;
    /**
     * Landscape bottom fallback used when the bar reports no bottom inset and AppFlags.largeLayout
     * is false.
     */
    public final int bottomOffset;
    /**
     * The same landscape fallback, used when AppFlags.largeLayout is true.
     */
    public final int bottomOffsetAlt;
    /**
     * When true, PopupLayoutImpl adds padding on top of a cutout inset instead of taking the
     * larger of the two.
     */
    public final boolean hasCutout;

    public ActionSheetDialog(Context context) {
        super(context, 0);
        this.sheetController = new miuix.internal.widget.a_2(context, this, getWindow(), SheetMode.ALERT_MODE);
        // This must be set before onCreate, which passes r on to the root view's
        // setContentController.
        this.sheetController.r = new PopupLayoutImpl(this); // 注入此类提供的参数修改自定义控制器

        this.sideInset = context.getResources().getDimensionPixelSize(2131165868);
        this.sideInsetAlt = context.getResources().getDimensionPixelSize(2131165867);
        this.fallbackOffset = context.getResources().getDimensionPixelSize(2131165696);
        this.bottomOffset = context.getResources().getDimensionPixelSize(2131165818);
        this.bottomOffsetAlt = context.getResources().getDimensionPixelSize(2131165819);
        this.hasCutout = AppFlags.compactEnabled && DeviceUtils2.isCompactScreen(context);
    }

    // 控制器处于特定状态时仅做标记，否则按宿主状态关闭
    @Override
    public final void dismiss() {
        Window window = getWindow();
        Objects.requireNonNull(window);
        View decorView = window.getDecorView();
        if ((this.sheetController.I && this.sheetController.H ? 1 : 0) != 0) {
            this.sheetController.J_3 = true;
            return;
        }

        this.sheetController.J_3 = false;
        // The density restore runs only when g_2.c returns non-null for the decor view's context.
        if (miuix.autodensity.g_2.c(decorView.getContext()) != null) {
            ScreenUtils.restoreDensity(decorView.getContext());
        }

        // A finishing host activity takes the d path; anything else, including no activity at all,
        // takes f.
        Activity activity = g();
        if (activity != null && activity.isFinishing()) {
            d(decorView);
        } else {
            f(decorView);
        }
    }

    // 拦截菜单键
    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        this.sheetController.getClass();
        // Key code 82 is consumed here and never reaches m; every other key goes to m and its
        // result is returned.
        return keyEvent.getKeyCode() == 82 || m(keyEvent);
    }

    // 在视图所属线程中执行，否则投递到该线程
    @Override
    public final void e(View view) {
        // getHandler() is non-null only while the view is attached. On the view's own thread, b
        // runs at once with the base field f; from any other thread a ViewActionRunnable with tag
        // 2 is posted to the view instead.
        if (Thread.currentThread() == view.getHandler().getLooper().getThread()) {
            miuix.appcompat.app.h_2 manager = this.f;
            this.sheetController.b(manager);
        } else {
            view.post(new ViewActionRunnable(2, this));
        }
    }

    // 返回面板选项集合控件
    @Override
    public final ListView i() {
        return this.sheetController.g;
    }

    // 返回控制器持有的文本控件
    @Override
    public final TextView j() {
        return this.sheetController.j;
    }

    // 面板挂载时触发生命周期装载
    @Override
    public final void onAttachedToWindow() {
        q();
        Window window = getWindow();
        Objects.requireNonNull(window);
        View decorView = window.getDecorView();
        // Haptic feedback on attach plays only when controller flag K is set.
        if (this.sheetController.K) {
            HapticCompat.performHapticFeedbackAsync(decorView, miuix.view.f_2.E, miuix.view.f_2.n);
        }

        // The inset callbacks need API 30. Below that level nothing is installed and D stays
        // unchanged.
        if (Build.VERSION.SDK_INT >= 30) {
            Window panelWindow = this.sheetController.c;

            // 保留原有状态位，调整模式设为 adjustNothing
            WindowManager.LayoutParams attrs = panelWindow.getAttributes();
            // Worked example: a mode of 0x15 keeps its low 0x5 and becomes 0x35.
            panelWindow.setSoftInputMode((attrs.softInputMode & 0xF) | 48);

            InsetsAnimationCallback animationCallback = new InsetsAnimationCallback(this.sheetController);
            panelWindow.getDecorView().setWindowInsetsAnimationCallback(animationCallback);

            InsetsListener insetsListener = new InsetsListener(this.sheetController);
            panelWindow.getDecorView().setOnApplyWindowInsetsListener(insetsListener);

            // D is set only on this branch, after both callbacks are in place.
            this.sheetController.D = true;
        } else {
            this.sheetController.getClass();
        }
        p(decorView);
    }

    // 初始化窗口参数与控价状态
    @Override
    public final void onCreate(Bundle bundle) {
        // Order: listener a() fires first (when l() allows it), then window animations are zeroed
        // and r(bundle) runs, all before the controller builds its content.
        if (miuix.appcompat.app.i_2.l()) {
            miuix.appcompat.app.i_2.b_2 listener = this.d;
            if (listener != null) listener.a();
        }
        Window window = getWindow();
        Objects.requireNonNull(window);
        window.setWindowAnimations(0);
        r(bundle);

        miuix.internal.widget.a_2 ctrl = this.sheetController;
        ctrl.getClass();
        // F marks a re-creation from saved state. onStart uses it to skip G.b and only restore the
        // alpha.
        ctrl.F = bundle != null;
        Context context = ctrl.a;
        // O, the landscape flag, later decides whether flag 1024 is cleared and whether the
        // navigation bar is hidden.
        ctrl.O = ScreenUtils.isLandscape(context);
        // The content view must be set before the findViewById calls below, which look inside it.
        ctrl.b.setContentView(ctrl.t);

        Window w = ctrl.c;
        ctrl.d = (ActionSheetRootView) w.findViewById(2131361881);

        // 监听配置变化
        ctrl.d.setConfigurationChangedCallback(new a$d(ctrl));
        ctrl.d.setContentController(ctrl.r);

        // View e gets the a$e click handler and an alpha of 0.6 in dark mode or 0.3 otherwise;
        // onStart applies the same values again.
        ctrl.e = w.findViewById(2131361878);

        ctrl.e.setOnClickListener(new a$e(ctrl));
        ctrl.e.setAlpha(DisplayUtils2.isDarkMode(context) ? 0.6f : 0.3f);
        ctrl.g();
        // -1, -1 is MATCH_PARENT for width and height, so the window covers the screen.
        w.setLayout(-1, -1);
        w.setBackgroundDrawableResource(2131100844);
        w.setDimAmount(0.0f);

        // 设置弹出动画
        w.setWindowAnimations(2131886107);

        w.addFlags(-2147481344);
        w.setFlags(131072, 131072);
        // The cutout mode is chosen only above API 30. With no host activity the mode is 2 when
        // d() returns 2, else 3. With an activity, its own mode is copied unless that mode is 0,
        // in which case the result is 2 or 1 by the same d() test.
        if (Build.VERSION.SDK_INT > 30) {
            Activity activity = ctrl.s == SheetMode.ALERT_MODE ? ctrl.b.g() : ctrl.b.g();
            int cutoutMode = 2;
            if (activity == null) {
                if (ctrl.d() != 2) {
                    cutoutMode = 3;
                }

                ctrl.c.getAttributes().layoutInDisplayCutoutMode = cutoutMode;
            } else {
                WindowManager.LayoutParams attributes = w.getAttributes();
                int controllerMode = ctrl.d();

                int activityCutoutMode = activity.getWindow().getAttributes().layoutInDisplayCutoutMode;

                if (activityCutoutMode == 0) {
                    if (controllerMode != 2) {
                        cutoutMode = 1;
                    }

                } else {
                    cutoutMode = activityCutoutMode;
                }

                attributes.layoutInDisplayCutoutMode = cutoutMode;
            }
        }
        miuix.internal.widget.a_2.a(w.getDecorView());
        // On API 30+, flag 1024 is cleared only when the host activity lacks it and either c
        // reports status bars or the screen is landscape.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowAttributesCompat.apply(w.getAttributes());
            Activity activity = ctrl.s == SheetMode.ALERT_MODE ? ctrl.b.g() : ctrl.b.g();
            boolean hasStatusBars = miuix.internal.widget.a_2.c(WindowInsets.Type.statusBars(), activity);
            if (activity != null && (activity.getWindow().getAttributes().flags & 1024) != 1024 && (hasStatusBars || ctrl.O)) {
                w.clearFlags(1024);
            }

            // When c reports no navigation bars in portrait, the decor gets visibility 4098 and N
            // is set. PopupLayoutImpl then reads bar insets with visibility taken into account.
            if (!miuix.internal.widget.a_2.c(WindowInsets.Type.navigationBars(), activity) && !ctrl.O) {
                View decorView = w.getDecorView();
                if (decorView != null) {
                    decorView.setSystemUiVisibility(4098);
                    ctrl.N = true;
                }
            }
        }

        ctrl.e(false);
    }

    // 解绑释放回调
    @Override
    public final void onDetachedFromWindow() {
        s();
        miuix.internal.widget.a_2 ctrl = this.sheetController;
        // Folme state on f and e is cleaned first. Then any running animator on f is cancelled and
        // its translation reset, so a later attach starts from 0.
        Folme.clean(new View[]{ctrl.f, ctrl.e});
        View view = ctrl.f;
        if (view != null) {
            view.animate().cancel();
            ctrl.f.setTranslationY(0);
        }
    }

    // 启动时重置遮罩边距并更新其显示
    @Override
    public final void onStart() {
        t();
        miuix.internal.widget.a_2 ctrl = this.sheetController;
        boolean useArrowMode = false;
        if (ctrl.e != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ctrl.e.getLayoutParams();
            // The margin is reset only when it is non-zero, so requestLayout is not called
            // needlessly.
            if (layoutParams.bottomMargin != 0) {
                layoutParams.bottomMargin = 0;
                ctrl.e.requestLayout();
            }
        }
        ctrl.h();
        if (ctrl.F || !ctrl.I) {
            View view = ctrl.e;
            if (view != null) {
                view.setAlpha(DisplayUtils2.isDarkMode(ctrl.a) ? 0.6f : 0.3f);
            }
        } else {
            ViewGroup viewGroup = ctrl.f;
            View dimView = ctrl.e;
            if (AppFlags.largeLayout && ctrl.s == SheetMode.ARROW_MODE) {
                useArrowMode = true;
            }
            ctrl.G.b(viewGroup, dimView, useArrowMode, false, ctrl.T);
        }
    }

    // 停止时通知生命周期回调
    @Override
    public final void onStop() {
        // l() is read once before u() for c() and again after it for b(), so listeners see c
        // before the base stop and b after it.
        boolean l = miuix.appcompat.app.i_2.l();
        miuix.appcompat.app.i_2.b_2 listener = this.d;
        if (l && listener != null) {
            listener.c();
        }
        u();

        if (miuix.appcompat.app.i_2.l() && listener != null) {
            listener.b();
        }
    }

    // 配置点击外侧能否短路关闭面板
    @Override
    public final void setCanceledOnTouchOutside(boolean cancel) {
        // Only L is stored; the base class setter is not called.
        this.sheetController.L = cancel;
    }

    // 暴露显示修饰入口
    @Override
    public final void show() {
        v();
    }
}
