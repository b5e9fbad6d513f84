/*
 * Measures a RecyclerView laid out by HeightLimitLayoutManager with a given number of 100 px rows,
 * to check that its height follows the rows up to float_window_height and stops there.
 */
package com.miui.accessibility.simultaneous.interpretation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miui.accessibility.simultaneous.interpretation.ui.floatwindow.HeightLimitLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FloatWindowListTest {
    /**
     * Builds a fresh list on each call, so one measurement never depends on an earlier one.
     */
    private static int measure(int items) {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new HeightLimitLayoutManager(context, null, 0, 0));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                // Every row is 100 px high, so the uncapped content is 100 × items: 100 for one
                // item, 5000 for fifty.
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(view) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return items;
            }
        });
        // Width is fixed at 1000 px and height is UNSPECIFIED, so the list may ask for its full
        // content height and any limit comes from the layout manager.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return list.getMeasuredHeight();
    }

    /** The subtitle list grows with its items up to float_window_height and never past it. */
    @Test
    public void listHeightIsCappedAtFloatWindowHeight() {
        int max = RuntimeEnvironment.getApplication().getResources().getDimensionPixelSize(R.dimen.float_window_height);
        assertEquals(100, measure(1));
        // Guards the test itself: if the cap were 5000 px or more, fifty rows would fit and the
        // last check would not reach the cap.
        assertTrue(max < 100 * 50);
        assertEquals(max, measure(50));
    }
}
