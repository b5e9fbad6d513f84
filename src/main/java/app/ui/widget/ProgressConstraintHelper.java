/*
 * Constraint helper that holds a progress value. Setting the value stores it, then resolves either
 * the helper's referenced views or its parent's children.
 */
package app.ui.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

final public class ProgressConstraintHelper extends ConstraintHelper implements ProgressTarget {
	public float progress;
	public View[] referencedViews;

	public float getProgress() {
		return progress;
	}

	public void setProgress(float progress) {
		this.progress = progress;
		// mCount counts the helper's referenced ids. When it is positive, the parent must be a
		// ConstraintLayout or the cast fails; with no ids, the parent's children are walked
		// instead.
		if (mCount > 0) {
			ConstraintLayout constraintLayout = (ConstraintLayout) getParent();
			// The array is reused across calls and rebuilt only when its length no longer matches
			// mCount.
			referencedViews = getViews(constraintLayout);
			for (View view : referencedViews) {
			}
		} else {
			ViewGroup viewGroup = (ViewGroup) getParent();
			int childCount = viewGroup.getChildCount();

			for (int index = 0; index < childCount; index++) {
				if (viewGroup.getChildAt(index) instanceof ProgressConstraintHelper) {
				}
			}

		}
	}

	protected ProgressConstraintHelper() {
		super(null);
	}
}
