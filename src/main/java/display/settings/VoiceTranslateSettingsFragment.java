/*
 * Builds a settings screen that places the parent fragment's preference list inside a custom
 * layout and adds a button that opens an external settings screen. On tablets it sizes the header
 * and picks its image by orientation, and it lifts the button above a visible navigation bar. The
 * divider is registered with the action bar overlay in onCreateView and unregistered in
 * onDestroyView, through the actionBar and dividerView fields kept between the two calls. On large
 * screens the action bar is collapsed and made non-resizable each time the fragment resumes.
 */
package display.settings;

import floatwindow.helpers.DensityUtils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.miui.accessibility.R;
import com.miui.accessibility.common.utils.CommonUtils;
import com.miui.accessibility.common.utils.UiUtils;

import miui.os.Build;

import miuix.appcompat.app.ActionBar;
import miuix.appcompat.app.AppCompatActivity;
import miuix.appcompat.internal.app.widget.ActionBarOverlayLayout;
import miuix.appcompat.internal.app.widget.ActionBarImpl;
import miuix.preference.PreferenceFragment;

public class VoiceTranslateSettingsFragment extends PreferenceFragment {
    /**
     * The package and action pair is chosen once, at class load, from the build flavor. The click
     * handler uses it only when the toolbox check succeeds.
     */
    public static final String TOOLBOX_PACKAGE = Build.IS_INTERNATIONAL_BUILD ? "com.xiaomi.xmsf" : "com.xiaomi.app.toolbox";
    public static final String TOOLBOX_SETTINGS_ACTION = Build.IS_INTERNATIONAL_BUILD ? "com.miui.dock.GLOBAL_ACTION_SETTINGS" : "com.miui.dock.NEW_ACTION_SETTINGS";
    /**
     * Kept from onCreateView so that onDestroyView can remove the same divider from the overlay
     * layout's anchor views.
     */
    public View dividerView;
    public ActionBar actionBar;
    public View rootView;
    public Button settingsButton;

