/*
 * A ConstraintLayout helper that passes its own visibility and elevation on to the views it
 * references. On attachment it copies them directly, and later changes to either property are
 * reapplied through applyLayoutFeatures on the parent layout.
 */
package app.ui.resources;

import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintReferenceHelper extends ConstraintHelper {

    /**
     * Both this callback and the setters below end in applyLayoutFeatures with the same layout.
     */
    @Override
    public final void updatePreLayout(ConstraintLayout constraintLayout) {
        applyLayoutFeatures(constraintLayout);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Nothing is copied unless the direct parent is a ConstraintLayout, because the referenced
        // ids are looked up through it.
        ViewParent parent = getParent();
        if (parent instanceof ConstraintLayout) {
            ConstraintLayout constraintLayout = (ConstraintLayout) parent;
            int visibility = getVisibility();
            float elevation = getElevation();
            // Pass this helper's visibility and elevation on to every referenced view
            for (int i = 0; i < mCount; i++) {
                View view = constraintLayout.getViewById(mIds[i]);
                // Ids with no matching view in the layout are skipped.
                if (view != null) {
                    view.setVisibility(visibility);
                    // Elevation is added to each view's existing translationZ rather than
                    // replacing it: with elevation 4 and translationZ 2, the view ends at 6.
                    if (elevation > 0.0f) {
                        view.setTranslationZ(view.getTranslationZ() + elevation);
                    }
                }
            }
        }
    }

    @Override
    public void setElevation(float elevation) {
        // The new value is stored before applyLayoutFeatures is called with the parent layout.
        super.setElevation(elevation);
        ViewParent parent = getParent();
        if (parent == null || !(parent instanceof ConstraintLayout)) {
            return;
        }
        applyLayoutFeatures((ConstraintLayout) parent);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Outside a ConstraintLayout the stored visibility still changes, but the referenced views
        // are left as they are.
        ViewParent parent = getParent();
        if (parent == null || !(parent instanceof ConstraintLayout)) {
            return;
        }
        applyLayoutFeatures((ConstraintLayout) parent);
    }

    protected ConstraintReferenceHelper() {
        super(null);
    }
}
