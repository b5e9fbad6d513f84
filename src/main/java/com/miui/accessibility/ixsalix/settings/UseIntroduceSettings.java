/*
 * Shows the introduction page for the voice service, with a start image chosen by device type and
 * orientation. The start button runs a network check, a consent dialog and a permission request in
 * that order, then enables the accessibility service. It then posts a BackgroundTask on the UI
 * thread after 200 ms. The consent and permission callbacks continue the same flow, and a refusal
 * turns the service off. An anchor view is added to the action bar overlay in onCreate and removed
 * again in onDestroy.
 */
package com.miui.accessibility.ixsalix.settings;

import accessibility.ixsalix.BackgroundTask;
import accessibility.ixsalix.IxsaLixBaseActivity;

import accessibility.node.TutorialPrefs;

import floating.base.AiLogger;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.miui.accessibility.R;
import com.miui.accessibility.common.utils.AccessibilityUtils;
import com.miui.accessibility.common.utils.CommonUtils;
import com.miui.accessibility.common.utils.CtaUtil;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.common.utils.NetUtils;
import com.miui.accessibility.common.utils.OneTrackUtils;
import com.miui.accessibility.common.utils.PermissionUtils;
import com.miui.accessibility.common.utils.PrivacyManagersUtils;
import com.miui.accessibility.common.utils.ThreadUtil;
import com.miui.accessibility.common.utils.ToastUtils;
import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import miui.os.Build;

import miuix.appcompat.app.ActionBar;
import miuix.appcompat.internal.app.widget.ActionBarImpl;
import miuix.appcompat.internal.app.widget.ActionBarOverlayLayout;

/**
 * Title : IxsaLix
 * program Function introduction.
 * Enable IxsaLix
 */
public class UseIntroduceSettings extends IxsaLixBaseActivity {
    /**
     * Compared with the lengths of the permission result arrays.
     */
    public static final int ZERO = 0;

    public final ComponentName serviceComponent = ComponentName
            .unflattenFromString("com.miui.accessibility/com.miui.accessibility.ixsalix.IxsaLixAccessibilityService");

