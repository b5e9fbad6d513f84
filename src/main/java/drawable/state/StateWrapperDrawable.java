package drawable.state;

import android.graphics.drawable.Drawable;

import androidx.appcompat.graphics.drawable.DrawableWrapperCompat;

import java.util.Arrays;

/**
 * A Drawable that manages state for an inner drawable.
 */
public final class StateWrapperDrawable extends DrawableWrapperCompat {

    public static final int NO_STATE = 0;

    public int[] baseState;
    public int[] currentState;


    /**
     * The wrapped drawable's state at construction becomes the base state. Later setState arrays
     * are appended after it.
     */
    public StateWrapperDrawable(Drawable drawable) {
        super(null);
        int[] states = drawable.getState();

        // Detaches any drawable already held, so it stops calling back into this wrapper.
        Drawable preDr = getDrawable();
        if (preDr != null) {
            preDr.setCallback(null);
        }
        setDrawable(drawable);
        drawable.setCallback(this);
        // Both arrays start empty. If the initial states are also empty, setBaseState sees no
        // change and doesn't forward anything.
        baseState = new int[0];
        currentState = new int[0];

        setBaseState(states);
    }

    /**
     * Sets the baseState to use when combining with a state that is delegated to the wrapped
     * drawable.
     *
     * @param baseState The baseState to use.
     */
    public final void setBaseState(int[] baseState) {
        // Arrays are compared by content, so an equal array leaves the inner drawable untouched.
        // The new array is stored by reference, not copied.
        if (!Arrays.equals(baseState, this.baseState)) {
            // Save the newly-updated baseState.
            this.baseState = baseState;

            final int baseLength = baseState.length;
            final int currLength = currentState.length;

            // Derive the new combined currentState, ensure base state is first.
            final int[] combinedState = new int[baseLength + currLength];
            System.arraycopy(baseState, 0, combinedState, 0, baseLength);
            System.arraycopy(currentState, 0, combinedState, baseLength, currLength);

            // Forward the new combined state to the inner drawable.
            getDrawable().setState(combinedState);
        }
    }

    @Override
    public final boolean setState(final int[] stateSet) {
        // The inner drawable's result is returned only on a change. An unchanged state returns
        // false without forwarding.
        if (!Arrays.equals(stateSet, currentState)) {
            // Save the incoming state.
            currentState = stateSet;

            final int baseLength = baseState.length;
            final int currLength = currentState.length;

            // Derive the new combined currentState, ensure base state is first.
            final int[] combinedState = new int[baseLength + currLength];
            System.arraycopy(baseState, 0, combinedState, 0, baseLength);
            System.arraycopy(currentState, 0, combinedState, baseLength, currLength);

            // Forward the new combined state to the inner drawable.
            return getDrawable().setState(combinedState);
        }
        return false;
    }
}
