/*
 * Spaces and draws card backgrounds for the items of a CardGroupAdapter when the RecyclerView uses
 * a vertical layout. The constructor layers a card style onto the activity theme and reads insets,
 * margins, paddings, corner radius and background from it. getItemOffsets turns each item's card
 * state into offsets, and getItemPadding is also called by the adapter to set margins on position
 * 0. onDrawCards walks the attached items around the visible range, merges consecutive items into
 * CardSegment rectangles using the adapter's cardStates, and fills each one, rounding only the
 * ends where a group starts or stops.
 */
package app.card;

import static app.card.CardGroupAdapter.CARD_STATE_BOTTOM;
import static app.card.CardGroupAdapter.CARD_STATE_CENTER;
import static app.card.CardGroupAdapter.CARD_STATE_INVALID;
import static app.card.CardGroupAdapter.CARD_STATE_TOP;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.miui.accessibility.asr.component.phrase.PhraseActivity;

import java.util.ArrayList;

import w4.BaseCardDecoration;

public final class CardItemDecoration extends BaseCardDecoration {
    /**
     * The top dimension offset of the outer next outside item's card
     */
    public int topInset = 0;

    /**
     * The bottom dimension offset of the outer next outside item's card
     */
    public int bottomInset = 0;

    /**
     * The start side dimension margin of the card
     */
    public int startMargin = 0;

    /**
     * The end side dimension margin of the card
     */
    public int endMargin = 0;

    /**
     * The top dimension padding of the content in each card
     */
    public int topPadding = 0;

    /**
     * The bottom dimension padding of the content in each card
     */
    public int bottomPadding = 0;

    /**
     * One entry per card drawn in the latest onDrawCards call; cleared at the start of each call.
     */
    public final ArrayList<CardSegment> segments = new ArrayList<>();

    /**
     * Read from a theme attribute; when it is null onDrawCards draws no segment.
     */
    public final Drawable background;
    /**
     * Adapter position window scanned by onDrawCards; kept between calls, so a layout manager
     * without a recognised vertical orientation reuses the previous window.
     */
    public int firstPosition;
    public int lastPosition;

    public CardItemDecoration(PhraseActivity activity) {
        TypedValue outValue = new TypedValue();
        Resources.Theme theme = activity.getTheme();
        // Resolves the card style from the theme; resourceId is 0 when the attribute is absent,
        // and a fallback style resource is used instead.
        theme.resolveAttribute(2130969800, outValue, true);
        int cardSpecStyle = outValue.resourceId;
        if (cardSpecStyle == 0) {
            // fall back to the default card spec style
            cardSpecStyle = 2131886525;
        }
        // With force false, values already set in the theme are kept; the style is added to the
        // activity's own theme, so later lookups through that theme see it too.
        theme.applyStyle(cardSpecStyle, false);

        Resources resources = activity.getResources();
        // Each dimension is 0 when its attribute does not resolve to a resource, as
        // ThemeDimens.resolveDimenAttr returns.
        topInset = ThemeDimens.resolveDimenAttr(resources, 2130968843, theme);
        bottomInset = ThemeDimens.resolveDimenAttr(resources, 2130968840, theme);
        startMargin = ThemeDimens.resolveDimenAttr(resources, 2130968842, theme);
        endMargin = ThemeDimens.resolveDimenAttr(resources, 2130968841, theme);
        startPadding = ThemeDimens.resolveDimenAttr(resources, 2130968838, theme);
        endPadding = ThemeDimens.resolveDimenAttr(resources, 2130968837, theme);
        topPadding = ThemeDimens.resolveDimenAttr(resources, 2130968839, theme);
        bottomPadding = ThemeDimens.resolveDimenAttr(resources, 2130968836, theme);

        cornerRadius = ThemeDimens.resolveDimenAttr(resources, 2130968844, theme);

        Paint paint = this.paint;
        // Fill with dithering for the solid background path drawn in onDrawCards.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setDither(true);

        int[] attr = {2130968831};
        // The TypedArray is recycled right after the background is read from it.
        TypedArray typedArray = activity.obtainStyledAttributes(attr);
        background = typedArray.getDrawable(0);
        typedArray.recycle();
    }

    /**
     * GridLayoutManager is tested before LinearLayoutManager because it extends it; grid and
     * staggered layouts count only with orientation 1 (VERTICAL), while any other
     * LinearLayoutManager counts as vertical whatever its orientation. Null and other managers
     * give false.
     */
    public static boolean isVertical(RecyclerView.LayoutManager lm) {
        return !(lm instanceof GridLayoutManager) ? (!(lm instanceof StaggeredGridLayoutManager) ? lm instanceof LinearLayoutManager : ((StaggeredGridLayoutManager)lm).getOrientation() == 1) : ((GridLayoutManager)lm).getOrientation() == 1;
    }

