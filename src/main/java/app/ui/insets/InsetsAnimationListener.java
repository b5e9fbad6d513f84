/*
 * Drives a window-insets animation from a Folme translation of a view: once the system hands over
 * an insets controller, the view animates from its current translationY to a hidden offset, and
 * each frame's translation is turned into a proportional inset value for the controller. The
 * controller is stored on the shared PopupHost and cleared on finish or cancel; the update
 * listener stops driving insets once it is null. Any animation style already stored on the host is
 * cancelled first.
 */
package app.ui.insets;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsAnimationController;

import java.util.Collection;

import insetscompat.InsetsApplier;
import miuix.animation.Folme;
import miuix.animation.ICancelableStyle;
import miuix.animation.base.AnimConfig;
import miuix.animation.listener.TransitionListener;
import miuix.animation.listener.UpdateInfo;
import miuix.animation.property.ViewProperty;
import viewcompat.InsetsCanceller;

public final class InsetsAnimationListener implements WindowInsetsAnimationControlListener {
    public final PopupHost host;
    public final View view;
    public final int hiddenTranslationY;
    public final AnimConfig config;
    
    public InsetsAnimationListener(PopupHost host, View view, int hiddenTranslationY, AnimConfig config) {
        this.host = host;
        this.view = view;
        this.hiddenTranslationY = hiddenTranslationY;
        this.config = config;
    }
    
    public void onReady(WindowInsetsAnimationController controller, int types) {
        AnimConfig animConfig = this.config;
        View targetView = this.view;
        PopupHost popupHost = this.host;
        ICancelableStyle animStyle = popupHost.animStyle;
        
        if (animStyle != null) {
            animStyle.cancel();
        }
        
        popupHost.controller = controller;
        final Insets shownInsets = controller.getShownStateInsets();
        final Insets hiddenInsets = popupHost.controller.getHiddenStateInsets();
        // Captured once; every later frame measures its movement relative to this starting offset.
        final float startTranslationY = targetView.getTranslationY();
        
        // The listener removes itself on cancel or completion so repeated onReady calls do not
        // stack listeners on the shared config.
        animConfig.addListeners(new TransitionListener() {
            @Override
            public final void onCancel(Object target) {
                InsetsAnimationListener.this.config.removeListeners(this);
            }
            
            @Override
            public final void onComplete(Object target) {
                InsetsAnimationListener.this.config.removeListeners(this);
            }
            
            @Override
            public final void onUpdate(Object target, Collection<UpdateInfo> collection) {
                InsetsAnimationListener outer = InsetsAnimationListener.this;
                // After onFinished or onCancelled clears the controller, remaining frames are
                // ignored.
                if (outer.host.controller == null) {
                    return;
                }
                UpdateInfo info = UpdateInfo.findBy(collection, ViewProperty.TRANSLATION_Y);
                if (info != null) {
                    float value = info.getFloatValue();
                    float diff = value - startTranslationY;
                    Insets shown = shownInsets;
                    int total = shown.bottom;
                    // Insets are driven only while the view is above zero, has moved no more than
                    // shown.bottom, and shown.bottom is nonzero, which also avoids dividing by
                    // zero.
                    if (diff <= (float) total && total != 0 && value < 0.0F) {
                        // Interpolate the insets between hidden and shown as the view moves
                        float fraction = Math.max(1.0F - diff / (float) total, 0.0F);
                        // Example: shown.bottom 800, hidden.bottom 0, diff 200 gives fraction 0.75
                        // and a bottom inset of 600; adding 0.5 before the int cast rounds to
                        // nearest for nonnegative values.
                        Insets current = Insets.of((int) ((float) (shown.left - hiddenInsets.left) * fraction + 0.5F), (int) ((float) (shown.top - hiddenInsets.top) * fraction + 0.5F), (int) ((float) (shown.right - hiddenInsets.right) * fraction + 0.5F), (int) ((float) (shown.bottom - hiddenInsets.bottom) * fraction + 0.5F));
                        InsetsApplier.apply(outer.host.controller, current, fraction);
                    } else if (!outer.host.controller.isFinished()) {
                        // Outside that range, control is cancelled unless the controller has
                        // already finished.
                        InsetsCanceller.cancel(outer.host.controller);
                    }
                }
            }
        });
        // setTo pins translationY at the captured start before animating to the hidden offset with
        // the config that carries the update listener.
        Folme.use(targetView).setTo(new Object[]{ViewProperty.TRANSLATION_Y, Float.valueOf(startTranslationY)}).to(ViewProperty.TRANSLATION_Y, Float.valueOf((float) this.hiddenTranslationY), animConfig);
    }
    
    public void onCancelled(WindowInsetsAnimationController controller) {
        PopupHost popupHost = this.host;
        if (popupHost.controller == null) {
            // When no controller was stored on the host, the view still moves to the hidden
            // offset, just without driving insets.
            Folme.use(this.view).to(ViewProperty.TRANSLATION_Y, Integer.valueOf(this.hiddenTranslationY), this.config);
        }
        // Cleared in every case so later frames stop touching this controller.
        popupHost.controller = null;
    }
    
    public void onFinished(WindowInsetsAnimationController controller) {
        this.host.controller = null;
    }
}
