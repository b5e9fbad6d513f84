/*
 * Extends the state-aware card drawable with a solid fill, insets reported as padding, and corners
 * shaped by a corner type. These values are read from XML or copied from a CardDrawableState. draw
 * fills the rounded path first, then super.draw runs the state effect and fills the same path
 * again with the state paint on top. Both load paths (inflate and the copying constructor) end
 * with setCornerShape and saveToConstantState, so newDrawable can rebuild an equal drawable.
 * getOutline follows the drawn path on API 30 and later and a uniform rounded rectangle before
 * that.
 */
package com.miui.support.drawable;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import styleable.CardAttrs;

public class CardDrawable extends CardStateDrawable {
    /**
     * Held apart from the inherited constantState; getConstantState returns this one, and
     * saveToConstantState fills both its card fields and the inherited fill and alpha fields.
     */
    public final CardDrawableState constantState2;
    public int fillColor2;
    public final Paint fillPaint;
    /**
     * These insets feed only getPadding; the drawn rectangle is shrunk by the superclass insets,
     * which setCardState sets.
     */
    public int insetBottom2;
    public int insetLeft2;
    public int insetRight2;
    public int insetTop2;
    public int cornerRadius2;
    public boolean outlineEnabled;
    public final Rect padding;

    @Override
    public final int getOpacity() {
        return 0;
    }

    /**
     * Colors, insets and radius stay zero until inflate fills them; only outlineEnabled is copied
     * into the fresh state here.
     */
    public CardDrawable() {
        this.fillPaint = new Paint();
        this.padding = new Rect();
        this.outlineEnabled = true;
        this.constantState2 = new CardDrawableState();
        CardDrawableState constantState = this.constantState2;
        constantState.outlineEnabled = this.outlineEnabled;
    }

    /**
     * Used by newDrawable. super copies the fill and state alphas, then this copies the card
     * values and rebuilds padding, fill color and radii in the same order as inflate.
     */
    public CardDrawable(CardDrawableState state, Resources res) {
        super(state, res);
        this.fillPaint = new Paint();
        this.padding = new Rect();
        this.outlineEnabled = true;
        // Copies the state instead of sharing it, so later changes to this drawable do not reach
        // the state it came from.
        this.constantState2 = new CardDrawableState(state);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillColor2 = state.fillColor2;
        this.insetLeft2 = state.insetLeft2;
        this.insetRight2 = state.insetRight2;
        this.insetTop2 = state.insetTop2;
        this.insetBottom2 = state.insetBottom2;
        this.cornerRadius2 = state.cornerRadius2;
        this.cornerType = state.cornerType;
        this.outlineEnabled = state.outlineEnabled;
        this.padding.set(this.insetLeft2, this.insetTop2, this.insetRight2, this.insetBottom2);
        this.fillPaint.setColor(this.fillColor2);
        // Also overwrites the inherited cornerRadius with cornerRadius2, replacing the radius
        // super copied from the state.
        setCornerShape(this.cornerRadius2, this.cornerType);
        saveToConstantState();
    }

    @Override
    public final boolean getPadding(Rect padding) {
        // Returning true reports padding as set even when all four insets are zero.
        padding.set(this.padding);
        return true;
    }

    @Override
    public final void draw(Canvas canvas) {
        // The fill is skipped while invisible, but super.draw still runs the state effect.
        if (isVisible()) {
            this.path.reset();
            this.path.addRoundRect(this.bounds, this.cornerRadii, Path.Direction.CW);
            canvas.drawPath(this.path, this.fillPaint);
        }
        super.draw(canvas);
    }