    /**
     * Sets offsets only for vertical layouts with a CardGroupAdapter; otherwise outRect is left as
     * passed in.
     */
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemMarginEnd = this.endMargin;
        int itemMarginStart = this.startMargin;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (isVertical(layoutManager)) {
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter instanceof CardGroupAdapter) {
                // A view without an adapter position gives -1, for which getItemPadding returns an
                // empty rect.
                int position = parent.getChildAdapterPosition(view);
                Rect itemPadding = this.getItemPadding((CardGroupAdapter) adapter, position);
                // Position 0 gets no vertical offset here because
                // CardGroupAdapter.onBindViewHolder sets the same values as margins; keeping both
                // would double the space.
                if (position == 0) {
                    itemPadding.top = 0;
                    itemPadding.bottom = 0;
                }

                // 1 is View.LAYOUT_DIRECTION_RTL, where the start values go on the right. Example:
                // startPadding 16 and startMargin 4 give left 20 in LTR and right 20 in RTL.
                if (parent.getLayoutDirection() != 1) {
                    outRect.left = this.startPadding + itemMarginStart;
                    outRect.right = this.endPadding + itemMarginEnd;
                } else {
                    outRect.right = this.startPadding + itemMarginStart;
                    outRect.left = this.endPadding + itemMarginEnd;
                }
                // Top and bottom follow the state: a TOP item gets topPadding + topInset above it,
                // a BOTTOM item bottomPadding + bottomInset below it, a CENTER item both, a MIDDLE
                // item nothing.
                outRect.top = itemPadding.top;
                outRect.bottom = itemPadding.bottom;

            }
        }
    }

    /**
     * Draws nothing on top of the items.
     */
    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // do nothing
    }

    /**
     * Requires a CardGroupAdapter and a vertical layout manager; otherwise nothing is drawn and
     * segments is left untouched.
     */
    @Override
    public final void onDrawCards(Canvas canvas, RecyclerView parent, RecyclerView.Adapter adapter) {
        Drawable background = this.background;
        int bottomInset = this.bottomInset;
        if (adapter instanceof CardGroupAdapter) {
            segments.clear();
            CardGroupAdapter groupAdapter = (CardGroupAdapter) adapter;
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager != null && isVertical(layoutManager)) {
                if (layoutManager instanceof GridLayoutManager) {
                    GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                    if (gridLayoutManager.getOrientation() == 1) {
                        int first = gridLayoutManager.findFirstVisibleItemPosition();
                        int last = gridLayoutManager.findLastVisibleItemPosition();
                        // Scans two positions past each end of the visible range; the start is
                        // clamped to 0, while the end may pass the item count, where
                        // findViewHolderForAdapterPosition returns null. Example: visible 5 to 9
                        // gives 3 to 11.
                        this.firstPosition = Math.max(first - 2, 0);
                        this.lastPosition = last + 2;
                    }
                } else if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int first = linearLayoutManager.findFirstVisibleItemPosition();
                    int last = linearLayoutManager.findLastVisibleItemPosition();
                    this.firstPosition = Math.max(first - 2, 0);
                    this.lastPosition = last + 2;
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                    if (staggeredGridLayoutManager.getOrientation() == 1) {
                        // One entry per span; the reverse layout flips which end of each span is
                        // searched.
                        int[] firstVisiblePositions = staggeredGridLayoutManager.findFirstVisibleItemPositions(null);
                        int lastVisiblePositions[] = staggeredGridLayoutManager.findLastVisibleItemPositions(null);

                        if (staggeredGridLayoutManager.getSpanCount() > 0 && firstVisiblePositions.length > 0
                                && lastVisiblePositions.length > 0) {
                            // Only span 0's first and last visible positions set the window.
                            int first = firstVisiblePositions[0];
                            int last = lastVisiblePositions[0];

                            this.firstPosition = Math.max(first - 2, 0);
                            this.lastPosition = last + 2;
                        }
                    }
                }

                CardSegment segment = null;
                int index = 0;
                // Items without an attached holder or with state INVALID are skipped, so such a
                // gap does not close the current segment.
                for (int position = this.firstPosition; position <= this.lastPosition; position++) {
                    RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(position);
                    if (holder != null) {
                        View card = holder.itemView;
                        int adapterPosition = parent.getChildAdapterPosition(card);
                        int state = groupAdapter.cardStates.get(adapterPosition);
                        if (state != CARD_STATE_INVALID) {
                            float top = card.getY();
                            // A segment opens at the first drawable item; when that item is MIDDLE
                            // or BOTTOM, as when its group starts above the window, the top stays
                            // square so the card appears to continue.
                            if (segment == null) {
                                if (index < segments.size()) {
                                    segment = segments.get(index);
                                } else {
                                    segment = new CardSegment();
                                    segments.add(segment);
                                }

                                RectF bounds = segment.bounds;
                                // The rectangle reaches topInset above the first item and
                                // bottomInset below the latest one, and spans the parent's width
                                // less startPadding and endPadding, mirrored in RTL.
                                bounds.top = top - this.topInset;
                                bounds.bottom = top + card.getHeight() + bottomInset;

                                bounds.left = parent.getLayoutDirection() ==
                                        View.LAYOUT_DIRECTION_RTL ? this.endPadding : this.startPadding;
                                if (parent.getLayoutDirection() ==
                                        View.LAYOUT_DIRECTION_RTL) {
                                    bounds.right = parent.getWidth() - this.startPadding;
                                } else {
                                    bounds.right = parent.getWidth() - this.endPadding;
                                }

                                segment.roundTop = state == CARD_STATE_TOP;
                                segment.roundBottom = state == CARD_STATE_BOTTOM;

                                // Only an item that starts a group can move the top edge against
                                // the item above it.
                                if (state == CARD_STATE_TOP || state == CARD_STATE_CENTER) {
                                    computeSegmentEdge(segment, parent, position, 0, false, groupAdapter);
                                }
                            } else {
                                // Each further item of the group pushes the bottom down to itself.
                                segment.bounds.bottom = top + card.getHeight() + bottomInset;
                                segment.roundBottom = (state == CARD_STATE_BOTTOM);
                            }

                            // A CENTER item is its own card: both ends are rounded and the segment
                            // closes at once.
                            if (state == CARD_STATE_CENTER) {
                                segment.roundTop = true;
                                segment.roundBottom = true;
                                segment.bounds.bottom = top + card.getHeight() + bottomInset;

                                computeSegmentEdge(segment, parent, position,
                                        layoutManager.getItemCount(), true, groupAdapter);
                                segment = null;
                                index++;
                            }

                            // BOTTOM closes the group, and the next drawable item opens a new
                            // segment. A group still open at the window's end stays in the list
                            // with a square bottom.
                            if (state == CARD_STATE_BOTTOM) {
                                computeSegmentEdge(segment, parent, position,
                                        layoutManager.getItemCount(), true, groupAdapter);
                                segment = null;
                                index++;
                            }
                        }
                    }
                }

                float radius0 = 0, radius1 = 0;
                for (int i = 0; i < segments.size(); i++) {
                    CardSegment info = segments.get(i);
                    RectF drawBounds = info.bounds;
                    float drawHeight = drawBounds.bottom - drawBounds.top;
                    // Segments whose bottom lies above their top, and every segment when there is
                    // no background, are not drawn.
                    if (drawHeight < 0 || background == null) {
                        continue;
                    }

                    radius0 = info.roundTop ? cornerRadius : 0;
                    radius1 = info.roundBottom ? cornerRadius : 0;
                    // Path.addRoundRect takes x/y radius pairs for top-left, top-right,
                    // bottom-right and bottom-left, so the first four values round the top corners
                    // and the last four the bottom ones.
                    float[] radii = new float[] {
                            radius0, radius0, radius0, radius0,
                            radius1, radius1, radius1, radius1};

                    // A plain color fills the path directly through the paint; any other drawable
                    // goes to drawBackground with the rounded path.
                    if (background instanceof ColorDrawable) {
                        Paint paint = this.paint;
                        int color = ((ColorDrawable) background).getColor();
                        paint.setColor(color);

                        Path.Direction dir = Path.Direction.CW;
                        Path path = this.path;
                        path.reset();
                        path.addRoundRect(drawBounds, radii, dir);
                        canvas.drawPath(path, paint);
                    } else {
                        Path path = this.path;
                        path.reset();
                        path.addRoundRect(drawBounds, radii, Path.Direction.CW);
                        drawBackground(canvas, drawBounds, path, background);
                    }
                }
            }
        }
    }

    /**
     * @param card CardSegment to compute the boundary alignment.
     * @param groupAdapter Adapter which implements state updating.
     */
    public final void computeSegmentEdge(CardSegment card, RecyclerView parent,
            int position, int itemCount, boolean isNext, CardGroupAdapter groupAdapter) {
        // edges are only computed for the horizontal orientation
        boolean isHorizontal = (groupAdapter.orientation == RecyclerView.HORIZONTAL);

        // Edges move only when the adapter's orientation is RecyclerView.HORIZONTAL; for any other
        // value the bounds keep what onDrawCards set.
        if (!isHorizontal) {
            return;
        }

        // return if neighbor item is no where to be found
        int neighborY = -1;
        // For the bottom edge the first attached item after position gives neighborY as its top;
        // when position is the last item the card's own bottom is used. onDrawCards passes the
        // layout manager's item count as itemCount.
        if (isNext) {
            int nextPosition = position + 1;
            if (nextPosition < itemCount) {
                for (int i = nextPosition; i < itemCount; i++) {
                    RecyclerView.ViewHolder viewHolder = parent.findViewHolderForAdapterPosition(i);
                    if (viewHolder != null) {
                        View view = viewHolder.itemView;
                        neighborY = (int) view.getY();
                        break;
                    }
                }
            } else {
                RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(position);
                if (holder != null) {
                    View view = holder.itemView;
                    neighborY = view.getTop() + view.getHeight();
                }
            }
        } else {
            // For the top edge onDrawCards passes 0 as itemCount, so the backward scan can run
            // down to position 0; at position 0 the card's own top is used.
            int prevPosition = position - 1;
            if (prevPosition < 0) {
                RecyclerView.ViewHolder viewHolder = parent.findViewHolderForAdapterPosition(position);
                if (viewHolder != null) {
                    View view = viewHolder.itemView;
                    neighborY = view.getTop();
                }
            } else {
                for (int i = prevPosition; i >= itemCount; i--) {
                    RecyclerView.ViewHolder viewHolder = parent.findViewHolderForAdapterPosition(i);
                    if (viewHolder != null) {
                        View view = viewHolder.itemView;
                        neighborY = (int) view.getY() + view.getHeight();
                        break;
                    }
                }
            }
        }

        // -1 means no neighbor was found, and the bounds stay as they were.
        if (neighborY == -1) {
            return;
        }

        SparseIntArray cardStates = groupAdapter.cardStates;

        // The bottom edge sits above the neighbor by this item's state padding plus the next
        // item's item padding. Example: neighborY 500, a BOTTOM item with bottomPadding 8, and a
        // TOP next item with topPadding 8 and topInset 4 give 500 - (8 + 12) = 480.
        if (isNext) {
            int offsetTop = 0;
            if (position + 1 < itemCount) {
                Rect statePadding = getStatePadding(
                        cardStates.get(position, CARD_STATE_INVALID));
                Rect itemPadding = getItemPadding(groupAdapter, position + 1);

                offsetTop = statePadding.bottom + itemPadding.top;
            }
            card.bounds.bottom = neighborY - offsetTop;

        } else {
            // The top edge mirrors this, below the neighbor by this item's top state padding plus
            // the previous item's bottom item padding.
            int offsetTop = 0;
            if (position - 1 >= 0) {
                Rect statePadding = getStatePadding(
                        cardStates.get(position, CARD_STATE_INVALID));
                Rect itemPadding = getItemPadding(groupAdapter, position - 1);

                offsetTop = statePadding.top + itemPadding.bottom;
            }
            card.bounds.top = neighborY + offsetTop;
        }
    }

    /**
     * Content padding alone for a state, without the outer insets; MIDDLE and unknown states give
     * an empty rect.
     */
    public final Rect getStatePadding(int cardState) {
        Rect padding = new Rect();

        if (cardState == CARD_STATE_TOP) {
            padding.top = topPadding;
        } else if (cardState == CARD_STATE_BOTTOM) {
            padding.bottom = bottomPadding;
        } else if (cardState == CARD_STATE_CENTER) {
            padding.top = topPadding;
            padding.bottom = bottomPadding;
        } else if (cardState == CARD_STATE_INVALID) {
            padding.top = 0;
            padding.bottom = 0;
        }

        return padding;
    }

    /**
     * Padding plus inset for the state stored at position, used by getItemOffsets,
     * computeSegmentEdge and CardGroupAdapter. A negative position or a MIDDLE state gives an
     * empty rect, and a position never written reads as INVALID.
     */
    public final Rect getItemPadding(CardGroupAdapter<?> groupAdapter, int position) {
        Rect padding = new Rect();

        if (position < 0) {
            return padding;
        }

        int cardState = groupAdapter.cardStates.get(position);

        if (cardState == CARD_STATE_TOP) {
            padding.top = this.topPadding + this.topInset;
        } else if (cardState == CARD_STATE_BOTTOM) {
            padding.bottom = this.bottomPadding + this.bottomInset;
        } else if (cardState == CARD_STATE_CENTER) {
            padding.top = topPadding + this.topInset;
            padding.bottom = this.bottomPadding + this.bottomInset;
        } else if (cardState == CARD_STATE_INVALID) {
            padding.top = 0;
            padding.bottom = 0;
        }
        return padding;
    }

    /**
     * Bounds and rounded corners of one card drawn behind a group of items.
     */
    public static final class CardSegment {
        /**
         * Filled by onDrawCards from the items' positions in the parent and passed to
         * Path.addRoundRect.
         */
        public final RectF bounds = new RectF();
        /**
         * Both start true; onDrawCards sets them from the states of the group's first and latest
         * items.
         */
        public boolean roundTop = true;
        public boolean roundBottom = true;
    }
}
