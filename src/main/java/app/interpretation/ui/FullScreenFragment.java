/*
 * Runs the full-screen interpretation view. It binds to SiRecognitionService, registers resultStub
 * as the service callback, and ties recognition to the lifecycle: start on connect and in
 * onResume, stop in onPause, unregister and unbind in onDestroy. Results appear through an
 * ItemLayouts adapter whose MessageController holds the RecyclerView weakly. Two spinners choose
 * the other and self languages, and refreshSpinners rebuilds them whenever SiConfig reports an
 * element or language change. The activity closes when status_a11y_si reads 0, when the service
 * disconnects, or when the stub reports an error through onResult.
 */
package app.interpretation.ui;

import androidx.core.view.ViewCompat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.miui.accessibility.R;
import com.miui.accessibility.common.utils.CommonUtils;
import com.miui.accessibility.simultaneous.interpretation.ISiRecognizeManager;
import com.miui.accessibility.simultaneous.interpretation.SiRecognitionService;
import com.miui.accessibility.simultaneous.interpretation.ui.SecureLinearLayoutManager;

import logging.Logger2;

import java.lang.ref.WeakReference;

import app.interpretation.MessageController;
import app.interpretation.RecognizedResultStub;

import miuix.appcompat.widget.Spinner;

import app.interpretation.ui.ViewClickListener;

import app.si.LanguageHelper;
import app.si.PaddingInsetsListener;
import app.si.SiConfig;

public class FullScreenFragment extends Fragment implements RecognizedResultStub.RecognitionListener {
    /**
     * Created in onCreateView; its controller receives the RecyclerView, and its item count sets
     * the first scroll target.
     */
    public ItemLayouts adapter;
    public LinearLayout container;
    public ImageView closeButton;
    /**
     * Null until the service connects and cleared in onDestroy; onPause and onResume skip their
     * remote calls while it is null.
     */
    public ISiRecognizeManager recognizeManager;
    public RecyclerView recyclerView;
    public Spinner selfSpinner;
    public ArrayAdapter<String> selfSpinnerAdapter;
    public Spinner otherSpinner;
    public ArrayAdapter<String> otherSpinnerAdapter;

    /**
     * Binder callback handed to the service; results return to this fragment through
     * RecognitionListener. Keeping one final instance lets onDestroy unregister the same object
     * that was registered.
     */
    public final RecognizedResultStub resultStub = new RecognizedResultStub(this);

    /**
     * The same connection object goes to bindService in onCreate and to unbindService in
     * onDestroy, so the unbind matches the bind.
     */
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override // android.content.ServiceConnection
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Logger2.info("FullScreenFragment", "onServiceConnected");
            final ISiRecognizeManager proxy2;
            if (iBinder == null) {
                proxy2 = null;
            } else {
                // queryLocalInterface yields the implementation itself when the service lives in
                // this process; otherwise a Proxy2 wrapping the binder forwards calls across
                // processes.
                IInterface qlif = iBinder.queryLocalInterface("com.miui.accessibility.simultaneous.interpretation.ISiRecognizeManager");
                if (qlif == null || !(qlif instanceof ISiRecognizeManager)) {
                    ISiRecognizeManager.Stub.Proxy2 proxy2Imp = new ISiRecognizeManager.Stub.Proxy2();
                    proxy2Imp.remote = iBinder;
                    proxy2 = proxy2Imp;
                } else {
                    proxy2 = (ISiRecognizeManager) qlif;
                }
            }
            FullScreenFragment fullScreenFragment = FullScreenFragment.this;
            fullScreenFragment.recognizeManager = proxy2;
            // A failed registration is only printed, and startRecognize below still runs.
            try {
                proxy2.registerCallback(fullScreenFragment.resultStub);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            Logger2.info("FullScreenFragment", "startRecognize");
            try {
                ISiRecognizeManager iSiRecognizeManager = fullScreenFragment.recognizeManager;
                if (iSiRecognizeManager != null) {
                    iSiRecognizeManager.startRecognize();
                }
            } catch (RemoteException e2) {
                Logger2.warn("FullScreenFragment", e2.getMessage());
            }
        }

