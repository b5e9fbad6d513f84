/*
 * Hosts the message screen: onCreate either hands off to AiPickSoundLauncher and closes the task,
 * or sets up the action bar and adds one MessageFragment into the content view. onResume sends the
 * user to engine selection when the CTA checks fail and registers a receiver that toggles
 * action-bar resizing; onPause unregisters it. Back presses consult the fragment's edit and panel
 * state, may show a shortcut prompt, and post DelayedFinisher, which finishes and stops
 * SpeechRecognitionService. onPrepareOptionsMenu switches the action bar between edit mode
 * (select-all and exit) and normal mode (clear and back).
 */
package com.miui.accessibility.asr.component.message;

import floatwindow.helpers.ScreenUtils;

import app.message.BackClickListener;
import app.message.MessageAdapter;
import app.message.MessageFragment;
import app.message.SettingsClickListener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.accessibility3.AiPickSoundLauncher;
import app.accessibility3.PreferenceHelper;
import app.accessibility3.ShortcutUtil;
import app.accessibility3.SpeechUtils;
import app.asr.ui.EngineSelectActivity;

import com.miui.accessibility.asr.component.datamodel.data.MessageData;
import com.miui.accessibility.asr.component.recognize.SpeechRecognitionService;
import com.miui.accessibility.asr.component.ui.MessageContainerView;
import com.miui.accessibility.asr.component.ui.SizeAwareLinearLayout;
import com.miui.accessibility.common.utils.CtaUtil;
import com.miui.accessibility.common.utils.ImeUtil;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.common.utils.PermissionUtils;
import com.miui.accessibility.common.utils.PrivacyManagersUtils;
import com.miui.accessibility.common.utils.ThreadExecutorUtils;
import com.miui.accessibility.common.utils.ThreadUtil;
import com.miui.accessibility.common.utils.TrimMemoryUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import prefs.PrivacyLogUtils;

import miuix.appcompat.app.v_2;

public class MessageActivity extends EngineSelectActivity implements SizeAwareLinearLayout.OnMeasureListener, PrivacyManagersUtils.PrivacyManagerImp {
    /**
     * Replaced by a new view on every initBackButton call.
     */
    public ImageView backButton;
    public miuix.appcompat.app.ActionBar mActionBar;
    /**
     * Created once in the constructor so that onResume registers, and onPause unregisters, the
     * same instance; unregisterReceiver throws IllegalArgumentException for a receiver that is not
     * registered, so the two calls must stay paired.
     */
    public final BroadcastReceiver mImeReceiver;
    /**
     * Created only by onPrepareOptionsMenu in edit mode, so its click handler null-checks it.
     */
    public TextView mSelectAllView;
    /**
     * Its idle handler is added in onPause and removed in onDestroy.
     */
    public final TrimMemoryUtils mTrimMemoryHelper;
    /**
     * Set in onCreate when the fragment is first added, or by onAttachFragment when a
     * MessageFragment is attached. If super.onCreate restores one, the field is already set and
     * onCreate skips adding a second fragment.
     */
    public MessageFragment messageFragment;
    /**
     * Null until the end of onCreate; both shortcut-dialog buttons post it with a 250 ms delay.
     */
    public DelayedFinisher finisher = null;
    public TextView clearView = null;
    public long lastTime = 0;
    public boolean isFinishRequested = false;
    public int durationMs;
    public int retryCount;
    public int keyboardHeight;
    public static final int DEFAULT_VALUE = 0;

    /* Finishes the activity and stops the recognition service, without keeping the activity alive. */
    public static final class DelayedFinisher implements Runnable {
        public final WeakReference<MessageActivity> activityRef;

        public DelayedFinisher(MessageActivity messageActivity) {
            this.activityRef = new WeakReference<>(messageActivity);
        }

        @Override
        public final void run() {
            WeakReference<MessageActivity> weakReference = this.activityRef;
            if (weakReference == null) {
                return;
            }
            MessageActivity messageActivity = weakReference.get();
            if (messageActivity == null) {
                return;
            }
            // finish only schedules teardown, so the activity is still a usable Context for the
            // stopService call that follows.
            messageActivity.finish();
            messageActivity.stopService(new Intent(messageActivity, SpeechRecognitionService.class));
        }
    }