    @Override
    public final void inflate(Resources res, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        TypedArray a;
        // The superclass parses its attributes first, so fill color and state alphas are in place
        // before the card values are read.
        super.inflate(res, parser, attrs, theme);
        if (theme != null) {
            a = theme.obtainStyledAttributes(attrs, CardAttrs.drawableAttrs, 0, 0);
        } else {
            a = res.obtainAttributes(attrs, CardAttrs.drawableAttrs);
        }
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillColor2 = a.getColor(0, -16777216);
        this.insetLeft2 = a.getDimensionPixelSize(3, 0);
        this.insetRight2 = a.getDimensionPixelSize(4, 0);
        this.insetTop2 = a.getDimensionPixelSize(5, 0);
        this.insetBottom2 = a.getDimensionPixelSize(2, 0);
        this.cornerRadius2 = a.getDimensionPixelSize(1, 0);
        // A missing corner type gives 0, which buildCornerRadii treats as all four corners
        // rounded.
        this.cornerType = a.getInteger(6, 0);
        this.outlineEnabled = a.getBoolean(7, true);
        this.padding.set(this.insetLeft2, this.insetTop2, this.insetRight2, this.insetBottom2);
        this.fillPaint.setColor(this.fillColor2);
        // setCornerShape must come before saveToConstantState so the inherited radius saved is
        // cornerRadius2.
        setCornerShape(this.cornerRadius2, this.cornerType);
        saveToConstantState();
        a.recycle();
    }

    /**
     * Writes the card fields plus the inherited fill and per-state alphas, so newDrawable restores
     * both layers.
     */
    public final void saveToConstantState() {
        this.constantState2.fillColor2 = this.fillColor2;
        this.constantState2.cornerRadius2 = this.cornerRadius2;
        this.constantState2.insetLeft2 = this.insetLeft2;
        this.constantState2.insetTop2 = this.insetTop2;
        this.constantState2.insetRight2 = this.insetRight2;
        this.constantState2.insetBottom2 = this.insetBottom2;
        this.constantState2.cornerType = this.cornerType;
        this.constantState2.outlineEnabled = this.outlineEnabled;
        this.constantState2.fillColor = this.fillColor;
        this.constantState2.cornerRadius = this.cornerRadius;
        this.constantState2.normalAlpha = this.normalAlpha;
        this.constantState2.pressedAlpha = this.pressedAlpha;
        this.constantState2.hoveredAlpha = this.hoveredAlpha;
        this.constantState2.focusedAlpha = this.focusedAlpha;
        this.constantState2.activatedAlpha = this.activatedAlpha;
        this.constantState2.checkedAlpha = this.checkedAlpha;
        this.constantState2.hoveredCheckedAlpha = this.hoveredCheckedAlpha;
    }

    @Override
    public final Drawable.ConstantState getConstantState() {
        return this.constantState2;
    }

    @Override
    public final void getOutline(Outline outline) {
        // When disabled, falls back to the platform Drawable outline.
        if (this.outlineEnabled) {
            // From API 30 the outline can take any path, so it matches the corner layout of the
            // last draw. Earlier versions get one radius over the full bounds, with no padding
            // applied.
            if (Build.VERSION.SDK_INT >= 30) {
                outline.setPath(this.path);
                return;
            } else {
                outline.setRoundRect(getBounds(), this.cornerRadius2);
                return;
            }
        }
        super.getOutline(outline);
    }

    /**
     * Shared state adding corner type, insets, fill and outline flag to the base state; each
     * newDrawable call builds a fresh copy and a new CardDrawable from it.
     */
    public static final class CardDrawableState extends CardStateDrawableState {
        public int cornerRadius2;
        public int cornerType;
        public int fillColor2;
        public int insetBottom2;
        public int insetLeft2;
        public int insetRight2;
        public int insetTop2;
        public boolean outlineEnabled = true;

        @Override
        public final int getChangingConfigurations() {
            return 0;
        }

        public CardDrawableState() {
        }

        public CardDrawableState(CardDrawableState state) {
            super(state);
            this.fillColor2 = state.fillColor2;
            this.insetLeft2 = state.insetLeft2;
            this.insetRight2 = state.insetRight2;
            this.insetTop2 = state.insetTop2;
            this.insetBottom2 = state.insetBottom2;
            this.cornerRadius2 = state.cornerRadius2;
            this.cornerType = state.cornerType;
            this.outlineEnabled = state.outlineEnabled;
        }

        @Override
        public final Drawable newDrawable() {
            // The no-argument variant copies the values through newDrawable(res) without resources.
            return newDrawable(null);
        }

        @Override
        public final Drawable newDrawable(Resources res) {
            // Copies this state, and the constructor copies it again, so the new drawable never
            // shares this object.
            return new CardDrawable(new CardDrawableState(this), res);
        }
    }
}