        @Override // android.content.ServiceConnection
        public final void onServiceDisconnected(ComponentName componentName) {
            // Losing the connection ends the screen: the hosting activity is finished if the
            // fragment is still attached.
            Logger2.info("FullScreenFragment", "onServiceDisconnected");
            FullScreenFragment fullScreenFragment = FullScreenFragment.this;
            if (fullScreenFragment.getActivity() != null) {
                fullScreenFragment.getActivity().finish();
            }
        }
    };

    /**
     * Registered with SiConfig in onCreate and removed in onDestroy; element and language changes
     * both rebuild the spinners, while mute and scene changes are ignored.
     */
    public final SiConfig.ConfigCallback configCallback = new SiConfig.ConfigCallback() {
        @Override // app.si.SiConfig.ConfigCallback
        public final void onMuteChanged() {
        }

        @Override // app.si.SiConfig.ConfigCallback
        public final void onElementChanged() {
            FullScreenFragment.this.refreshSpinners();
        }

        @Override // app.si.SiConfig.ConfigCallback
        public final void onSceneChanged() {
        }

        @Override // app.si.SiConfig.ConfigCallback
        public final void onLanguageChanged() {
            FullScreenFragment.this.refreshSpinners();
        }
    };

    /**
     * With a null Handler, onChange is not posted to a looper and may run off the main thread.
     */
    public final ContentObserver statusObserver = new ContentObserver(null) {
        @Override // android.database.ContentObserver
        public final void onChange(boolean selfChange) {
            FullScreenFragment fullScreenFragment = FullScreenFragment.this;
            FragmentActivity activity = fullScreenFragment.getActivity();
            if (activity == null) {
                return;
            }
            // An absent setting reads as 0, so a missing status_a11y_si finishes the activity just
            // like an explicit 0.
            int status = Settings.Global.getInt(activity.getContentResolver(), "status_a11y_si", 0);
            Logger2.info("FullScreenFragment", "status change: " + status);
            if (status == 0) {
                activity.finish();
            }
        }
    };

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Logger2.info("FullScreenFragment", "onCreate");
        Logger2.info("FullScreenFragment", "bindSiCoreService");
        // BIND_AUTO_CREATE creates the service if it is not running; an exception from bindService
        // is swallowed, so recognizeManager stays null and no recognition starts.
        Intent intent = new Intent(getContext(), SiRecognitionService.class);
        try {
            getActivity().bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception unused) {
        }
        // Both registrations here are undone in onDestroy(). Keep the two lists paired.
        SiConfig.getInstance(getContext()).addListener(this.configCallback);
        // notifyForDescendants is false, so only the exact status_a11y_si URI wakes the observer.
        getContext().getContentResolver().registerContentObserver(Settings.Global.getUriFor("status_a11y_si"), false, this.statusObserver);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = layoutInflater.inflate(R.layout.fragment_si_full_screen, viewGroup, false);
        View parentLayout = view.findViewById(R.id.rl_parent_layout);
        if (parentLayout != null) {
            // Listen for window insets on the parent layout.
            PaddingInsetsListener insetsListener = new PaddingInsetsListener(parentLayout);
            ViewCompat.setOnApplyWindowInsetsListener(parentLayout, insetsListener);
        }
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(new SecureLinearLayoutManager(0));
        ItemLayouts itemLayouts = new ItemLayouts();
        // The controller gets a weak reference to the list, under its own lock, so it can reach
        // the RecyclerView without keeping it alive after the view goes away.
        MessageController controller = itemLayouts.controller;
        if (controller != null) {
            synchronized (controller) {
                controller.recyclerRef = new WeakReference<>(recyclerView);
            }
        }
        this.adapter = itemLayouts;
        this.recyclerView.setAdapter(itemLayouts);
        // The target is the item count, one past the last index, so the list heads for its end.
        this.recyclerView.smoothScrollToPosition(this.adapter.getItemCount());
        this.otherSpinner = view.findViewById(R.id.spinner_other);
        this.selfSpinner = view.findViewById(R.id.spinner_self);
        this.closeButton = view.findViewById(R.id.close_button);
        // Any of these four views may be null if the layout lacks them; onViewCreated checks each
        // before use.
        this.container = view.findViewById(R.id.container);
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        super.onDestroy();
        Logger2.info("FullScreenFragment", "unBindSiCoreService");
        // Teardown runs in order: unregister through recognizeManager while it is still set,
        // unbind, drop the reference, then undo the config listener and status observer.
        try {
            ISiRecognizeManager iSiRecognizeManager = this.recognizeManager;
            if (iSiRecognizeManager != null) {
                iSiRecognizeManager.unregisterCallback(this.resultStub);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        try {
            // unbindService throws if the connection was never bound, for example when bindService
            // failed in onCreate; that exception is ignored.
            getActivity().unbindService(this.serviceConnection);
        } catch (Exception unused) {
        }
        this.recognizeManager = null;
        SiConfig.getInstance(getContext()).removeListener(this.configCallback);
        getContext().getContentResolver().unregisterContentObserver(this.statusObserver);
        Logger2.info("FullScreenFragment", "onDestroy");
    }

    @Override // androidx.fragment.app.Fragment
    public final void onPause() {
        super.onPause();
        Logger2.info("FullScreenFragment", "onPause");
        Logger2.info("FullScreenFragment", "stopRecognize");
        try {
            // Recognition is stopped here and restarted in onResume(). Between onPause() and onResume() nothing is
            // recognized.
            ISiRecognizeManager iSiRecognizeManager = this.recognizeManager;
            if (iSiRecognizeManager != null) {
                iSiRecognizeManager.stop();
            }
        } catch (RemoteException e) {
            Logger2.warn("FullScreenFragment", e.getMessage());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        Logger2.info("FullScreenFragment", "onResume");
        Context context = getContext();
        // A null context or a status of 0, including an unset value, closes the activity and
        // removes its task instead of restarting recognition.
        if (context == null || Settings.Global.getInt(context.getContentResolver(), "status_a11y_si", 0) == 0) {
            getActivity().finishAndRemoveTask();
            Logger2.warn("FullScreenFragment", "Closed and finish now");
            return;
        }
        Logger2.info("FullScreenFragment", "startRecognize");
        try {
            // Before the service connects this call is skipped; onServiceConnected starts
            // recognition itself, so one of the two paths covers the first start.
            ISiRecognizeManager iSiRecognizeManager = this.recognizeManager;
            if (iSiRecognizeManager != null) {
                iSiRecognizeManager.startRecognize();
            }
        } catch (RemoteException e) {
            Logger2.warn("FullScreenFragment", e.getMessage());
        }
        SiConfig siConfig = SiConfig.getInstance(getContext());
        // Marks the full activity as the current element type under the SiConfig lock; apply()
        // writes the preference asynchronously.
        synchronized (siConfig) {
            siConfig.prefs.edit().putString("key_element_type", "full_activity").apply();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        LinearLayout linearLayout = this.container;
        // On large screens the container gets the fixed width si_full_fragment_width instead of
        // the width from the layout.
        if (linearLayout != null && CommonUtils.isLargeScreen(linearLayout.getContext())) {
            ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
            layoutParams.width = linearLayout.getResources().getDimensionPixelSize(R.dimen.si_full_fragment_width);
            linearLayout.setLayoutParams(layoutParams);
        }
        // Adapters and selections are set before the listeners attach; a selection callback that
        // still arrives matches the stored index and the listeners ignore it.
        refreshSpinners();
        Spinner spinner = this.otherSpinner;
        if (spinner != null) {
            spinner.setOnItemSelectedListener(new OtherSpinnerListener(this));
        }
        Spinner spinner2 = this.selfSpinner;
        if (spinner2 != null) {
            spinner2.setOnItemSelectedListener(new SelfSpinnerListener(this));
        }
        ImageView imageView = this.closeButton;
        if (imageView != null) {
            imageView.setOnClickListener(new ViewClickListener(1, this));
        }
    }

    @Override // app.interpretation.RecognizedResultStub.RecognitionListener
    public final void onResult(String str) {
        // Reached through resultStub; the log labels the string a service error, and the activity
        // finishes and removes its task if still attached.
        Logger2.info("FullScreenFragment", "onServiceError: " + str);
        if (getActivity() != null) {
            getActivity().finishAndRemoveTask();
        }
    }

    /**
     * Runs from onViewCreated and from the config callbacks. Each call builds fresh adapters from
     * one LanguageHelper snapshot: option 0 feeds the other spinner and option 1 the self spinner,
     * and each spinner is then set to its option's selectedIndex. Adapters are built even when a
     * spinner is null.
     */
    public final void refreshSpinners() {
        LanguageHelper.LanguageOption[] languageOptions = LanguageHelper.getLanguageOptions();
        this.otherSpinnerAdapter = new ArrayAdapter<>(getContext(), R.layout.sub_spinner_item, android.R.id.text1, languageOptions[0].displayNames);
        this.otherSpinnerAdapter.setDropDownViewResource(R.layout.sub_spinner_dropdown_item);
        // The self spinner's closed view uses full_spinner_item while the other spinner uses
        // sub_spinner_item; both drop-downs share sub_spinner_dropdown_item.
        this.selfSpinnerAdapter = new ArrayAdapter<>(getContext(), R.layout.full_spinner_item, android.R.id.text1, languageOptions[1].displayNames);
        this.selfSpinnerAdapter.setDropDownViewResource(R.layout.sub_spinner_dropdown_item);
        Spinner spinner = this.otherSpinner;
        if (spinner != null) {
            spinner.setAdapter(this.otherSpinnerAdapter);
            this.otherSpinner.setSelection(languageOptions[0].selectedIndex);
        }
        Spinner spinner2 = this.selfSpinner;
        if (spinner2 != null) {
            spinner2.setAdapter(this.selfSpinnerAdapter);
            this.selfSpinner.setSelection(languageOptions[1].selectedIndex);
        }
    }
}
