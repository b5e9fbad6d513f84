/*
 * Shows a first-run screen with a permission consent dialog, followed by a looping pager of
 * tutorial pages. onCreate builds the permission item list and, if consent has not been stored
 * yet, creates and shows the dialog; onResume then fills the dialog's views. checkPermissions and
 * the permission result handler check runtime permissions first, then the overlay permission,
 * before calling showPages. showPages attaches the pager and the button that finishes the tutorial
 * and opens the main screen. The page indicator tracks the pager through the page-change
 * callbacks, and onStart posts a delayed start when consent was already given.
 */
package com.miui.accessibility.asr.component.tutorial;

import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.common.util.prefs.PreferenceUtils;

import com.speech.access.asr.app.R;
import com.speech.access.asr.app.dialog.DetachableClickListener;
import com.speech.access.asr.app.launch.MainLauncher;
import com.speech.access.asr.app.tutorial.AgreeClickListener;
import com.speech.access.asr.app.tutorial.AgreeLinkMovementMethod;
import com.speech.access.asr.app.tutorial.CancelClickListener;
import com.speech.access.asr.app.tutorial.DelayedStartRunnable;
import com.speech.access.asr.app.tutorial.PagePlayRunnable;
import com.speech.access.asr.app.tutorial.TutorialPageFragment;

import com.miui.accessibility.asr.component.tutorial.loop.LoopViewPager;
import com.miui.accessibility.common.utils.MiStatInterfaceUtils;
import com.miui.accessibility.common.utils.PermissionUtils;
import com.miui.accessibility.common.utils.ThreadUtil;

import java.util.ArrayList;
import java.util.List;

import miui.app.ActionBar;
import miui.app.Activity;
import miui.app.AlertDialog;

/**
 * Preview tutorial
 */
public class TutorialActivity extends Activity implements ViewPager.OnPageChangeListener {
    public TutorialPagerAdapter pagerAdapter;

    public LoopViewPager viewPager;

    public ImageView exitIcon;

    /**
     * Created only when consent has not been stored, so it may be null; onResume and onDestroy
     * check for that.
     */
    public AlertDialog permissionDialog;

    /**
     * Wrapped click listeners for the dialog. Each is set to null right after clearOnDetach is
     * registered on the dialog.
     */
    public DetachableClickListener agreeListener = null;

    public DetachableClickListener cancelListener = null;

    public ViewPagerIndicator indicator;

    public View placeholderView;

    /**
     * Keeps onResume from inflating the permission rows again on every resume.
     */
    public boolean permissionItemsAdded = false;
    public List<PermissionItem> permissionItems = new ArrayList<>();
    public ActionBar actionBar;

    /**
     * Set from the need_show_up_view intent extra when the next button is pressed, then passed to
     * MainLauncher.
     */
    public boolean needShowUpView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These parallel arrays are read with the same index, so they must all have the same
        // length.
        int[] imgResIds = {R.drawable.sound_record_permission_icon};
        String[] titles = {getString(R.string.sound_recording_permission)};
        String[] descriptions = {getString(R.string.sound_recording_permission_describe)};

        for (int i = 0; i < imgResIds.length; ++i) {
            PermissionItem permissionItem = new PermissionItem(imgResIds[i], titles[i], descriptions[i]);
            permissionItems.add(permissionItem);
        }

        // The dialog cannot be cancelled, so only its two buttons close it.
        if (!PreferenceUtils.hasAgreedPermission()) {
            agreeListener = DetachableClickListener.wrap(new AgreeClickListener(this));
            cancelListener = DetachableClickListener.wrap(new CancelClickListener(this));

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            TextView customTitle = new TextView(this);
            customTitle.setText(R.string.app_name);
            customTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            customTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            int paddingTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28,
                    getResources().getDisplayMetrics());
            customTitle.setPadding(0, paddingTop, 0, 0);
            customTitle.setGravity(Gravity.CENTER);
            builder.setCustomTitle(customTitle)
                    .setView(R.layout.dialog_content_permission)
                    .setCancelable(false)
                    .setPositiveButton(R.string.agree, agreeListener)
                    .setNegativeButton(android.R.string.cancel, cancelListener);

