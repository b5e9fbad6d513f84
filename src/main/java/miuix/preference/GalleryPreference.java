/*
 * Builds a preference row containing a title, a summary, and either a horizontal pager of page
 * layouts with a page indicator or a single inflated page. The constructor reads the layout array,
 * the per-page title and summary arrays, and a single layout resource. onBindViewHolder builds the
 * views only once, guarded by pageContainer, and registers page callbacks on the pager; z()
 * removes those callbacks again. When checkboxVisible is true, the container becomes one
 * accessibility node. Its description, pageDescription, is updated on page changes, and its scroll
 * actions move the pager one page. PageAdapter creates one page per entry in pageLayouts.
 */
package miuix.preference;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import carousel.CarouselView;
import compat.AccessibilityDelegate;
import compat.ViewCompat;
import floatwindow.helpers.DensityUtils;
import indicator.PageIndicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.PreferenceViewHolder;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.OriginalViewPager2;

public class GalleryPreference extends BasePreference {
    public LinearLayout pageContainer;
    public CharSequence title;
    public final CharSequence summary;
    public TextView titleView;
    public TextView summaryView;
    public CarouselView viewPager;
    public PageIndicator pageIndicator;
    /**
     * Layout ids, one per pager page. Null when no array attribute was given; in that case
     * pageLayoutRes is used instead.
     */
    public final int[] pageLayouts;
    /**
     * Indexed by page position and may be shorter than pageLayouts. Positions past the end show no
     * title.
     */
    public final CharSequence[] pageTitles;
    public final CharSequence[] pageSummaries;
    /**
     * The single layout inflated when pageLayouts is null. 0 means none.
     */
    public final int pageLayoutRes;
    public final boolean pageChangeable;
    public final Context context;
    public final LayoutInflater inflater;

    /**
     * Both callbacks are kept so z() can remove exactly the instances that were added.
     */
    public OriginalViewPager2.e_2 pageChangeCallback;
    public OriginalViewPager2.e_2 accessibilityPageCallback;
    /**
     * Text read for the container. It is built from the title and summary at bind, then replaced
     * from the page arrays when the page changes.
     */
    public String pageDescription;

    public GalleryPreference(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 2131886443);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        TypedArray a = context.obtainStyledAttributes(attrs, Attrs.GALLERY_PREFERENCE,
                0, 2131886443);

        pageLayoutRes = a.getResourceId(2, 0);
        pageChangeable = a.getBoolean(1, false);
        // title can later be replaced by K, while summary is fixed for the lifetime of this
        // instance.
        title = this.h;
        summary = r();

