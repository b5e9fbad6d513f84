/*
 * Builds the numbered labels of a HighlightOverlay from the NodeCollector's entry list.
 * drawOverlay groups entries by windowId, checks there is one pending rectangle per window, stores
 * those rectangles in overlay.boxes, then adds a HighlightLabel for each labelled entry, nudging
 * labels that would overlap the previous one. The static HideOverlayAction.overlayHidden flag
 * stops drawOverlay and is required by hideLabels. Labels fade in only when the overlay window is
 * not yet showing.
 */
package app.overlay;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsoluteLayout;

import accessibility.node.TutorialPrefs;
import app.ui.insets2.MatchCandidate;
import app.ui.insets2.NodeCollector;
import app.ui.insets2.NodeEntry;
import app.ui.insets2.NodeEntryList;
import com.miui.accessibility.R;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import voice.action.HideOverlayAction;

import java.util.ArrayList;
import java.util.Iterator;

public final class OverlayDrawer {
    public NodeCollector commandBook;
    public HighlightOverlay overlay;

    public final void hideLabels() {
        HighlightOverlay overlay = this.overlay;
        // INVISIBLE keeps each label's place in the layout, and the views stay in textViews.
        if (overlay != null && HideOverlayAction.overlayHidden) {
            Iterator iter = overlay.textViews.values().iterator();
            while (iter.hasNext()) {
                View textView = (View) iter.next();
                textView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public final void drawOverlay() {
        if (HideOverlayAction.overlayHidden) {
            return;
        }

        // SparseArray keeps its keys sorted, so keyAt walks window ids in ascending order and
        // group i is paired with pendingEntries element i below; both must come in that order.
        SparseArray<ArrayList<NodeEntry>> windowNodes = new SparseArray<>();
        NodeEntryList entryList = this.commandBook.entryList;
        if (entryList == null) {
            return;
        }

        for (int i = 0; i < entryList.entries.size(); i++) {
            NodeEntry entry = (NodeEntry) entryList.entries.get(i);
            int windowId = entry.windowId;
            if (windowNodes.get(windowId) == null) {
                windowNodes.put(windowId, new ArrayList<>());
            }
            windowNodes.get(windowId).add(entry);
        }

        HighlightOverlay overlay = this.overlay;
        // Cleared before the consistency check, so a mismatch leaves the overlay empty instead of
        // showing stale labels.
        overlay.clearViews();

        ArrayList bounds = new ArrayList<>(entryList.pendingEntries);
        // Example: entries in windows 3 and 7 with a single pending rectangle log an error and
        // stop.
        if (windowNodes.size() != bounds.size()) {
            MiuiA11yLogUtil.e("Overlay", "Number of windows inconsistent. Cannot draw overlay");
            return;
        }

        overlay.refreshLayout();
        overlay.clearViews();
        // The backward loop refills boxes with add(0), so they end up in ascending window order.
        overlay.boxes.clear();

        for (int i = bounds.size() - 1; i >= 0; i--) {
            ArrayList<NodeEntry> windowEntries = windowNodes.get(windowNodes.keyAt(i));
            if (windowEntries.isEmpty()) {
                windowNodes.remove(i);
                bounds.remove(i);
            } else {
                Rect childBounds = (Rect) bounds.get(i);
                overlay.boxes.add(0, new RectF(childBounds));
            }
        }

        // The placement state below resets per window, so overlap nudging only compares labels
        // within one window.
        for (int i = windowNodes.size() - 1; i >= 0; i--) {
            ArrayList<NodeEntry> entries = windowNodes.get(windowNodes.keyAt(i));
            int lastX = 0;
            int lastY = 0;
            int childCount = 1;
            int textWidth = 0;
            Iterator entryIter = entries.iterator();

            while (entryIter.hasNext()) {
                NodeEntry entry = (NodeEntry) entryIter.next();
                String label = entry.label;
                // Entries with no label get no view.
                if (label == null) {
                    continue;
                }

                Context ctx = overlay.accessibilityService;
                HighlightOverlay.HighlightLabel textView = new HighlightOverlay.HighlightLabel(ctx);
                textView.bounds = new RectF();
                textView.setText(label);
                Drawable badgeBg = ctx.getDrawable(R.drawable.screen_magnification_navbar_background);
                textView.setBackground(badgeBg);
                textView.setTextColor(-1);
                textView.setGravity(Gravity.CENTER);
                // Badge size follows fontScale; e.g. a 40 px width at scale 1.15 becomes 46 px.
                int badgeWidth = ctx.getResources().getDimensionPixelSize(R.dimen.node_id_width);
                float widthScale = ctx.getResources().getConfiguration().fontScale;
                int scaledWidth = (int) ((float) badgeWidth * widthScale);
                int badgeHeight = ctx.getResources().getDimensionPixelSize(R.dimen.node_id_height);
                float heightScale = ctx.getResources().getConfiguration().fontScale;
                int scaledHeight = (int) ((float) badgeHeight * heightScale);
                Rect entryBounds = entry.bounds;
                int x = entryBounds.left + 4;
                int y = entryBounds.top + 5;
                // Shift a label sideways when it would overlap the previous one
                if (lastX != 0 && lastY != 0) {
                    // Overlap means the new anchor lies inside the previous badge measured from
                    // its unshifted anchor; a previous anchor of 0 on either axis skips the check.
                    // Example: width 46, previous anchor (104, 205), new (110, 210): x becomes 110
                    // + 50 = 160, childCount 2, textWidth 160.
                    if (x >= lastX && x <= lastX + scaledWidth && y >= lastY && y <= lastY + scaledHeight) {
                        x += (scaledWidth + 4) * childCount;
                        childCount++;
                        textWidth = x;
                    } else if (childCount != 1 && Math.abs(x - (textWidth + 4)) < scaledWidth) {
                        x = textWidth + scaledWidth + 4;
                    } else {
                        childCount = 1;
                    }
                }

                AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(scaledWidth, scaledHeight, x, y);
                // The unshifted anchor is kept, so the next check compares node positions, not
                // shifted labels.
                lastX = entryBounds.left + 4;
                lastY = entryBounds.top + 5;

                if (!TutorialPrefs.isTutorialFinished()) {
                    String firstNodeText = overlay.service.getResources()
                            .getString(R.string.hello_reminder_tip_first_node_text);
                    Iterator textIter = entry.texts.iterator();

                    while (textIter.hasNext()) {
                        MatchCandidate candidate = (MatchCandidate) textIter.next();
                        if (TextUtils.equals(firstNodeText, candidate.text.normalize())) {
                            break;
                        }
                    }
                    // While the tutorial is unfinished each label must parse as an int, or
                    // NumberFormatException leaves drawOverlay partway through.
                    Integer.parseInt(entry.label);
                }

                // A repeated label replaces the map entry, but both views stay in the layout.
                overlay.textViews.put(label, textView);
                overlay.layout.addView(textView, params);
            }
        }

        if (!overlay.isShowing) {
            // Snapshot of the labels at this moment; each goes from alpha 0 to 1 over 150 ms.
            final ArrayList<View> fadeViews = new ArrayList<View>(overlay.textViews.values());
            ValueAnimator anim = ValueAnimator.ofFloat(0.0F, 1.0F);
            anim.setDuration(150L);
            anim.addUpdateListener(animation -> {
                float alpha = (Float) animation.getAnimatedValue();
                for (View fadeView : fadeViews) {
                    fadeView.setAlpha(alpha);
                }
            });
            anim.start();
        }
    }
}
