/*
 * Plays a short tap or scroll animation in an overlay window and removes the window when the
 * animation ends. Both show methods clear overlayView, inflate a fresh layout into it, position
 * the frame, call show() and start the animation. This class is the animation listener, so
 * onAnimationEnd takes the window down, gated by the isShowing flag from BaseOverlay. If adding
 * the window fails, the exception is only logged and the overlay stays hidden.
 */
package app.overlay;

import com.miui.accessibility.R;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import miui.os.Build;

/**
 * 添加屏幕在特定位置显示的动画图片
 */
public final class AnimationOverlay
        extends BaseOverlay
        implements Animation.AnimationListener {
    /**
     * Tap animation view
     */
    public ImageView tapView;

    /**
     * Scroll animation view
     */
    public ImageView scrollView;
    /**
     * After either show method runs, this refers to the same object as overlayView; before that it
     * is null.
     */
    public BaseOverlay.OverlayFrameLayout animationFrame;

    public AnimationOverlay(IxsaLixAccessibilityService service) {
        super(service);
    }

    /**
     * Removing the old children first keeps an earlier tap or scroll view from staying inside the
     * reused frame.
     */
    public final void showTapAt(float x, float y) {
        overlayView.removeAllViews();
        LayoutInflater.from(service).inflate(2131558441, this.overlayView);
        this.animationFrame = this.overlayView;
        this.tapView = (animationFrame.findViewById(2131362005));
        // Reads the system status bar height so the frame can be moved up by it. On tablets the
        // shift stays 0.
        int identifierHeight = animationFrame.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        int statusBarHeight = 0;
        if (!Build.IS_TABLET) {
            statusBarHeight = animationFrame.getResources().getDimensionPixelSize(identifierHeight);
        }
        animationFrame.setX(x);
        // For example, a tap at y=500 on a phone with an 80 px status bar places the frame at
        // y=420.
        animationFrame.setY(y - statusBarHeight);
        Animation animation = AnimationUtils.loadAnimation(service, R.anim.ixsalix_tap);
        animation.setAnimationListener(this);
        try {
            show();
            tapView.startAnimation(animation);
        } catch (Exception e) {
            MiuiA11yLogUtil.d("AnimationOverlay", "fail add view" + e.toString());
        }
    }

    /**
     * The direction string must match one of the "Scoll" action names below exactly. Any other
     * value gives a zero-length animation that still shows and ends normally.
     */
    public final void showScroll(int distance, String direction) {
        Animation animation;
        this.overlayView.removeAllViews();
        LayoutInflater layoutInflater = LayoutInflater.from(service);
        layoutInflater.inflate(2131558434, this.overlayView);
        this.animationFrame = this.overlayView;
        // Unlike the tap, the scroll frame is pinned to the top-left corner, and the animation
        // offsets alone place the movement.
        this.animationFrame.setX(0.0F);
        this.animationFrame.setY(0.0F);
        this.scrollView = animationFrame.findViewById(2131362432);
        DisplayMetrics displayMetrics = service.getResources().getDisplayMetrics();
        switch (direction) {
            case "ScollLeftUpAction":
                // In the diagonal cases x stays a quarter of the screen width to one side while y
                // moves. The int division runs before the conversion to float, so a 1080 px wide
                // screen gives -270.
                float leftUpShift = -displayMetrics.widthPixels / 4;
                // "Up" means toward smaller y, so the end y delta is -distance.
                animation = new TranslateAnimation(leftUpShift, leftUpShift, 0.0F, -distance);
                break;
            case "ScollRightUpAction":
                float rightUpShift = displayMetrics.widthPixels / 4;
                animation = new TranslateAnimation(rightUpShift, rightUpShift, 0.0F, -distance);
                break;
            case "ScollLeftDownAction":
                float leftDownShift = -displayMetrics.widthPixels / 4;
                animation = new TranslateAnimation(leftDownShift, leftDownShift, 0.0F, distance);
                break;
            case "ScollRightDownAction":
                float rightDownShift = displayMetrics.widthPixels / 4;
                animation = new TranslateAnimation(rightDownShift, rightDownShift, 0.0F, distance);
                break;
            case "ScollRightAction":
                animation = new TranslateAnimation(0.0F, distance, 0.0F, 0.0F);
                break;
            case "ScollDownAction":
                animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, distance);
                break;
            case "ScollUpAction":
                animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, -distance);
                break;
            case "ScollLeftAction":
                animation = new TranslateAnimation(0.0F, -distance, 0.0F, 0.0F);
                break;
            default:
                animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, 0.0F);
                break;
        }
        animation.setRepeatCount(0);
        animation.setDuration(500L);
        animation.setAnimationListener(this);
        try {
            show();
            this.scrollView.startAnimation(animation);
        } catch (Exception e) {
            MiuiA11yLogUtil.d("AnimationOverlay", "fail add view" + e.toString());
        }
    }

    /**
     * Both animations end here. Clearing isShowing keeps a second call from removing a view that
     * is already detached.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        if (this.isShowing) {
            this.windowManager.removeViewImmediate(this.overlayView);
            this.isShowing = false;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