    public ActionBar actionBar;
    public View anchorView;
    public LinearLayout container;
    public Button startButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.use_introduce);

        CommonUtils.setupNavigationInsets(findViewById(R.id.settings_root));

        anchorView = findViewById(R.id.top_anchor);

        ImageView image = findViewById(R.id.start_image);
        if (image != null) {
            // Phones always use one image; tablets pick the landscape or portrait image from
            // isPadLand.
            if (!Build.IS_TABLET) {
                image.setImageResource(R.drawable.ixsalix_start_page_img);
            } else if (CommonUtils.isPadLand(this)){
                image.setImageResource(R.drawable.ixsalix_start_page_img_land);
            } else {
                image.setImageResource(R.drawable.ixsalix_start_page_img_port);
            }
        }
        container = findViewById(R.id.container);
        // In tablet landscape both side margins of the container get the same dimension.
        if (Build.IS_TABLET && CommonUtils.isPadLand(this)) {
            if (container != null) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
                layoutParams.rightMargin = layoutParams.leftMargin =
                        getResources().getDimensionPixelSize(R.dimen.pad_image_width_marginSide);
                container.setLayoutParams(layoutParams);
            }
        }
        actionBar = getAppCompatActionBar();
        if (actionBar != null && anchorView != null) {
            // The action bar is cast to ActionBarImpl to reach its overlay layout; the same anchor
            // view is removed in onDestroy, so the overlay list does not keep this activity's
            // view.
            ActionBarOverlayLayout overlayLayout = ((ActionBarImpl) actionBar).getOverlayLayout();
            if (overlayLayout != null) {
                overlayLayout.anchorViews.add(anchorView);
            }
        }

        startButton = findViewById(R.id.start_button);
        // When isAlien is true, the start button is hidden and gets no listener.
        if (!CommonUtils.isAlien()) {
            findViewById(R.id.guide);
            startButton.setOnClickListener(new View.OnClickListener() {
                @Override public final void onClick(View view) {
                    if (NetUtils.showNetworkUnavailableIfNeeded(getApplicationContext(),
                            getString(R.string.voice_feedback_net_not_connected))) {
                        return;
                    }
                    // Marked before the service check, so it is set even when consent or
                    // permissions are still pending.
                    TutorialPrefs.setTutorialDialogFinished(true);
                    // When the service is already running, the gates are skipped and only the
                    // tutorial reset and the delayed task run.
                    if (!IxsaLixAccessibilityService.isServiceRunning()) {
                        if (!CtaUtil.isPermissionAllow(getApplicationContext())) {
                            CtaUtil.requestCtaDialog(UseIntroduceSettings.this,
                                    AiLogger.getAppName(getApplicationContext()),
                                    AiLogger.getPolicyUrl());
                            return;
                        }
                        if (!PermissionUtils.checkPermissions(getApplicationContext())) {
                            PermissionUtils.requestMultiplePermissions(UseIntroduceSettings.this);
                            return;
                        }
                        AccessibilityUtils
                                .setAccessibilityServiceState(getApplicationContext(), serviceComponent, true);
                    }

                    // Clears the tutorial-finished flag and posts BackgroundTask(0, this) on the
                    // UI thread after 200 ms.
                    TutorialPrefs.setTutorialFinished(false);
                    ThreadUtil.postDelayedOnUiThread(new BackgroundTask(0, UseIntroduceSettings.this), 200L);
                }
            });
        } else {
            startButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (actionBar != null && anchorView != null) {
            ActionBarOverlayLayout overlayLayout = ((ActionBarImpl) actionBar).getOverlayLayout();
            if (overlayLayout != null) {
                overlayLayout.anchorViews.remove(anchorView);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MiuiA11yLogUtil.logDebugIfLoggable("UseIntroduceSettings", requestCode + " , result : " + resultCode);
        // Agree stores consent and then requests missing permissions, or enables the service and
        // posts the task. A result of -3 shows the dialog again, and reject turns the service off.
        if (requestCode == 200) {
            if (resultCode == CtaUtil.CTA_AGREE_CODE) {
                OneTrackUtils.getInstance(getApplicationContext()).setCtaTrack(true);
                CtaUtil.setPermissionAllow(getApplicationContext(), true);
                PrivacyManagersUtils.privacyAgree(getApplicationContext());
                if (!PermissionUtils.checkPermissions(getApplicationContext())) {
                    PermissionUtils.requestMultiplePermissions(this);
                } else {
                    AccessibilityUtils.setAccessibilityServiceState(getApplicationContext(),
                            serviceComponent, true);
                    TutorialPrefs.setTutorialFinished(false);
                    ThreadUtil.postDelayedOnUiThread(new BackgroundTask(0, this), 200L);
                }
            } else if (resultCode == -3) {
                CtaUtil.requestCtaDialog(this, AiLogger.getAppName(getApplicationContext()), AiLogger.getPolicyUrl());
            } else if (resultCode == CtaUtil.CTA_REJECT_CODE) {
                AccessibilityUtils.setAccessibilityServiceState(getApplicationContext(), serviceComponent, false);
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If all requested permissions are granted, open the service;
        // otherwise show a hint and keep the service closed.
        boolean permissionAllowed = false;
        // Empty arrays count as denied, and so does any non-granted result or invisible mode. A
        // denial shows a toast and turns the service off, while a full grant enables it and posts
        // the task.
        if (permissions.length != ZERO && grantResults.length != ZERO) {
            permissionAllowed = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED
                        || PermissionUtils.isInvisibleMode(getApplicationContext())) {
                    permissionAllowed = false;
                }
            }
        }
        if (!permissionAllowed) {
            ToastUtils.showNoRecordPermissions(getApplicationContext());
            AccessibilityUtils
                    .setAccessibilityServiceState(getApplicationContext(), serviceComponent, false);
        } else {
            AccessibilityUtils
                    .setAccessibilityServiceState(getApplicationContext(), serviceComponent, true);
            TutorialPrefs.setTutorialFinished(false);
            ThreadUtil.postDelayedOnUiThread(new BackgroundTask(0, this), 200L);
        }
    }

}