    public MessageActivity() {
        TrimMemoryUtils trimMemoryUtils = new TrimMemoryUtils();
        this.mTrimMemoryHelper = trimMemoryUtils;
        this.mImeReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                // The action bar can be null when getAppCompatActionBar() returned none in onCreate.
                if (intent == null || MessageActivity.this.mActionBar == null) {
                    return;
                }
                // A missing extra reads as 0, which makes the action bar resizable; any non-zero
                // value, e.g. 1, leads to setResizable(false).
                int intExtra = intent.getIntExtra("isShowImeKeyboard", 0);
                MessageActivity.this.mActionBar.setResizable(intExtra == 0);
                MiuiA11yLogUtil.d("MessageActivity", "isShowImeKeyboard: " + intExtra);
            }
        };
    }

    /**
     * When launchedFromSettings is set, installs a visible back button that uses
     * BackClickListener; otherwise it installs an INVISIBLE placeholder that still takes its
     * layout space. Both get the same content description and become the start view. mActionBar
     * must be non-null here.
     */
    public final void initBackButton() {
        if (this.launchedFromSettings) {
            ImageView imageView = new ImageView(this);
            this.backButton = imageView;
            imageView.setBackgroundResource(2131230843);
            this.backButton.setContentDescription(getString(2131820837));
            this.backButton.setOnClickListener(new BackClickListener(this));
            this.mActionBar.setStartView(this.backButton);
            return;
        }
        ImageView imageView2 = new ImageView(this);
        this.backButton = imageView2;
        imageView2.setVisibility(View.INVISIBLE);
        this.backButton.setContentDescription(getString(2131820837));
        this.mActionBar.setStartView(this.backButton);
    }

    /**
     * Builds a new end-view button on each call. Its text is null, so only the background drawable
     * shows. The cast requires mActionBar to be an ActionBarImpl.
     */
    public final void initClearButton() {
        TextView textView = new TextView(this);
        this.clearView = textView;
        textView.setBackgroundResource(2131230847);
        this.clearView.setText((CharSequence) null);
        this.clearView.setContentDescription(getString(2131821283));
        this.clearView.setOnClickListener(new SettingsClickListener(this));
        ((miuix.appcompat.internal.app.widget.ActionBarImpl) this.mActionBar).getActionBarView().setEndView(this.clearView);
    }

    @Override
    public final void onExtraPaddingChanged(int padding) {
        // The activity padding is applied first; the list padding is updated only when the
        // fragment and its container exist.
        setExtraHorizontalPadding(padding);
        MiuiA11yLogUtil.logDebugIfLoggable("MessageActivity", "onExtraPaddingChanged: " + padding);
        MessageFragment messageFragment = this.messageFragment;
        if (messageFragment == null || messageFragment.messageContainer == null) {
            return;
        }
        MiuiA11yLogUtil.logDebugIfLoggable("MessageFragment", "onExtraPaddingChanged: " + padding);
        View recyclerView = messageFragment.messageContainer.getRecyclerView();
        if (recyclerView != null) {
            // The new padding replaces the current horizontal padding. Two calls with 16 leave
            // 16 on each side.
            recyclerView.setPadding(padding, recyclerView.getPaddingTop(), padding, recyclerView.getPaddingBottom());
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results are forwarded only once a fragment exists; before that they are dropped after
        // super.
        MessageFragment messageFragment = this.messageFragment;
        if (messageFragment == null) {
            return;
        }
        messageFragment.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public final void onBackPressed() {
        boolean shouldExit;
        MessageFragment messageFragment = this.messageFragment;
        if (messageFragment != null) {
            MessageContainerView messageContainerView = messageFragment.messageContainer;
            boolean exitReady = false;
            // The exit branch needs all three: a fragment, checkExitEditMode returning true, and
            // either a visible bottom panel or a keyboard on screen. With no fragment, shouldExit
            // stays false.
            if (messageContainerView.checkExitEditMode() && (messageFragment.bottomPanel.getVisibility() == View.VISIBLE || ImeUtil.isKeyboardPresent(messageFragment.getContext()))) {
                exitReady = true;
            }
            // Runs whenever a fragment exists, whichever branch is taken next.
            messageFragment.restoreBottomPanel();
            shouldExit = exitReady;
        } else {
            shouldExit = false;
        }
        if (shouldExit) {
            // The prompt defaults to enabled when the preference is unset, and it is skipped once
            // a pinned shortcut exists.
            if (PreferenceHelper.getCtaPrefs().getBoolean("pref_key_is_show_create_shorcut", true) && !ShortcutUtil.hasPinnedShortcut(this)) {
                miuix.appcompat.app.AlertDialog.Builder builder = new miuix.appcompat.app.AlertDialog.Builder(this);
                builder.setTitle(getResources().getString(2131820799));
                builder.setMessage(2131820790);
                builder.setCheckBox(getString(2131821160));
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int which) {
                        // A ticked checkbox calls clearShortcutPromptFlag before either button
                        // does its own work.
                        if (((miuix.appcompat.app.AlertDialog) dialogInterface).isChecked()) {
                            PreferenceHelper.clearShortcutPromptFlag();
                        }
                        // The activity is scheduled to finish only when requestShortcut reports
                        // true; otherwise the screen stays open.
                        if (ShortcutUtil.requestShortcut(MessageActivity.this, true)) {
                            ThreadExecutorUtils.getUiThreadHandler().postDelayed(MessageActivity.this.finisher, 250L);
                        }
                    }
                });
                builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int which) {
                        if (((miuix.appcompat.app.AlertDialog) dialogInterface).isChecked()) {
                            PreferenceHelper.clearShortcutPromptFlag();
                        }
                        dialogInterface.dismiss();
                        // Cancel always dismisses the dialog and finishes 250 ms later, stopping
                        // the service through DelayedFinisher.
                        ThreadExecutorUtils.getUiThreadHandler().postDelayed(MessageActivity.this.finisher, 250L);
                    }
                });
                builder.create().show();
                return;
            }
            // Without a prompt, the service is stopped before the default back handling closes the
            // activity.
            stopService(new Intent(this, SpeechRecognitionService.class));
            super.onBackPressed();
            return;
        }
        // Not exiting: the normal action bar (clear button, title, back button) is rebuilt and the
        // activity stays.
        initClearButton();
        this.mActionBar.setTitle(getTitle());
        initBackButton();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        v_2.a(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        MiuiA11yLogUtil.logDebugIfLoggable("MessageActivity", "onCreate savedInstanceState:" + bundle);
        getWindow().setNavigationBarColor(getResources().getColor(2131100485));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // When the launcher reports that it handled the start, the task is closed and setup stops
        // here, leaving messageFragment unset and finisher null. Finishing in onCreate skips
        // onStart, onResume and onPause, so the receiver is never registered.
        if (AiPickSoundLauncher.getInstance().launchAiPickSound(getApplicationContext(), "startAiSubtitlesFullscreen") && getWindow() != null) {
            setTheme(2131886757);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            finishAndRemoveTask();
            return;
        }
        // If the activity is already finishing at this point, none of the setup below runs.
        if (isFinishing()) {
            return;
        }
        v_2.a(this);
        PrivacyManagersUtils.requestPrivacyUpdate(this, this);
        this.durationMs = 300;
        int heightPixels = getResources().getDisplayMetrics().heightPixels;
        // Cancels any pending post of ScreenUtils.killProcessTask on the UI-thread handler so that
        // it does not run while this screen is opening.
        ThreadUtil.getUiThreadHandler().removeCallbacks(ScreenUtils.killProcessTask);
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The action bar may be null; only the next call is guarded, while initClearButton
        // dereferences it directly.
        this.mActionBar = getAppCompatActionBar();
        miuix.appcompat.app.ActionBar actionBar = this.mActionBar;
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
        initClearButton();
        findViewById(android.R.id.content);
        if (this.messageFragment == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            MessageFragment messageFragment = new MessageFragment();
            this.messageFragment = messageFragment;
            // commit is asynchronous, so the fragment's views do not exist until the transaction
            // runs on a later main-thread pass.
            transaction.add(android.R.id.content, messageFragment, "MessageFragment");
            transaction.commit();
        }
        this.finisher = new DelayedFinisher(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        MiuiA11yLogUtil.logDebugIfLoggable("MessageActivity", "onDestroy");
        this.mTrimMemoryHelper.removeIdleHandler();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Routes the home item through onBackPressed, so up and back share the same exit logic.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onPause() {
        super.onPause();
        MiuiA11yLogUtil.logDebugIfLoggable("MessageActivity", "onPause");
        this.mTrimMemoryHelper.addIdleHandler();
        // The receiver is unregistered even when onResume has already called finish, which is why
        // onResume always registers it.
        unregisterReceiver(this.mImeReceiver);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        try {
            // The whole body is inside try/catch, so an exception such as a null fragment is
            // logged and menu preparation still continues.
            if (this.messageFragment.editMode) {
                this.mActionBar.setTitle(getResources().getQuantityString(2131689492, 1, "1"));
                TextView textView = new TextView(this);
                this.mSelectAllView = textView;
                textView.setBackgroundResource(2131230846);
                this.mSelectAllView.setContentDescription(getResources().getString(2131821035));
                this.mSelectAllView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        MessageAdapter messageAdapter = MessageActivity.this.messageFragment.messageContainer.adapter;
                        ArrayList<MessageData> selected = messageAdapter.selectedMessages;
                        // When every message is already selected, the selection is cleared and the
                        // title shows 0. Otherwise every message is selected; e.g. 5 messages with
                        // 2 selected becomes 5 selected. With no messages the sizes are 0 and 0,
                        // so the clear branch runs.
                        if (selected != null && messageAdapter.messages != null && selected.size() == messageAdapter.messages.size()) {
                            if (MessageActivity.this.mSelectAllView != null) {
                                MessageActivity.this.mSelectAllView.setBackgroundResource(2131230846);
                            }
                            MessageActivity.this.mActionBar.setTitle(MessageActivity.this.getResources().getQuantityString(2131689492, 1, 0));
                            MessageContainerView messageContainerView2 = MessageActivity.this.messageFragment.messageContainer;
                            messageContainerView2.adapter.selectedMessages.clear();
                            messageContainerView2.adapter.notifyDataSetChanged();
                            return;
                        }
                        if (MessageActivity.this.mSelectAllView != null) {
                            MessageActivity.this.mSelectAllView.setBackgroundResource(2131230845);
                        }
                        MessageContainerView messageContainerView = MessageActivity.this.messageFragment.messageContainer;
                        messageContainerView.adapter.selectedMessages.clear();
                        MessageAdapter messageAdapter2 = messageContainerView.adapter;
                        messageAdapter2.selectedMessages.addAll(messageAdapter2.messages);
                        messageContainerView.adapter.notifyDataSetChanged();
                        int size = messageContainerView.adapter.messages.size();
                        // The quantity is 2 for more than one message and 1 otherwise, while the
                        // real count is passed as the format argument.
                        MessageActivity.this.mActionBar.setTitle(MessageActivity.this.getResources().getQuantityString(2131689492, size > 1 ? 2 : 1, Integer.valueOf(size)));
                    }
                });
                miuix.appcompat.app.ActionBar actionBar = this.mActionBar;
                TextView textView2 = this.mSelectAllView;
                ((miuix.appcompat.internal.app.widget.ActionBarImpl) actionBar).getActionBarView().setEndView(textView2);
                ImageView imageView = new ImageView(this);
                imageView.setContentDescription(getResources().getString(2131820634));
                imageView.setBackgroundResource(2131230844);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Leaves edit mode through the container; this click handler does not
                        // rebuild the action bar.
                        MessageActivity.this.messageFragment.messageContainer.exitEditMode();
                    }
                });
                this.mActionBar.setStartView(imageView);
            } else {
                initClearButton();
                this.mActionBar.setTitle(getTitle());
                initBackButton();
            }
        } catch (Exception e) {
            MiuiA11yLogUtil.e("MessageActivity", "unknown error", e);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void onPrivacyRevoke(int code) {
    }

    @Override
    public final void onPrivacyUpdate(final String str) {
        // Null or empty text is ignored, so no dialog appears without a message.
        if (str == null || str.isEmpty()) {
            return;
        }
        // Posted so that the dialog is built on the UI thread, whichever thread delivered the
        // update.
        ThreadUtil.postOnUiThread(new Runnable() {
            @Override
            public final void run() {
                int value = MessageActivity.DEFAULT_VALUE;
                MessageActivity messageActivity = MessageActivity.this;
                messageActivity.getClass();
                PermissionUtils.showPrivacyUpdateDialog(messageActivity, null, PrivacyLogUtils.getPrivacyUrl(), str, null);
            }
        });
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results go to every non-null attached fragment, not only MessageFragment.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments.isEmpty()) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        MiuiA11yLogUtil.logDebugIfLoggable("MessageActivity", "onResume");
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        v_2.a(this);
        boolean canGoBack = this.launchedFromSettings;
        int state = SpeechUtils.state;
        // Engine selection opens when the CTA permission is missing or the engine-selection flag
        // is unset (default false). Setup continues after finish so the receiver is still
        // registered for onPause to unregister.
        if (!CtaUtil.isPermissionAllow(this) || !PreferenceHelper.getCtaPrefs().getBoolean("pref_key_is_finish_select_engine", false)) {
            SpeechUtils.openSelectEngine(this, canGoBack, false);
            finish();
        }
        IntentFilter intentFilter = new IntentFilter("com.miui.action.RESIZABLE_ACTIONBAR");
        // RECEIVER_EXPORTED lets this action arrive from other apps as well as this one.
        registerReceiver(this.mImeReceiver, intentFilter, Context.RECEIVER_EXPORTED);
    }

    @Override
    public final void onStop() {
        super.onStop();
        MiuiA11yLogUtil.logDebugIfLoggable("MessageActivity", "onStop");
        // Passing null drops every pending callback and message on ThreadUtil's UI-thread handler,
        // not only those posted by this activity.
        ThreadUtil.getUiThreadHandler().removeCallbacksAndMessages(null);
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        MiuiA11yLogUtil.logDebugIfLoggable("MemoryOptimizationService", "onTrimMemory level:" + level);
        // Trims only at level 80 or above. The fragment, container and adapter are dereferenced
        // without null checks.
        if (level >= 80) {
            this.messageFragment.messageContainer.adapter.trimMemory();
        }
    }

    @Override
    public final void onAttachFragment(Fragment fragment) {
        MiuiA11yLogUtil.logDebugIfLoggable("MessageActivity", "onAttachFragment");
        // Other fragment types are ignored; only a MessageFragment updates the field.
        if (fragment instanceof MessageFragment) {
            this.messageFragment = (MessageFragment) fragment;
        }
    }
}
