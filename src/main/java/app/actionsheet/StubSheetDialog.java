/*
 * Dialog on the same base class as ActionSheetDialog that repeats its base-hook order. onCreate
 * notifies listener a() and calls r(bundle), onStop places u() between listener c() and b(), and
 * show goes through v().
 */
package app.actionsheet;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Objects;

import ui.widget.MultiTaskRunnable;

// 未实现的对话框，多数入口直接抛出异常
public final class StubSheetDialog extends miuix.appcompat.app.i_2 {
    public boolean cancelable;
    public boolean dimmed;

    @Override
    public final void dismiss() {
        Window window = getWindow();
        Objects.requireNonNull(window);
        window.getDecorView();

        throw null;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        throw null;
    }

    // 在视图线程上直接抛出，否则投递到视图线程
    @Override
    public final void e(View view) {
        // Uses the same thread test as ActionSheetDialog.e. Calls from other threads post a
        // MultiTaskRunnable with tag 6 to the view.
        if (Thread.currentThread() == view.getHandler().getLooper().getThread()) {
            throw null;
        }
        view.post(new MultiTaskRunnable(6, this));
    }

    @Override
    public final ListView i() {
        throw null;
    }

    @Override
    public final TextView j() {
        throw null;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        Objects.requireNonNull(window);
        window.getDecorView();

        throw null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Listener a() fires only when the static l() returns true and a listener is registered.
        if (miuix.appcompat.app.i_2.l()) {
            miuix.appcompat.app.i_2.b_2 listener = this.d;
            if (listener != null) listener.a();
        }
        Window window = getWindow();
        Objects.requireNonNull(window);
        window.setWindowAnimations(0);
        r(bundle);

        throw null;
    }

    @Override
    public final void onDetachedFromWindow() {
        s();

        throw null;
    }

    @Override
    public final void onStart() {
        t();

        throw null;
    }

    @Override
    public final void onStop() {
        // l() is read again after u(), so a change during u() decides whether b() fires.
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

    @Override
    public final void setCanceledOnTouchOutside(boolean z) {
        throw null;
    }

    @Override
    public final void show() {
        v();
    }

    protected StubSheetDialog() {
        super(null, 0);
    }
}
