/*
 * Tags each adapter position with a card state so that consecutive items render as one card, and
 * styles each bound item view to match. updateStates fills cardStates from getItemCount, and
 * dataObserver, registered on the adapter itself in onAttachedToRecyclerView, reruns it on every
 * data change and rebinds the neighbouring items so their states refresh. onBindViewHolder reads
 * the state for its position and applies it through CardStateUtils, item margins and a theme
 * foreground drawable. CardItemDecoration reads the same cardStates to size offsets and draw
 * backgrounds, and hasCardDecoration ties both to a CardItemDecoration being the RecyclerView's
 * first decoration.
 */
package app.card;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.miui.support.drawable.CardStateDrawable;

import w4.CardStateUtils;

/**
 * Base adapter for cards in which each card includes a group of continuous items in RecyclerView.
 */
public abstract class CardGroupAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Sentinel meaning no orientation; computeSegmentEdge adjusts segment edges only for
     * RecyclerView.HORIZONTAL.
     */
    private static final int ORIENTATION_INVALID = -1;
    /**
     * Sentinel for highlightPosition; onBindViewHolder positions start at 0, so no bound position
     * matches it.
     */
    private static final int POSITION_INVALID = -1;

    /**
     * Card group item position state for telling the position as the first of a group.
     */
    public static final int CARD_STATE_TOP = 1 << 1;

    /**
     * Card group item position state for telling the position as the last of a group.
     */
    public static final int CARD_STATE_BOTTOM = 1 << 2;

    /**
     * Card group item position state for telling single position as independent group itself.
     */
    public static final int CARD_STATE_CENTER = 1 << 0;

    /**
     * Card group item position state for telling position within a group.
     */
    public static final int CARD_STATE_MIDDLE = 3;

    /**
     * Compared with RecyclerView.HORIZONTAL in CardItemDecoration.computeSegmentEdge; set only by
     * the constructor.
     */
    public final int orientation;
    /**
     * Position whose card state onBindViewHolder applies after a delay instead of at once.
     */
    public final int highlightPosition;
    /**
     * Card state per adapter position, written by updateStates; a position never written reads as
     * 0, which is CARD_STATE_INVALID. States are compared for equality, not as bit flags: CENTER
     * 1, TOP 2, MIDDLE 3, BOTTOM 4.
     */
    public final SparseIntArray cardStates = new SparseIntArray(64);
    /**
     * When false, onBindViewHolder returns after setting margins and leaves the item's foreground
     * alone.
     */
    public final boolean foregroundEnabled;

    /**
     * Set on attach and cleared on detach; hasCardDecoration and onBindViewHolder dereference it,
     * so both need the adapter attached.
     */
    public RecyclerView recyclerView;
    /**
     * Pixel size of a dimension resource read on attach; used as the card inset only while
     * hasCardDecoration holds.
     */
    public float cardInset;

    public CardGroupAdapter() {
        foregroundEnabled = true;
        orientation = ORIENTATION_INVALID;
        highlightPosition = POSITION_INVALID;
    }

    /**
     * Add duration of the RecyclerView's item animator, captured on attach; it stays 0 without an
     * animator, which makes the highlight delay fall back to 100 ms.
     */
    public long itemAddDuration;

    /**
     * Final so a subclass cannot skip the observer registration; without it cardStates stays empty
     * unless updateStates is called directly, and every position binds as CARD_STATE_INVALID.
     */
    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.cardInset = recyclerView.getContext().getResources().
                getDimensionPixelSize(2131166352);
        registerAdapterDataObserver(dataObserver);
        RecyclerView.ItemAnimator itemAnimator = this.recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            itemAddDuration = itemAnimator.getAddDuration();
        }
    }

    /**
     * Reads the state computed by updateStates, so the data observer must have run for this
     * position; an unknown position binds with state 0.
     */
    @Override
    public void onBindViewHolder(VH holder, int position) {
        int cardState = cardStates.get(position);
        float highlightInset = hasCardDecoration() ? cardInset : 0;
        // For the highlighted position the state is applied after the animator's add duration, or
        // after 100 ms when that duration is 0 or less; cardState and highlightInset are captured
        // now, so a later rebind does not change what the delayed call applies.
        boolean animation = position == highlightPosition;
        long duration = itemAddDuration;
        View card = holder.itemView;

        if (animation) {
            card.postDelayed(() -> {
                CardStateUtils.applyCardState(card, cardState, highlightInset);
            }, duration > 0 ? duration : 100);
        } else {
            CardStateUtils.applyCardState(card, cardState, highlightInset);
        }

        if (hasCardDecoration()) {
            // Only position 0 takes its vertical spacing as margins:
            // CardItemDecoration.getItemOffsets zeroes the top and bottom offsets of position 0,
            // and the same getItemPadding values are set here instead, e.g. a TOP item gets
            // topMargin = topPadding + topInset.
            if (position == 0) {
                final int itemDecorationCount = recyclerView.getItemDecorationCount();
                if (itemDecorationCount > 0) {
                    RecyclerView.ItemDecoration itemDecoration = recyclerView.getItemDecorationAt(0);
                    if (itemDecoration instanceof CardItemDecoration) {
                        Rect rect = ((CardItemDecoration) itemDecoration).getItemPadding(
                                this, position);
                        ViewGroup.LayoutParams layoutParams = card.getLayoutParams();
                        ViewGroup.MarginLayoutParams marginLayoutParams;
                        // Existing MarginLayoutParams are edited in place; other params are
                        // wrapped, and missing params become WRAP_CONTENT in both directions.
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                        } else if (layoutParams != null) {
                            marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
                        } else {
                            marginLayoutParams = new ViewGroup.MarginLayoutParams(
                                    new ViewGroup.LayoutParams(
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                        marginLayoutParams.topMargin = rect.top;
                        marginLayoutParams.bottomMargin = rect.bottom;
                        card.setLayoutParams(marginLayoutParams);
                    }
                }

            } else {
                // Views are recycled, so a view once bound at position 0 would keep its margins;
                // when its params are MarginLayoutParams they are reset to 0 for every other
                // position.
                ViewGroup.LayoutParams layoutParams = card.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams =
                            (ViewGroup.MarginLayoutParams) layoutParams;
                    marginLayoutParams.topMargin = 0;
                    marginLayoutParams.bottomMargin = 0;
                    card.setLayoutParams(marginLayoutParams);
                }
            }
        }

        if (!foregroundEnabled) {
            return;
        }

        final int sdkVersion = Build.VERSION.SDK_INT;
        Drawable foreground = card.getForeground();
        // The foreground is created once per view from a theme attribute; later binds only update
        // the corner state of the existing one.
        if (foreground == null) {
            // Create a new one if there is no stateDrawable yet, otherwise update the corner shape
            Context context = card.getContext();
            int[] attrs = {2130968835};
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs);
            Drawable drawable = typedArray.getDrawable(0);

            // The card-state drawable is configured only up to API level S; mutate() keeps the
            // change from reaching other drawables that share its state, and INVALID is drawn as
            // MIDDLE.
            if (sdkVersion <= Build.VERSION_CODES.S && drawable instanceof CardStateDrawable) {
                int state = cardStates.get(position);
                if (state == CARD_STATE_INVALID) {
                    state = CARD_STATE_MIDDLE;
                }
                ((CardStateDrawable) drawable.mutate()).setCardState(
                        hasCardDecoration() ? (int) cardInset : 0, state);
            }

            card.setForeground(drawable);
            typedArray.recycle();

        } else {
            foreground = card.getForeground();
            int state = cardStates.get(position);
            if (sdkVersion <= Build.VERSION_CODES.S && foreground instanceof CardStateDrawable) {
                // Skips the update when the drawable already holds this state.
                if (state == ((CardStateDrawable) foreground.mutate()).cornerType) {
                    return;
                }
                ((CardStateDrawable) foreground.mutate()).setCardState(
                        hasCardDecoration() ? (int) cardInset : 0,
                        (state == CARD_STATE_INVALID) ? CARD_STATE_MIDDLE : state);
                card.setForeground(foreground);
            }
        }
    }

    /**
     * Recomputes all states on any change, because adding or removing one item changes its
     * neighbours' states, e.g. a lone CENTER item gaining a neighbour becomes TOP.
     */
    public final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public final void onChanged() {
            updateStates();
        }

        @Override
        public final void onItemRangeChanged(int positionStart, int itemCount) {
            updateStates();
        }

        @Override
        public final void onItemRangeInserted(int positionStart, int itemCount) {
            updateStates();
            // Rebinds from the item before the change through one past its end so the neighbours
            // pick up new states. Example: positionStart 3, itemCount 2 gives start 2 and count 3
            // + 2 - 2 + 1 = 4, positions 2 to 5. This notification also reaches onItemRangeChanged
            // of this observer, so updateStates runs again.
            notifyItemRangeChanged(
                    positionStart > 0 ? positionStart - 1 : 0, positionStart + itemCount -
                            (positionStart > 0 ? positionStart - 1 : 0) + 1, null);
        }

        @Override
        public final void onItemRangeRemoved(int positionStart, int itemCount) {
            updateStates();
            // Same range formula as for insertion, counted in the new numbering; with
            // positionStart 0 it starts at 0 and covers itemCount + 1 positions.
            notifyItemRangeChanged(
                    positionStart > 0 ? positionStart - 1 : 0, positionStart + itemCount -
                            (positionStart > 0 ? positionStart - 1 : 0) + 1, null);
        }
    };

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Unregistered so a detached adapter stops recomputing states; recyclerView is nulled, so
        // hasCardDecoration must not run until the adapter is attached again.
        unregisterAdapterDataObserver(dataObserver);
        this.recyclerView = null;
    }

    /**
     * True only when the first item decoration is a CardItemDecoration and the layout manager
     * counts as vertical by CardItemDecoration.isVertical; decorations at other indexes are
     * ignored.
     */
    public final boolean hasCardDecoration() {
        final int itemDecorationCount = recyclerView.getItemDecorationCount();
        if (itemDecorationCount > 0) {
            RecyclerView.ItemDecoration itemDecoration = recyclerView.getItemDecorationAt(0);
            return itemDecoration instanceof CardItemDecoration &&
                    ((CardItemDecoration) itemDecoration).isVertical(recyclerView.getLayoutManager());
        }
        return false;
    }

    /**
     * Treats the whole list as a single group: newGroup is true only for i = 0, so position 0 gets
     * TOP and every later one MIDDLE, and the fix-up below ends the group. Examples: 3 items give
     * TOP, MIDDLE, BOTTOM; 1 item gives CENTER.
     */
    public final void updateStates() {
        final int itemCount = getItemCount();
        boolean newGroup = true;
        for (int i = 0; i < itemCount; i++) {
            if (newGroup) {
                cardStates.put(i, CARD_STATE_TOP);
                // When a group starts after an earlier item, that item is closed: a TOP becomes
                // CENTER and a MIDDLE becomes BOTTOM.
                if (i - 1 >= 0) {
                    int state = cardStates.get(i - 1);
                    if (state == CARD_STATE_TOP) {
                        cardStates.put(i - 1, CARD_STATE_CENTER);
                    } else if (state == CARD_STATE_MIDDLE) {
                        cardStates.put(i - 1, CARD_STATE_BOTTOM);
                    }
                }
            } else {
                cardStates.put(i, CARD_STATE_MIDDLE);
            }
            newGroup = false;
        }
        // Update state of the last item.
        final int lastPosition = getItemCount() - 1;
        int lastState = cardStates.get(lastPosition);
        if (lastState == CARD_STATE_TOP) {
            cardStates.put(lastPosition, CARD_STATE_CENTER);
        } else if (lastState == CARD_STATE_MIDDLE) {
            cardStates.put(lastPosition, CARD_STATE_BOTTOM);
        }
    }

    /**
     * No state has been assigned to the position.
     */
    static final int CARD_STATE_INVALID = 0;
}