    @Override
    public final View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.voice_translate_settings_layout, container, false);
        dividerView = rootView.findViewById(R.id.divider_view);
        // Null when the host activity is not an AppCompatActivity, which skips the anchor
        // registration here and the matching removal in onDestroyView.
        actionBar = (getActivity() instanceof AppCompatActivity) ? ((AppCompatActivity) getActivity()).getAppCompatActionBar() : null;
        if (actionBar != null && dividerView != null) {
            ActionBarImpl actionBarImpl = (ActionBarImpl) actionBar;
            ActionBarOverlayLayout actionBarOverlayLayout = actionBarImpl.getOverlayLayout();
            if (actionBarImpl.getOverlayLayout() != null) {
                // Added here and removed in onDestroyView(). Both steps must stay paired so the
                // overlay layout does not keep the divider after this view is gone.
                actionBarOverlayLayout.anchorViews.add(dividerView);
            }

        }

        ViewGroup prefsFl = rootView.findViewById(R.id.prefs_fl);
        // The parent's preference view is inflated with prefsFl as its parent and then added to it
        // by hand. If prefsFl is missing, the view is still created but never attached.
        View prefsChildView = super.onCreateView(inflater, prefsFl, savedInstanceState);
        if (prefsFl != null) {
            prefsFl.addView(prefsChildView);
        }

        if (Build.IS_TABLET) {
            ImageView ivPic = rootView.findViewById(R.id.iv_pic);
            View llContainer = rootView.findViewById(R.id.ll_container);
            ViewGroup.LayoutParams layoutParams = llContainer.getLayoutParams();
            // The header height is 210 in landscape and 190 in portrait, converted to pixels
            // through the display metrics. isLandscape is evaluated again below to choose the
            // image.
            float dpValue = TypedValue.applyDimension(1, OrientationUtils.isLandscape(getContext()) ? 210 : 190, rootView.getContext().getResources().getDisplayMetrics());

            if (OrientationUtils.isLandscape(getContext())) {
                ivPic.setImageResource(R.drawable.background_half_left);
            } else {
                ivPic.setImageResource(R.drawable.background_alone);
            }

            layoutParams.height = (int) dpValue;
            llContainer.setLayoutParams(layoutParams);
        }

        settingsButton = rootView.findViewById(R.id.settings_btn_id);
        settingsButton.setOnClickListener(new View.OnClickListener() {
            // Opens the toolbox settings if a toolbox with version 1 or later is installed,
            // otherwise the security center settings.
            @Override
            public final void onClick(View v) {
                Fragment fragment = VoiceTranslateSettingsFragment.this;
                Intent intent = new Intent();
                Context context = fragment.getContext();
                boolean hasToolbox;
                try {
                    ApplicationInfo applicationInfo;
                    check: {
                        try {
                            // hasToolbox ends up true only when the package exists, its metadata
                            // contains toolbox_version and that value is at least 1. A missing
                            // package, a missing key or a version of 0 all give false.
                            applicationInfo = context.getPackageManager().getApplicationInfo(Build.IS_INTERNATIONAL_BUILD ? "com.xiaomi.xmsf" : "com.xiaomi.app.toolbox", 128);
                        } catch (PackageManager.NameNotFoundException e) {
                            Log.e("VoiceTranslateSettingsFragment", "not has toolbox");
                            hasToolbox = false;
                            // Leaving the labelled block skips the metadata checks once hasToolbox
                            // has been set to false.
                            break check;
                        }

                        BaseBundle bundle = applicationInfo.metaData;
                        if (bundle != null && bundle.containsKey("toolbox_version")) {
                            if (bundle.getInt("toolbox_version", 0) >= 1) {
                                hasToolbox = true;
                            } else {
                                hasToolbox = false;
                            }
                        } else {
                            hasToolbox = false;
                        }
                    }
                } catch (Throwable e) {
                    // Any other failure, such as a null context making getPackageManager throw, is
                    // logged and treated as having no toolbox.
                    Log.e("VoiceTranslateSettingsFragment", "App info not found", e);
                    hasToolbox = false;
                }

                if (hasToolbox) {
                    intent.setAction(TOOLBOX_SETTINGS_ACTION);
                    intent.setPackage(TOOLBOX_PACKAGE);
                    fragment.startActivity(intent);
                    return;
                }

                // This fallback target is used whenever the toolbox check does not pass.
                intent.setAction("com.miui.dock.ACTION_SETTINGS");
                intent.setPackage("com.miui.securitycenter");
                fragment.startActivity(intent);
            }
        });
        // Outside full-screen mode the button's bottom margin is the adaptive_bottom dimension
        // plus the navigation bar height, which keeps the button above the bar.
        if (this.getContext() != null && !UiUtils.isFullScreen(this.getContext())) {
            int bottom = DensityUtils.getNavigationBarHeight(this.getContext());
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) settingsButton.getLayoutParams();
            layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.adaptive_bottom) + bottom;
            settingsButton.setLayoutParams(layoutParams);
        }

        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Mirrors the check in onCreateView, so only a divider that could have been added is
        // removed.
        if (actionBar != null && dividerView != null) {
            ActionBarImpl actionBarImpl = (ActionBarImpl) actionBar;
            ActionBarOverlayLayout actionBarOverlayLayout = actionBarImpl.getOverlayLayout();
            if (actionBarImpl.getOverlayLayout() != null) {
                actionBarOverlayLayout.anchorViews.remove(dividerView);
            }

        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The action bar is looked up again here rather than read from the field set in
        // onCreateView.
        ActionBar actionBar1 = (getActivity() instanceof AppCompatActivity) ? ((AppCompatActivity) getActivity()).getAppCompatActionBar() : null;
        if (CommonUtils.isLargeScreen(getContext()) && actionBar1 != null) {
            actionBar1.collapse();
            actionBar1.setResizable(false);
        }

    }
}
