/*
 * Opens a GesturePointInfoEditFragment in the content container and forwards two integer extras,
 * point_info_index and point_info_real_index, from the launching intent as its arguments.
 */
package com.miui.accessibility.ixsalix.settings;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import y6.BaseGesturePointInfoEditActivity;
import y6.GesturePointInfoEditFragment;

public final class GesturePointInfoEditSettings extends BaseGesturePointInfoEditActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is skipped on recreation because the restored one already holds its
        // arguments.
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            Bundle args = new Bundle();
            // Each index defaults to -1 when the caller omitted it, so the fragment receives -1
            // rather than 0.
            args.putInt("point_info_index", getIntent().getIntExtra("point_info_index", -1));
            args.putInt("point_info_real_index", getIntent().getIntExtra("point_info_real_index", -1));
            transaction.add(android.R.id.content, GesturePointInfoEditFragment.class, args);
            transaction.commit();
        }
    }
}
