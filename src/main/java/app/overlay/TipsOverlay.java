/*
 * Floating card at the top of the screen that alternates between a prompt text and a recording
 * waveform. The constructor derives non-touchable accessibility-overlay params from the base ones,
 * inflates the card into the overlay frame and starts the waveform drawing. showTips and
 * onTipsUpdated put text on the card and post delayed tasks on the UI-thread handler that bring
 * the waveform back or hide the card, first removing earlier posts of hideCardTask and
 * hideTextTask. updateWaveform turns volume into a run of bar heights and ends by posting waveTask
 * 166 ms later.
 */
package app.overlay;

import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ui.insets2.TipsView;
import com.miui.accessibility.R;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.common.utils.ThreadUtil;
import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;
import com.miui.accessibility.ixsalix.ui.RecordingWaveView;

import java.util.LinkedList;

public final class TipsOverlay extends BaseOverlay implements TipsView {
    public final CardView cardView;
    /**
     * When true, each onTipsUpdated call tries to add the window.
     */
    public boolean pendingShow;
    public final TextView primaryText;
    public final DeferredAction waveTask = new DeferredAction(0, this);
    /**
     * Hides the card; showTips reposts it 10 s out on each call.
     */
    public final Runnable hideCardTask = new Runnable() {
        @Override
        public final void run() {
            View v = TipsOverlay.this.cardView;
            if (v != null) {
                v.setVisibility(View.INVISIBLE);
            }
        }
    };
    public int tickCount;
    /**
     * Read by updateWaveform; values at or below 500 give the minimum height.
     */
    public double volume;
    public final ViewTask hideTextTask;
    public final TextView secondaryText;
    public final OverlayFrameLayout container;
    public final RecordingWaveView waveView;
    public final IxsaLixAccessibilityService service2;
    public static int displayDuration = 2000;

    public TipsOverlay(IxsaLixAccessibilityService service) {
        super(service);
        this.tickCount = 0;
        this.hideTextTask = new ViewTask(0, this);
        this.service2 = service;
        this.pendingShow = false;
        // A copy is edited and then copied back by updateLayout, so the base defaults are
        // overwritten in this.layoutParams.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(this.layoutParams);

        layoutParams.type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY;
        layoutParams.format = PixelFormat.TRANSPARENT;
        // FLAG_NOT_TOUCHABLE lets touches reach the windows below, and FLAG_NOT_FOCUSABLE keeps
        // key input away from the card.
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.START | Gravity.TOP;

        this.updateLayout(layoutParams);

        // The inflated layout must contain confirm_text, wave_view and card_view, which are used
        // without null checks; only pending_text is optional.
        this.overlayView.removeAllViews();
        LayoutInflater.from(this.service).inflate(R.layout.voice_access_widget_layout, this.overlayView);
        container = this.overlayView;
        this.primaryText = (TextView) container.findViewById(R.id.confirm_text);
        primaryText.getCurrentTextColor();
        this.secondaryText = (TextView) container.findViewById(R.id.pending_text);
        if (secondaryText != null) {
            int visibility = View.VISIBLE;
            secondaryText.setVisibility(visibility);
        }
        this.waveView = (RecordingWaveView) container.findViewById(R.id.wave_view);
        this.cardView = (CardView) container.findViewById(R.id.card_view);
        // Runs before running is set below, so its height update depends on the view's earlier
        // running value; it posts waveTask either way.
        this.updateWaveform();
        RecordingWaveView waveView = this.waveView;
        waveView.running = true;
        waveView.postInvalidate();
        waveView.frameCount++;
        // Starts the waveform's frame loop 16 ms from now.
        ThreadUtil.postDelayedOnUiThread(waveView.frameRunnable, 16L);
    }

    public final void showTips(String text) {
        int visibility = View.VISIBLE;
        // The waveform stays visible only when primaryText is missing; otherwise it is hidden a
        // few lines below.
        this.waveView.setVisibility(visibility);

        if (this.primaryText != null) {
            Resources res = this.service.getResources();
            int dimensionPixelSize = res.getDimensionPixelSize(R.dimen.miuix_appcompat_button_text_size);
            // Text size is the button dimension times fontScale, in pixels; e.g. 16 px at scale
            // 1.25 gives 20 px.
            float scaledTextSize = dimensionPixelSize * res.getConfiguration().fontScale;

            this.primaryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledTextSize);
            this.waveView.setVisibility(View.INVISIBLE);
            this.primaryText.invalidate();
            this.primaryText.setVisibility(visibility);
            this.primaryText.setText(text);

            Handler handler = ThreadUtil.getUiThreadHandler();
            Runnable task = this.hideCardTask;
            // Removing then reposting makes the card hide 10 s after the latest showTips, not the
            // first.
            handler.removeCallbacks(task);
            ThreadUtil.postDelayedOnUiThread(task, 10000L);
            this.tickCount = 0;

            // Empty text does not reveal the card, though it does not hide it either.
            if (!TextUtils.isEmpty(text)) {
                this.cardView.setVisibility(visibility);
            }
        }