        int pageLayoutsRes = a.getResourceId(3, 0);
        int pageTitlesRes = a.getResourceId(5, 0);
        int pageSummariesRes = a.getResourceId(4, 0);
        a.recycle();
        // getResourceId returns 0 for a missing attribute, so 0 marks an absent array.
        if (pageLayoutsRes == 0) {
            pageLayouts = null;
        } else {
            // Each array element is read as a resource id, giving 0 where an element is not a
            // reference. The array is recycled before the constructor moves on.
            TypedArray layouts = context.getResources().obtainTypedArray(pageLayoutsRes);
            int size = layouts.length();
            pageLayouts = new int[size];
            for (int i = 0; i < size; i++) {
                pageLayouts[i] = layouts.getResourceId(i, 0);
            }
            layouts.recycle();
        }
        pageTitles = pageTitlesRes == 0 ? null : context.getResources().getStringArray(pageTitlesRes);
        pageSummaries = pageSummariesRes == 0 ? null : context.getResources().getStringArray(pageSummariesRes);
    }

    @Override
    public final void J(CharSequence summary) {
        throw null;
    }

    @Override
    public final void K(String summary) {
        // Stores the text and updates the title view. If no view exists yet, a detached TextView
        // is created. The stored title is what bind uses later. Empty text hides the view.
        title = summary;
        if (titleView == null) {
            titleView = new TextView(context);
        }
        titleView.setVisibility(TextUtils.isEmpty(summary) ? View.GONE : View.VISIBLE);
        titleView.setText(summary);
    }

    /**
     * Always false, whatever the selectable attribute says.
     */
    @Override
    public final boolean isSelectable() {
        return false;
    }

    /**
     * Reports the pageChangeable attribute (default false) instead of the base defaultChecked.
     */
    @Override
    public final boolean isDefaultChecked() {
        return pageChangeable;
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        // Later binds return at once, so the pager, indicator and callbacks are added to the
        // container only on the first bind.
        if (pageContainer != null) {
            return;
        }
        pageContainer = (LinearLayout) holder.findViewById(R.id.gallery_container);
        titleView = (TextView) holder.findViewById(2131362309);
        summaryView = (TextView) holder.findViewById(2131362308);
        if (summaryView != null) {
            summaryView.addOnLayoutChangeListener(new TextLayoutChangeListener(summaryView));
        }

        View pageView = null;
        if (pageLayouts != null) {
            // The pager is built in code and inserted at index 0, so it sits before the
            // container's existing children.
            viewPager = new CarouselView(context);
            viewPager.setAdapter(new PageAdapter());
            viewPager.setOrientation(RecyclerView.HORIZONTAL);
            if (checkboxVisible) {
                accessibilityPageCallback = new OriginalViewPager2.e_2() {
                    @Override
                    public void c(int position) {
                        // Takes the description from the page title, then appends a space and the
                        // page summary. The bounds checks cover arrays shorter than the page
                        // count. If only the summary array covers a position, the summary is
                        // appended to the description already held.
                        if (pageTitles != null && position >= 0 && position < pageTitles.length) {
                            pageDescription = (String) pageTitles[position];
                        }
                        if (pageSummaries != null && position >= 0 && position < pageSummaries.length) {
                            pageDescription = pageDescription + " " + pageSummaries[position];
                        }
                        // Announces only while the container has accessibility focus.
                        if (pageContainer.isAccessibilityFocused()) {
                            pageContainer.announceForAccessibility(pageDescription);
                        }
                    }
                };
                // Added to the pager's callback list; z() removes it again.
                viewPager.c.a.add(accessibilityPageCallback);
            }
            pageContainer.addView(viewPager, 0);

            pageIndicator = new PageIndicator(context);
            // The dot count is fixed at bind time from the adapter, which equals
            // pageLayouts.length.
            pageIndicator.setIndicatorCount(viewPager.getAdapter().getItemCount());
            pageIndicator.setOnPageChangeListener(new PageIndicator.OnPageChangeListener() {});
            if (pageChangeCallback == null) {
                pageChangeCallback = new OriginalViewPager2.e_2() {
                    @Override
                    public void b(int position, int positionOffsetPixels, float positionOffset) {
                        // During a swipe, the indicator follows both the page position and the
                        // fractional offset, so its marker moves with the finger.
                        pageIndicator.setCurrentPosition(position);
                        pageIndicator.setCurrentPositionOffset(positionOffset);
                    }
                };
                viewPager.c.a.add(pageChangeCallback);
            }
            pageContainer.addView(pageIndicator);
        } else if (pageLayoutRes != 0) {
            pageView = inflater.inflate(pageLayoutRes, pageContainer, false);
            pageContainer.addView(pageView, 0);
        }

        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }

        if (TextUtils.isEmpty(summary)) {
            summaryView.setVisibility(View.GONE);
        } else {
            summaryView.setText(summary);
        }

        // Give the indicator some top spacing when no title or summary text is shown.
        if (pageSummaries == null && TextUtils.isEmpty(title) && TextUtils.isEmpty(summary)) {
            // 4 dp converted to pixels. The margin is applied only when the indicator has
            // LinearLayout params, which addView into the LinearLayout container supplies.
            if (pageIndicator != null) {
                int top = DensityUtils.dpToPx(context, 4);
                ViewGroup.LayoutParams layoutParams = pageIndicator.getLayoutParams();
                if (layoutParams instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) layoutParams).setMargins(0, top, 0, 0);
                    pageIndicator.setLayoutParams(layoutParams);
                }
            }
        }

        // The title and summary are read together as a single entry by Talk-Back.
        if (!checkboxVisible || titleView.getVisibility() != View.VISIBLE) {
            return;
        }
        // The container becomes the focusable node and its text children are hidden from
        // accessibility, so their text is not read twice.
        pageContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        titleView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        summaryView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        // Joins title and summary with one space, skipping empty parts. For example, "Theme" and
        // "Pick one" give "Theme Pick one".
        StringBuilder builder = new StringBuilder();
        if (titleView != null) {
            CharSequence text = titleView.getText();
            if (!TextUtils.isEmpty(text)) {
                builder.append(text);
            }
        }
        if (summaryView != null) {
            CharSequence text = summaryView.getText();
            if (!TextUtils.isEmpty(text)) {
                if (builder.length() > 0) {
                    builder.append(" ");
                }
                builder.append(text);
            }
        }
        pageDescription = builder.toString();
        if (pageView != null) {
            pageView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
        if (pageIndicator != null) {
            pageIndicator.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
        ViewCompat.setAccessibilityDelegate(pageContainer, new AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                // With a visible indicator, the node is reported with the SeekBar class name and a
                // role description of a single zero-width space.
                if (pageIndicator != null && pageIndicator.getVisibility() == View.VISIBLE) {
                    info.setClassName("android.widget.SeekBar");
                    info.getExtras().putCharSequence("AccessibilityNodeInfo.roleDescription", "\u200B");
                }
                info.setContentDescription(pageDescription);
                // These actions are advertised to accessibility services, but only the two scroll
                // actions are handled below.
                info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_FORWARD);
                info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_BACKWARD);
                info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SET_PROGRESS);
            }

            @Override
            public boolean performAccessibilityAction(View host, int action, Bundle args) {
                // The superclass handles the action first. The scroll actions then move one page,
                // clamped at the first and last page, and report the action as handled even at an
                // end. For example, backward on page 0 changes nothing but returns true.
                if (super.performAccessibilityAction(host, action, args)) {
                    return true;
                }
                switch (action) {
                    case AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD:
                        if (viewPager != null && viewPager.getCurrentItem() > 0) {
                            viewPager.b(viewPager.getCurrentItem() - 1);
                        }
                        return true;
                    case AccessibilityNodeInfo.ACTION_SCROLL_FORWARD:
                        if (viewPager != null && viewPager.getAdapter() != null) {
                            int itemCount = viewPager.getAdapter().getItemCount();
                            if (itemCount > 0 && viewPager.getCurrentItem() < itemCount - 1) {
                                viewPager.b(viewPager.getCurrentItem() + 1);
                            }
                        }
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public final void z() {
        // Removes both pager callbacks and clears their fields, so a repeated call finds nothing
        // to remove.
        super.z();
        if (viewPager != null && accessibilityPageCallback != null) {
            viewPager.c.a.remove(accessibilityPageCallback);
            accessibilityPageCallback = null;
        }
        if (viewPager != null && pageChangeCallback != null) {
            viewPager.c.a.remove(pageChangeCallback);
            pageChangeCallback = null;
        }
    }

    /**
     * Holds the per-page title and summary views, looked up once in onCreateViewHolder.
     */
    public final class PageViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView summaryView;

        public PageViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final class PageAdapter extends RecyclerView.Adapter {

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PageViewHolder viewHolder = (PageViewHolder) holder;
            View itemView = viewHolder.itemView;
            ViewGroup pageLayout = (ViewGroup) itemView;
            // A count of 3 is taken to mean a previous page view sits at index 0. That view is
            // removed before the new page is inserted into the recycled item.
            if (pageLayout.getChildCount() == 3) {
                pageLayout.removeViewAt(0);
            }
            int layoutRes = pageLayouts[position];
            View pageView = inflater.inflate(layoutRes, (ViewGroup) itemView, false);
            pageLayout.addView(pageView, 0);

            TextView titleView = viewHolder.titleView;
            // The title is shown only when the array covers this position. The summary gets its
            // text when covered and is hidden otherwise.
            if (pageTitles != null && position < pageTitles.length) {
                CharSequence pageTitle = pageTitles[position];
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(pageTitle);
            } else {
                titleView.setVisibility(View.GONE);
            }

            TextView summaryView = viewHolder.summaryView;
            if (pageSummaries != null && position < pageSummaries.length) {
                CharSequence pageSummary = pageSummaries[position];
                summaryView.setText(pageSummary);
            } else {
                summaryView.setVisibility(View.GONE);
            }

            // Applies the same accessibility grouping as the outer bind, once per bound page, with
            // a PageAccessibilityDelegate built from this adapter.
            if (!checkboxVisible || titleView.getVisibility() != View.VISIBLE) {
                return;
            }
            pageContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            titleView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            summaryView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            if (pageView != null) {
                pageView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
            if (pageIndicator != null) {
                pageIndicator.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
            ViewCompat.setAccessibilityDelegate(pageContainer,
                    new PageAccessibilityDelegate(this));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The page item is inflated without attaching it. Its title and summary views are
            // looked up by id once here.
            View itemView = inflater.inflate(2131558586, parent, false);
            PageViewHolder viewHolder = new PageViewHolder(itemView);
            viewHolder.titleView = (TextView) itemView.findViewById(R.id.pager_title);
            viewHolder.summaryView = (TextView) itemView.findViewById(R.id.pager_summary);
            if (viewHolder.summaryView != null) {
                viewHolder.summaryView.addOnLayoutChangeListener(new TextLayoutChangeListener(viewHolder.summaryView));
            }
            // With neither text array, both text views are hidden as soon as the holder is
            // created.
            if (pageTitles == null && pageSummaries == null) {
                viewHolder.titleView.setVisibility(View.GONE);
                viewHolder.summaryView.setVisibility(View.GONE);
            }
            return viewHolder;
        }

        @Override
        public final int getItemCount() {
            // The adapter is only created when pageLayouts is non-null, so its length is the page
            // count.
            return pageLayouts.length;
        }
    }
}