            permissionDialog = builder.create();
            // The listeners are registered for clearing on detach only after the dialog is shown.
            if (permissionDialog != null && !permissionDialog.isShowing()) {
                permissionDialog.show();
                Window window = this.getWindow();
                if (agreeListener != null) {
                    agreeListener.clearOnDetach(permissionDialog);
                    agreeListener = null;
                }

                if (cancelListener != null) {
                    cancelListener.clearOnDetach(permissionDialog);
                    cancelListener = null;
                }

                // Lets this activity's window appear over the lock screen.
                window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
            }
        }

        actionBar = this.getActionBar();
        exitIcon = new ImageView(this);
        exitIcon.setContentDescription(getString(R.string.exit_content_description));
        exitIcon.setOnClickListener((view) -> onBackPressed());
        actionBar.setStartView(exitIcon);

        this.setContentView(R.layout.activity_tutorial_preview);

        final View btnJumpContainer = findViewById(R.id.btn_jump_container);
        // The need_hide_jump_button extra hides the jump container but keeps its space, because it
        // uses INVISIBLE rather than GONE.
        if (getIntent() != null && getIntent().getBooleanExtra("need_hide_jump_button", false)) {
            btnJumpContainer.setVisibility(View.INVISIBLE);
        }

        placeholderView = findViewById(R.id.view_pager_placeholder);

        indicator = findViewById(R.id.indicator);
        Resources res = getResources();
        int indicatorWidth = res.getDimensionPixelSize(R.dimen.main_indicator_with);
        int indicatorMargin = res.getDimensionPixelSize(R.dimen.indicator_margin_left);
        int normalColor = res.getColor(R.color.main_indicator_normal_color);
        int selectedColor = res.getColor(R.color.main_indicator_selected_color);
        // The 4 here matches the adapter's count and the 4 passed to previousIndex in
        // onPageSelected, so all three must change together.
        indicator.setCycle(true);
        indicator.setMargins(indicatorMargin, 0, indicatorMargin, 0);
        indicator.setIndicatorStyle(1,
                indicatorWidth, indicatorWidth, normalColor, selectedColor);
        indicator.setIndicatorNum(4);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The dialog's views exist only after show(), which ran in onCreate, so they are looked up
        // here.
        if (permissionDialog != null) {
            TextView firstMessageContent = permissionDialog.findViewById(R.id.first_message_view);
            TextView messageContent = permissionDialog.findViewById(R.id.message_agree_view);
            LinearLayout llPermissionContainer = permissionDialog.findViewById(R.id.ll_permission_container);

            if (!permissionItemsAdded) {
                for (int i = 0; i < permissionItems.size(); i++) {
                    View itemView = getLayoutInflater().inflate(R.layout.permission_item, null);
                    // The last row gets no padding and a hidden spacer, so nothing trails the
                    // list.
                    if (i == permissionItems.size() - 1) {
                        itemView.setPadding(0, 0, 0, 0);
                    }
                    PermissionViewHolder permissionViewHolder = new PermissionViewHolder(itemView);
                    PermissionItem item = permissionItems.get(i);
                    permissionViewHolder.iconView.setImageResource(item.iconRes);
                    permissionViewHolder.nameView.setText(item.title);
                    permissionViewHolder.describeView.setText(item.description);
                    if (i == permissionItems.size() - 1) {
                        permissionViewHolder.spaceView.setVisibility(View.GONE);
                    }
                    llPermissionContainer.addView(itemView);
                }
                permissionItemsAdded = true;
            }

            // The new_permission_agree string is filled with its arguments and rendered as HTML,
            // and AgreeLinkMovementMethod handles taps on its links.
            if (firstMessageContent != null && messageContent != null) {
                firstMessageContent.setText(getString(R.string.new_permission_content_first_line));
                String name = "";
                String address = "https://privacy.example/all/zh_CN/";
                Spanned messageSpanned = Html.fromHtml(getResources().getString(R.string.new_permission_agree, name, address), 0);
                messageContent.setMovementMethod(new AgreeLinkMovementMethod(this));
                messageContent.setText(messageSpanned);
                // Sets a new top padding on the dialog's custom panel and keeps its other sides.
                FrameLayout customPanelLayout = permissionDialog.findViewById(miui.R.id.customPanel);
                if (customPanelLayout != null) {
                    int paddingTop = getResources().getDimensionPixelSize(R.dimen.permission_dialog_message_padding_top);
                    customPanelLayout.setPaddingRelative(customPanelLayout.getPaddingStart(), paddingTop,
                            customPanelLayout.getPaddingEnd(), customPanelLayout.getPaddingBottom());
                }
            }
        }

        MiStatInterfaceUtils.trackPageStart(TutorialActivity.class.getSimpleName());
    }

    /**
     * Static forwarders to the instance methods of the given activity.
     */
    public static void checkPermissionsOf(TutorialActivity activity){
        activity.checkPermissions();
    }

    public static void showPagesOf(TutorialActivity activity) {
        activity.showPages();
    }

    /**
     * Missing runtime permissions are requested first. Once those are held, a missing overlay
     * permission is requested and the dialog is dismissed. With both held, the pages are shown.
     */
    public final void checkPermissions() {
        if (!PermissionUtils.checkPermissions(this)) {
            PermissionUtils.requestMultiplePermissions(this);
        } else if (!PermissionUtils.hasFloatWindowPermission(this)) {
            PermissionUtils.requestAlertWindowPermission(this);
            this.dismissPermissionDialog();
        } else {
            showPages();
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Maps the pager position to one of the 4 indicator slots.
        indicator.setSelected(LoopViewPager.previousIndex(position, 4));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Advances only if the position is still the current page, so a call for a page already left
     * does nothing.
     */
    public void scrollToNextPage(int position) {
        if (position == viewPager.getCurrentItem()) {
            viewPager.setCurrentItem(position + 1, true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MiStatInterfaceUtils.trackPageEnd(TutorialActivity.class.getSimpleName());
    }

    /**
     * a() reports 4 pages, matching the indicator count.
     */
    public class TutorialPagerAdapter extends b.j.a.b_2 {
        public ArrayList<TutorialPageFragment> pages = new ArrayList<>();

        public final int[] iconIds = {
                R.raw.save_to_note,
                R.raw.open_asr,
                R.raw.float_window,
                R.raw.open_keyboard,
                R.raw.save_to_note,
                R.raw.open_asr
        };

        public final int[] titleIds = {
                R.string.tutorial_save_to_note,
                R.string.tutorial_open_asr,
                R.string.tutorial_float_window,
                R.string.tutorial_open_keyboard,
                R.string.tutorial_save_to_note,
                R.string.tutorial_open_asr
        };

        public final int[] subtitleIds = {
                R.string.tutorial_sub_save_to_note,
                R.string.tutorial_sub_open_asr,
                R.string.tutorial_sub_float_window,
                R.string.tutorial_sub_open_keyboard,
                R.string.tutorial_sub_save_to_note,
                R.string.tutorial_sub_open_asr
        };

        public TutorialPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int a() {
            return 4;
        }
    }

    /**
     * Plain holder for one row of the consent dialog.
     */
    class PermissionItem {
        public int iconRes;
        public String title;
        public String description;

        public PermissionItem(int iconRes, String title, String description) {
            this.iconRes = iconRes;
            this.title = title;
            this.description = description;
        }
    }

    /**
     * Holds references to one permission row's views, looked up once when the row is inflated in
     * onResume.
     */
    class PermissionViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameView;
        public TextView describeView;
        public View spaceView;

        public PermissionViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_permission_icon);
            nameView = itemView.findViewById(R.id.tv_permission_name);
            describeView = itemView.findViewById(R.id.tv_permission_describe);
            spaceView = itemView.findViewById(R.id.v_space);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant fails if either array is empty, as with a cancelled request, or if any result
        // is not PERMISSION_GRANTED. On failure the activity closes.
        boolean allPermissionsGranted = permissions.length != 0 && grantResults.length != 0;
        for (int grantResult : grantResults) {
            allPermissionsGranted = allPermissionsGranted && grantResult == PackageManager.PERMISSION_GRANTED;
        }
        if (!allPermissionsGranted) {
            dismissPermissionDialog();
            finish();
            return;
        }
        // With runtime permissions granted, the overlay permission is requested next, and the
        // dialog stays up until that permission is held.
        if (!PermissionUtils.hasFloatWindowPermission(this)) {
            PermissionUtils.requestAlertWindowPermission(this);
        } else {
            dismissPermissionDialog();
            showPages();
        }
    }

    public final void dismissPermissionDialog() {
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
    }

    public final void showPages() {
        // Hides the placeholder and attaches the pager. An offscreen limit of 5 keeps neighbouring
        // pages alive.
        placeholderView.setVisibility(View.INVISIBLE);
        pagerAdapter = new TutorialPagerAdapter(getFragmentManager());
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(this);

        Button btnNext = findViewById(R.id.btn_next);
        // Marks the tutorial finished, starts playback on the page after the current one, then
        // launches the main screen and finishes this activity.
        btnNext.setOnClickListener((view) -> {
            PreferenceUtils.getPreferences().edit().putBoolean("pref_key_is_finish_tutorial", true).apply();

            // Index current + 1 must exist in pages, or get throws IndexOutOfBoundsException.
            TutorialPageFragment tutorialPage =
                    pagerAdapter.pages.get(viewPager.getCurrentItem() + 1);
            View player = tutorialPage.playerView;
            if (player != null) {
                player.setVisibility(View.VISIBLE);
            }
            ThreadUtil.postOnUiThread(new PagePlayRunnable(tutorialPage));

            if (getIntent() != null && getIntent().getBooleanExtra("need_show_up_view", false)) {
                this.needShowUpView = true;
            }
            MainLauncher.launch((Context) this, needShowUpView);
            this.finish();
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MiStatInterfaceUtils.trackEvent("back");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Once consent is stored, a DelayedStartRunnable runs 300 ms later on the UI thread. It is
        // posted again on every start.
        if (PreferenceUtils.hasAgreedPermission()) {
            ThreadUtil.postDelayedOnUiThread(new DelayedStartRunnable(this), 300);
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses the dialog before teardown so it does not outlive the activity's window.
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
        super.onDestroy();
    }
}
