/*
 * Makes a ViewPager appear endless by wrapping the client's adapter in a LoopPagerAdapter and
 * converting between the client's real positions and the wrapper's inner positions at each entry
 * point. The client's page listener is only stored, while the pager itself feeds a
 * LoopPageChangeListener built around this pager. setAdapter must come before any setCurrentItem
 * call, since that dereferences loopAdapter.
 */
package com.miui.accessibility.asr.component.tutorial.loop;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.miui.accessibility.asr.component.pager.loop.LoopPageChangeListener;
import com.miui.accessibility.asr.component.pager.loop.LoopPagerAdapter;

public class LoopViewPager extends ViewPager {

    public LoopPagerAdapter loopAdapter;

    public ViewPager.OnPageChangeListener onPageChangeListener;

    public boolean boundaryCaching = false;

    public LoopViewPager(Context context) {
        super(context);
        // super is called directly so the internal listener is registered instead of being stored
        // as the client's; field initializers have already run, so it is not null here.
        super.setOnPageChangeListener(internalPageListener);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnPageChangeListener(internalPageListener);
    }

    public ViewPager.OnPageChangeListener internalPageListener = new LoopPageChangeListener(this);

    public static int getRawCurrentItem(LoopViewPager pager) {
        return pager.rawCurrentItem();
    }

    private int rawCurrentItem() {
        return super.getCurrentItem();
    }

    public static LoopPagerAdapter getLoopAdapter(LoopViewPager pager) {
        return pager.loopAdapter;
    }

    // Index before the given one, wrapping around to the last index.
    public static int previousIndex(int position, int count) {
        // For 5 pages: 0 gives 4 and 3 gives 2.
        int previous = position - 1;
        return previous < 0 ? previous + count : previous % count;
    }

    @Override
    public PagerAdapter getAdapter() {
        return loopAdapter != null ? loopAdapter.realAdapter : loopAdapter;
    }

    @Override
    public int getCurrentItem() {
        // Without an adapter the real position is reported as 0.
        return loopAdapter != null ? loopAdapter.toRealPosition(super.getCurrentItem()) : 0;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        loopAdapter = new LoopPagerAdapter(adapter);
        // A new wrapper is made on each setAdapter, so the flag is copied for a value set earlier
        // to still apply.
        loopAdapter.boundaryCaching = boundaryCaching;
        super.setAdapter(loopAdapter);
        // Each new adapter starts at real page 0 without animation.
        setCurrentItem(0, false);
    }

    public void setBoundaryCaching(boolean boundaryCaching) {
        this.boundaryCaching = boundaryCaching;
        if (loopAdapter != null) {
            loopAdapter.boundaryCaching = boundaryCaching;
        }
    }

    @Override
    public void setCurrentItem(int pos) {
        // Only animates when the real position actually changes.
        if (getCurrentItem() != pos) {
            setCurrentItem(pos, true);
        }
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        int realItem = loopAdapter.toInnerPosition(item);
        super.setCurrentItem(realItem, smoothScroll);
    }
}
