/*
 * Draws a rounded, inset rectangle whose paint alpha follows the view's pressed, hovered, focused,
 * checked and activated states. An AlphaBlendingStateEffect drives the alpha and reports it
 * through onAlphaChanged. Values come from XML in inflate or from a copied CardStateDrawableState.
 * applyStateEffect pushes the per-state alphas into the effect, and syncConstantState copies them
 * back into the shared state so newDrawable can rebuild an equal drawable. Corner radii are an
 * 8-float array built from a corner type, and onBoundsChange shrinks the drawing rectangle by the
 * insets.
 */
package com.miui.support.drawable;

import floating.base.AiLogger;
import device.DeviceFeatures;
import styleable.CardAttrs;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.io.IOException;

import miuix.animation.styles.AlphaBlendingStateEffect;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CardStateDrawable extends Drawable implements AlphaBlendingStateEffect.AlphaObserver {
    public static final boolean animEnabled;
    public final CardStateDrawableState constantState;
    public int fillColor;
    public final Paint paint;
    /**
     * Alphas the effect uses per view state; they reach the effect unclamped, and onAlphaChanged
     * clamps what the effect reports to 0..1.
     */
    public float normalAlpha = 0.0f;
    public float pressedAlpha = 0.0f;
    public float hoveredAlpha = 0.0f;
    public float focusedAlpha = 0.0f;
    public float activatedAlpha = 0.0f;
    public float checkedAlpha = 0.0f;
    public float hoveredCheckedAlpha = 0.0f;
    public int cornerRadius = 0;
    /**
     * buildCornerRadii treats -1, like any type other than 2, 3 or 4, as all corners rounded.
     */
    public int cornerType = -1;
    /**
     * -1 means no intrinsic size, so the view decides the drawable's size.
     */
    public int intrinsicWidth = -1;
    public int intrinsicHeight = -1;
    /**
     * Subtracted from the bounds in onBoundsChange; setCardState sets left and right to the same
     * value.
     */
    public int insetLeft;
    public int insetTop;
    public int insetRight;
    public int insetBottom;
    public final RectF bounds = new RectF();
    /**
     * One x/y radius pair per corner in Path order: top-left, top-right, bottom-right,
     * bottom-left.
     */
    public float[] cornerRadii = new float[8];
    /**
     * Rebuilt on each visible draw; CardDrawable also reads it for its outline.
     */
    public final Path path = new Path();
    public final AlphaBlendingStateEffect stateEffect = new AlphaBlendingStateEffect(this);

    static {
        // The device check is computed once and cached; flagged devices get no state animations
        if (AiLogger.reducedEffects == null) {
            AiLogger.reducedEffects = DeviceFeatures.isLowEndDevice() || DeviceFeatures.isLiteDevice() || DeviceFeatures.isLowMemoryDevice();
        }
        animEnabled = !AiLogger.reducedEffects;
    }

    /**
     * The color and all alphas stay zero until inflate runs, and the radii are built from
     * cornerType -1 with radius 0.
     */
    public CardStateDrawable() {
        this.stateEffect.setEnableAnim(animEnabled);
        this.paint = new Paint();
        this.constantState = new CardStateDrawableState();
        syncConstantState();
        applyStateEffect();
    }

    /**
     * Used by newDrawable: copies fill, radius, alphas and intrinsic size but not cornerType or
     * insets, so the radii come out uniform with the copied radius.
     */
    public CardStateDrawable(CardStateDrawableState state, Resources res) {
        this.stateEffect.setEnableAnim(animEnabled);
        this.paint = new Paint();
        this.fillColor = state.fillColor;
        this.cornerRadius = state.cornerRadius;
        this.normalAlpha = state.normalAlpha;
        this.pressedAlpha = state.pressedAlpha;
        this.hoveredAlpha = state.hoveredAlpha;
        this.focusedAlpha = state.focusedAlpha;
        this.activatedAlpha = state.activatedAlpha;
        this.checkedAlpha = state.checkedAlpha;
        this.hoveredCheckedAlpha = state.hoveredCheckedAlpha;
        this.intrinsicWidth = state.intrinsicWidth;
        this.intrinsicHeight = state.intrinsicHeight;
        // A new state object, not the one passed in, so this drawable's later changes stay its
        // own.
        this.constantState = new CardStateDrawableState();
        syncConstantState();
        applyStateEffect();
    }

    /**
     * The effect holds its own copies of the alphas, so this must run after any alpha field
     * changes; initStates then restarts the effect from them.
     */
    public final void applyStateEffect() {
        // setColor also resets the paint alpha to the color's own until the effect reports a new
        // one.
        this.paint.setColor(this.fillColor);
        this.stateEffect.normalAlpha = this.normalAlpha;
        this.stateEffect.pressedAlpha = this.pressedAlpha;
        this.stateEffect.hoveredAlpha = this.hoveredAlpha;
        this.stateEffect.focusedAlpha = this.focusedAlpha;
        this.stateEffect.checkedAlpha = this.checkedAlpha;
        this.stateEffect.activatedAlpha = this.activatedAlpha;
        this.stateEffect.hoveredCheckedAlpha = this.hoveredCheckedAlpha;
        this.stateEffect.initStates();
    }

    /**
     * Type 3 squares every corner, 2 rounds only the top pair, 4 only the bottom pair, and any
     * other value all four; radius 16 with type 2 gives {16,16,16,16,0,0,0,0}.
     */
    public final void buildCornerRadii(int cornerRadius, int cornerType) {
        if (cornerType == 3) {
            this.cornerRadii = new float[8];
        } else if (cornerType == 2) {
            float value = cornerRadius;
            this.cornerRadii = new float[]{value, value, value, value, 0.0f, 0.0f, 0.0f, 0.0f};
        } else if (cornerType == 4) {
            float value2 = cornerRadius;
            this.cornerRadii = new float[]{0.0f, 0.0f, 0.0f, 0.0f, value2, value2, value2, value2};
        } else {
            float value3 = cornerRadius;
            this.cornerRadii = new float[]{value3, value3, value3, value3, value3, value3, value3, value3};
        }
    }

    /**
     * Returns early when unchanged; otherwise rounds all four corners whatever cornerType holds,
     * and leaves cornerType as it was.
     */
    public final void setCornerRadius(int radius) {
        if (this.cornerRadius == radius) {
            return;
        }
        this.cornerRadius = radius;
        this.constantState.cornerRadius = this.cornerRadius;
        this.cornerRadii = new float[]{this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius};
        invalidateSelf();
    }

    /**
     * Unlike setCornerRadius, always rebuilds and invalidates, even when nothing changed; the type
     * is not saved to constantState, which has no field for it.
     */
    public final void setCornerShape(int radius, int cornerType) {
        this.cornerRadius = radius;
        this.constantState.cornerRadius = this.cornerRadius;
        this.cornerType = cornerType;
        buildCornerRadii(this.cornerRadius, this.cornerType);
        invalidateSelf();
    }

    /**
     * Shapes the drawable for an item's place in a card group: the card state is the corner type
     * (2 top, 4 bottom, 3 middle, 1 alone) and the inset narrows it on both sides.
     */
    public final void setCardState(int inset, int cardState) {
        this.insetLeft = inset;
        this.insetRight = inset;
        // onBoundsChange only runs by itself when the bounds change, so the new insets are applied
        // to the current bounds here.
        onBoundsChange(getBounds());
        // Keeps the current radius and changes only the corner type.
        setCornerShape(this.cornerRadius, cardState);
    }

    /**
     * Only the state effect sets the alpha; external alpha and color filters have no effect.
     */
    @Override
    public final void setAlpha(int i) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public final boolean isStateful() {
        // Always stateful, so the framework passes state changes to onStateChange.
        return true;
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        // Bounds 0,0,100,50 with left and right insets of 8 give 8,0,92,50.
        this.bounds.set(bounds);
        this.bounds.left += this.insetLeft;
        this.bounds.top += this.insetTop;
        this.bounds.right -= this.insetRight;
        this.bounds.bottom -= this.insetBottom;
    }

    @Override
    public void draw(Canvas canvas) {
        // The effect gets the canvas before the card path is filled with the paint whose alpha it
        // drives.
        this.stateEffect.draw(canvas);
        if (isVisible()) {
            this.path.reset();
            this.path.addRoundRect(this.bounds, this.cornerRadii, Path.Direction.CW);
            canvas.drawPath(this.path, this.paint);
        }
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.intrinsicHeight;
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.intrinsicWidth;
    }

    @Override
    public final Drawable mutate() {
        // Returns this instance; every instance already owns the constantState built in its
        // constructor.
        return this;
    }

    @Override
    public final boolean onStateChange(int[] state) {
        // The effect's result tells the framework whether the state change needs a redraw.
        return this.stateEffect.onStateChange(state);
    }

    @Override
    public final void onAlphaChanged(float alpha) {
        // Clamps to 0..1 and scales to 0..255, truncating: 0.5 gives 127.
        int newAlpha = (int) (Math.min(Math.max(alpha, 0.0f), 1.0f) * 255.0f);
        this.paint.setAlpha(newAlpha);
        invalidateSelf();
    }

    @Override
    public final void jumpToCurrentState() {
        this.stateEffect.jumpToCurrentState();
    }

    @Override
    public void inflate(Resources res, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        TypedArray a;
        super.inflate(res, parser, attrs, theme);
        if (theme != null) {
            a = theme.obtainStyledAttributes(attrs, CardAttrs.cardStateDrawableAttrs, 0, 0);
        } else {
            a = res.obtainAttributes(attrs, CardAttrs.cardStateDrawableAttrs);
        }
        this.fillColor = a.getColor(9, -16777216);
        this.cornerRadius = a.getDimensionPixelSize(10, 0);
        this.normalAlpha = a.getFloat(7, 0.0f);
        this.pressedAlpha = a.getFloat(8, 0.0f);
        this.hoveredAlpha = a.getFloat(5, 0.0f);
        // Defaults to the hovered alpha, so an unset focused value looks like hover.
        this.focusedAlpha = a.getFloat(2, this.hoveredAlpha);
        this.activatedAlpha = a.getFloat(0, 0.0f);
        this.checkedAlpha = a.getFloat(1, 0.0f);
        this.hoveredCheckedAlpha = a.getFloat(6, 0.0f);
        // Missing sizes stay -1, meaning no intrinsic size.
        this.intrinsicWidth = a.getDimensionPixelSize(11, -1);
        this.intrinsicHeight = a.getDimensionPixelSize(3, -1);
        a.recycle();
        applyStateEffect();
        // inflate does not read a corner type, so the radii are rebuilt with whatever cornerType
        // already holds.
        syncConstantState();
    }

    /**
     * Besides copying fields into the state, this rebuilds cornerRadii, so calling it reapplies
     * the current corner type to the saved radius.
     */
    public final void syncConstantState() {
        this.constantState.fillColor = this.fillColor;
        this.constantState.cornerRadius = this.cornerRadius;
        this.constantState.normalAlpha = this.normalAlpha;
        this.constantState.pressedAlpha = this.pressedAlpha;
        this.constantState.hoveredAlpha = this.hoveredAlpha;
        this.constantState.focusedAlpha = this.focusedAlpha;
        this.constantState.activatedAlpha = this.activatedAlpha;
        this.constantState.checkedAlpha = this.checkedAlpha;
        this.constantState.hoveredCheckedAlpha = this.hoveredCheckedAlpha;
        this.constantState.intrinsicWidth = this.intrinsicWidth;
        this.constantState.intrinsicHeight = this.intrinsicHeight;
        buildCornerRadii(this.constantState.cornerRadius, this.cornerType);
    }

    @Override
    public Drawable.ConstantState getConstantState() {
        return this.constantState;
    }

    /**
     * Holds fill color, radius, per-state alphas and intrinsic size, but no corner type or insets,
     * so those are not carried to drawables built from it.
     */
    public static class CardStateDrawableState extends Drawable.ConstantState {
        public int cornerRadius;
        public float normalAlpha;
        public float pressedAlpha;
        public float hoveredAlpha;
        public float focusedAlpha;
        public float activatedAlpha;
        public float checkedAlpha;
        public float hoveredCheckedAlpha;
        public int fillColor;
        public int intrinsicWidth;
        public int intrinsicHeight;

        @Override
        public int getChangingConfigurations() {
            return 0;
        }

        public CardStateDrawableState() {
        }

        public CardStateDrawableState(CardStateDrawableState state) {
            this.fillColor = state.fillColor;
            this.cornerRadius = state.cornerRadius;
            this.normalAlpha = state.normalAlpha;
            this.pressedAlpha = state.pressedAlpha;
            this.hoveredAlpha = state.hoveredAlpha;
            this.focusedAlpha = state.focusedAlpha;
            this.activatedAlpha = state.activatedAlpha;
            this.checkedAlpha = state.checkedAlpha;
            this.hoveredCheckedAlpha = state.hoveredCheckedAlpha;
            this.intrinsicWidth = state.intrinsicWidth;
            this.intrinsicHeight = state.intrinsicHeight;
        }

        @Override
        public Drawable newDrawable() {
            // The constructor does not use the Resources, so both newDrawable variants build the
            // same drawable.
            return new CardStateDrawable(new CardStateDrawableState(this), null);
        }

        @Override
        public Drawable newDrawable(Resources res) {
            return new CardStateDrawable(new CardStateDrawableState(this), res);
        }
    }
}