        // One second later the text is removed, the waveform returns and any pending hideTextTask
        // is cancelled.
        ThreadUtil.postDelayedOnUiThread(new Runnable() {
            @Override
            public final void run() {
                TipsOverlay tips = TipsOverlay.this;
                RecordingWaveView waveView = tips.waveView;
                int visibility = View.VISIBLE;
                waveView.setVisibility(visibility);
                tips.primaryText.setVisibility(View.GONE);

                Handler handler = ThreadUtil.getUiThreadHandler();
                ViewTask task = tips.hideTextTask;
                handler.removeCallbacks(task);
            }
        }, 1000L);
    }

    public final void onTipsUpdated(String text) {
        // Empty text leaves the views as they are; otherwise the text shows and hideTextTask
        // restarts its 2.5 s delay.
        if (!TextUtils.isEmpty(text)) {
            int visibility = View.VISIBLE;
            this.waveView.setVisibility(visibility);
            this.cardView.setVisibility(visibility);
            this.primaryText.setText(text);
            this.primaryText.setVisibility(visibility);

            Handler handler = ThreadUtil.getUiThreadHandler();
            ViewTask task = this.hideTextTask;
            handler.removeCallbacks(task);
            ThreadUtil.postDelayedOnUiThread(task, 2500L);
        }

        // show returns at once when already showing, so repeated updates add the window only once.
        if (this.pendingShow) {
            this.showOverlaySafely();
        }
    }

    /**
     * An add failure is logged and reported to the service instead of being thrown.
     */
    public final void showOverlaySafely() {
        // A failed add leaves isShowing false, so the next call tries again.
        try {
            this.show();
        } catch (Exception ex) {
            MiuiA11yLogUtil.e("TipsOverlay", "ignore addView exception:" + ex);
            this.service2.handleActivationState(3);
        }
    }

    public final void updateWaveform() {
        RecordingWaveView waveView = this.waveView;
        double vol = this.volume;
        waveView.getClass();
        MiuiA11yLogUtil.LogVerboseIfLoggable("WaveView", " volume = " + vol);

        if (waveView.running) {
            waveView.frameCount = 1;
            waveView.invalidate();
            double scaled;
            // Example: maxHeight 100, minHeight 10, amplitudeScale 0.05, volume 800 gives 30 + 40
            // = 70; volume 300 gives 0, raised to 10 below.
            if (vol > 500.0D) {
                double base = waveView.maxHeight * 0.3F;
                double amplified = vol * RecordingWaveView.amplitudeScale;
                scaled = base + amplified;
            } else {
                scaled = 0.0D * RecordingWaveView.speedScale;
            }

            // Clamp the target height between the view's minimum and maximum
            double maxHeight = waveView.maxHeight;
            if (scaled > maxHeight) {
                scaled = maxHeight;
            }
            int clamped = waveView.minHeight;
            double minHeight = clamped;
            int height = (int) (scaled < minHeight ? minHeight : scaled);
            if (height >= clamped) {
                clamped = height;
            }

            // Ten steps at t = 0.0 to 0.9 ease from currentHeight toward the target, each pushed
            // to the front of the history.
            for (int i = 0; i < 10; ++i) {
                float t = i * 0.1F;
                float interpolated = waveView.interpolator.getInterpolation(t);
                int currentHeight = waveView.currentHeight;
                int evaluatedHeight = waveView.intEvaluator.evaluate(interpolated, currentHeight, clamped);

                if (evaluatedHeight < waveView.minHeight) {
                    evaluatedHeight = waveView.minHeight;
                }

                LinkedList<Integer> history = waveView.heightHistory;
                // Dropping the oldest before adding caps the history at 50 heights, newest first.
                if (history.size() > 49) {
                    history.removeLast();
                }
                history.addFirst(evaluatedHeight);
            }
        }

        // Posted whether or not the view is running.
        ThreadUtil.postDelayedOnUiThread(this.waveTask, 166L);
    }

    /**
     * Hides the primary text and shows the waveform.
     */
    public static final class ShowWaveRunnable implements Runnable {
        public final TipsOverlay overlay;

        public ShowWaveRunnable(TipsOverlay overlay) {
            this.overlay = overlay;
        }

        @Override
        public final void run() {
            this.overlay.primaryText.setVisibility(View.GONE);
            this.overlay.waveView.setVisibility(View.VISIBLE);
        }
    }
}
