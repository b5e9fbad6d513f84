package com.miui.accessibility;

import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityWindowInfo;
import android.widget.TextView;

import app.asr.engine.MultichannelRecognizer;
import app.speech2.AstStandInServer;

import captions.ShadowRecognizeAuthUtil;
import captions.UsageStandInServer;

import com.miui.notes.NotesProvider;
import com.miui.accessibility.simultaneous.interpretation.SiRecognitionService;
import com.miui.securitycenter.ConsentActivity;
import com.xiaomi.ai.android.core.Engine;
import com.xiaomi.ai.api.SpeechRecognizer;
import com.xiaomi.ai.api.common.APIUtils;
import com.xiaomi.ai.vision.sdk.AiCore;
import com.xiaomi.ai.vision.sdk.TranslateStandInService;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The app's host: boots the application from the real manifest and resources, starts the component
 * named by -Dstart (with -Daction, -Dextras=k=v,… and -Duri for a provider) and prints what it shows.
 * The outside services and servers run as their stand-ins (stubs/) on this machine; -Dconsent=agree|refuse
 * and -Dgrant answer the consent screen and the permission dialog, and -Dsay="phrase;phrase" hands each
 * phrase to the engine stand-in that listens ("other:phrase" as the other party of a call). Each window is
 * laid out at its own size before its texts are printed. Not a test: surefire runs it only when named, as in README.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.Services.class)
public class Start {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Activity> activities = new ArrayList<>();
    private final Set<Intent> answered = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Set<ShadowActivity.PermissionsRequest> asked = new HashSet<>();
    private AccessibilityService a11y;
    /** The audio source that carries speech (a tone), 7 the microphone, 3 the call's downlink; the others record silence, in real time. */
    private volatile int speaking;
    private int windowsShown;

    /**
     * The app's own services as Android runs them: one instance each, made at the first start or bind;
     * a start calls onStartCommand, a bind hands the service's onBind binder (one per intent), and a
     * second bind of a live connection delivers nothing new. Other apps' services stay Robolectric's.
     */
    @Implements(className = ShadowContextImpl.CLASS_NAME)
    public static class Services extends ShadowContextImpl {
        private static final Map<ComponentName, Service> RUNNING = new HashMap<>();
        private static final Map<Intent.FilterComparison, IBinder> BINDERS = new HashMap<>();
        private static final Set<ServiceConnection> LIVE = new HashSet<>();

        /** The app's service that the intent names, made if it isn't running; null for another app's. */
        static Service running(Intent intent) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0);
            if (info == null || !info.serviceInfo.packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) return null;
            ComponentName name = new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
            if (!RUNNING.containsKey(name)) {
                try {
                    // Known before its onCreate, which may start or bind it again while the looper idles.
                    ServiceController<? extends Service> made = Robolectric.buildService(Class.forName(name.getClassName()).asSubclass(Service.class), intent);
                    RUNNING.put(name, made.get());
                    made.create();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            return RUNNING.get(name);
        }

        @Implementation
        @Override
        protected ComponentName startService(Intent intent) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (running(intent) != null) running(intent).onStartCommand(intent, 0, 1);
            });
            return super.startService(intent);
        }

        @Implementation
        @Override
        protected ComponentName startForegroundService(Intent intent) {
            return startService(intent);
        }

        @Implementation
        @Override
        protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
            Service service = running(intent);
            if (service == null) return super.bindService(intent, connection, flags);
            if (LIVE.add(connection)) {
                new Handler(Looper.getMainLooper()).post(() -> connection.onServiceConnected(new ComponentName(service, service.getClass()),
                        BINDERS.computeIfAbsent(new Intent.FilterComparison(intent), k -> service.onBind(intent))));
            }
            return true;
        }

        @Implementation
        @Override
        protected void unbindService(ServiceConnection connection) {
            if (!LIVE.remove(connection)) super.unbindService(connection);
        }
    }

    @Test
    public void start() throws Exception {
        PackageManager pm = app.getPackageManager();
        // A device's packages are signed.
        shadowOf(pm).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[] {new Signature("00")};
        // The outside services and servers the jobs reach, as their stand-ins on this machine.
        PackageInfo vision = new PackageInfo();
        vision.packageName = AiCore.PKG_AI_ASST_VISION;
        vision.applicationInfo = new ApplicationInfo();
        vision.applicationInfo.packageName = vision.packageName;
        vision.applicationInfo.metaData = new Bundle();
        vision.applicationInfo.metaData.putBoolean("isSupportAiCapability", true);
        vision.applicationInfo.metaData.putString("aiCapabilitySupportDevices", "{\"all\":true}");
        shadowOf(pm).installPackage(vision);
        TranslateStandInService translate = new TranslateStandInService();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(AiCore.ACTION_TRANSLATE_SDK_SERVICE).setPackage(AiCore.PKG_AI_ASST_VISION),
                new ComponentName(AiCore.PKG_AI_ASST_VISION, "TranslateSdkService"), translate);
        String secret = UUID.randomUUID().toString();
        AstStandInServer ast = new AstStandInServer(secret);
        System.setProperty("iflytek.asr.url", ast.start(0));
        System.setProperty("iflytek.nlp.config", "0123456789KEY001" + secret);
        UsageStandInServer usage = new UsageStandInServer(ShadowRecognizeAuthUtil.SECRET);
        System.setProperty("app.server.url", usage.start());
        // The user's answers: display over other apps is a switch in Settings, on with -Dgrant.
        ShadowSettings.setCanDrawOverlays(System.getProperty("grant") != null);
        if (System.getProperty("consent") != null) {
            ComponentName screen = new ComponentName("com.miui.securitycenter", ConsentActivity.class.getName());
            shadowOf(pm).addActivityIfNotPresent(screen);
            shadowOf(pm).addIntentFilterForActivity(screen, new IntentFilter("miui.intent.action.SYSTEM_PERMISSION_DECLARE_NEW"));
            shadowOf(pm).addIntentFilterForActivity(screen, new IntentFilter("miui.intent.action.PRIVACY_DECLARE"));
        }
        // The notes app, whose provider keeps the chat's saved messages.
        PackageInfo notes = new PackageInfo();
        notes.packageName = "com.miui.notes";
        shadowOf(pm).installPackage(notes);
        Robolectric.setupContentProvider(NotesProvider.class, "notes");
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean isBlocking) {
                SystemClock.sleep(size / 32);
                for (int i = offset; i + 1 < offset + size; i += 2) {
                    short sample = record.getAudioSource() == speaking ? (short) (8000 * Math.sin(i * Math.PI / 40)) : 0;
                    data[i] = (byte) sample;
                    data[i + 1] = (byte) (sample >> 8);
                }
                return size;
            }
        });
        // A device always holds the sticky battery status, which the sound recogniser reads on start.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("status", 3));
        // Android creates the manifest's providers at process start; androidx.startup's sets up WorkManager.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.miui.accessibility.androidx-startup");
        Class<?> cls = Class.forName(System.getProperty("start"));
        Intent intent = new Intent(app, cls).setAction(System.getProperty("action"));
        for (String pair : System.getProperty("extras", "").split(",")) {
            String[] kv = pair.split("=", 2);
            if (kv.length < 2) continue;
            if (kv[1].matches("-?\\d+")) intent.putExtra(kv[0], Integer.parseInt(kv[1]));
            else if (kv[1].matches("true|false")) intent.putExtra(kv[0], Boolean.parseBoolean(kv[1]));
            else intent.putExtra(kv[0], kv[1]);
        }
        System.out.println("Application: " + app.getClass().getName() + ", starting " + cls.getName());
        Activity activity = null;
        Service service = null;
        if (Activity.class.isAssignableFrom(cls)) {
            activity = launch(cls, intent);
        } else if (Service.class.isAssignableFrom(cls)) {
            service = Services.running(intent);
            if (service instanceof AccessibilityService) {
                // The screen as the service sees it: one application window over the display.
                AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
                root.setBoundsInScreen(new Rect(0, 0, app.getResources().getDisplayMetrics().widthPixels,
                        app.getResources().getDisplayMetrics().heightPixels));
                root.setVisibleToUser(true);
                AccessibilityWindowInfo window = AccessibilityWindowInfo.obtain();
                shadowOf(window).setRoot(root);
                shadowOf(window).setType(AccessibilityWindowInfo.TYPE_APPLICATION);
                shadowOf((AccessibilityService) service).setWindows(Collections.singletonList(window));
                shadowOf((AccessibilityService) service).setRootInActiveWindow(root);
                a11y = (AccessibilityService) service;
                Method connected = AccessibilityService.class.getDeclaredMethod("onServiceConnected");
                connected.setAccessible(true);
                connected.invoke(service);
            } else {
                service.onStartCommand(intent, 0, 1);
            }
            ShadowLooper.idleMainLooper();
        } else if (BroadcastReceiver.class.isAssignableFrom(cls)) {
            ((BroadcastReceiver) cls.getDeclaredConstructor().newInstance()).onReceive(app, intent);
            ShadowLooper.idleMainLooper();
            System.out.println("Received " + intent);
        } else if (ContentProvider.class.isAssignableFrom(cls)) {
            Uri uri = Uri.parse(System.getProperty("uri"));
            Robolectric.setupContentProvider(cls.asSubclass(ContentProvider.class), uri.getAuthority());
            try (Cursor cursor = app.getContentResolver().query(uri, null, null, null, null)) {
                while (cursor != null && cursor.moveToNext()) {
                    StringBuilder row = new StringBuilder("Row:");
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        row.append(' ').append(cursor.getColumnName(i)).append('=').append(cursor.getString(i));
                    }
                    System.out.println(row);
                }
            }
        }
        follow();
        for (String phrase : System.getProperty("say", "").split(";")) {
            if (!phrase.isEmpty()) say(phrase, translate, ast);
        }
        if (activity != null) {
            System.out.println("Title: " + activity.getTitle());
            printTexts(activity.getWindow().getDecorView());
        }
        if (service instanceof AccessibilityService) {
            for (int action : shadowOf((AccessibilityService) service).getGlobalActionsPerformed()) {
                for (Field f : AccessibilityService.class.getFields()) {
                    if (f.getName().startsWith("GLOBAL_ACTION_") && f.getInt(null) == action) System.out.println("Global action performed: " + f.getName());
                }
            }
        }
        for (View window : windows()) {
            if (activities.stream().anyMatch(a -> a.getWindow().getDecorView() == window)) continue;
            System.out.println("Window: " + window.getClass().getName());
            layOut(window);
            printTexts(window);
        }
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            System.out.println("Notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " / " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        Intent next;
        while ((next = shadowOf(app).getNextStartedService()) != null) System.out.println("Started service: " + next);
        ast.shutdown();
        usage.shutdown();
    }

    private Activity launch(Class<?> cls, Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup().get();
        activities.add(activity);
        settle();
        answer(activity);
        return activity;
    }

    /** As Android does, starts the app's own activities that were started, and answers their requests while there are any. */
    private void follow() throws Exception {
        for (int round = 0; round < 10; round++) {
            settle();
            boolean more = false;
            for (Activity activity : new ArrayList<>(activities)) more |= answer(activity);
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (answered.contains(next)) continue;
                System.out.println("Started activity: " + next);
                ResolveInfo to = app.getPackageManager().resolveActivity(next, 0);
                if (to != null && to.activityInfo.packageName.equals(app.getPackageName())) {
                    launch(Class.forName(to.activityInfo.name), next);
                    more = true;
                }
            }
            if (!more) return;
        }
    }

    /**
     * A request for a result goes to the activity that the device resolves it to (the consent screen's
     * stand-in when -Dconsent is given); asked permissions are granted with -Dgrant, those of the manifest.
     */
    private boolean answer(Activity activity) throws Exception {
        boolean more = false;
        ShadowActivity.IntentForResult request;
        while (!activity.isFinishing() && (request = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            // A start without request code is no request; the system's permission dialog is answered below.
            if (request.requestCode < 0) continue;
            answered.add(request.intent);
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(request.intent.getAction())) continue;
            System.out.println("Request " + request.requestCode + ": " + request.intent + " " + request.intent.getExtras());
            ResolveInfo to = app.getPackageManager().resolveActivity(request.intent, 0);
            if (to == null) continue;
            Activity screen = Robolectric.buildActivity(Class.forName(to.activityInfo.name).asSubclass(Activity.class), new Intent(request.intent)).setup().get();
            if (screen.isFinishing()) {
                System.out.println("Answered: result " + shadowOf(screen).getResultCode());
                shadowOf(activity).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
            } else {
                activities.add(screen);
            }
            more = true;
        }
        ShadowActivity.PermissionsRequest permissions = shadowOf(activity).getLastRequestedPermission();
        if (permissions != null && asked.add(permissions)) {
            System.out.println("Permissions asked: " + Arrays.toString(permissions.requestedPermissions));
            if (System.getProperty("grant") != null) {
                List<String> declared = Arrays.asList(app.getPackageManager().getPackageInfo(app.getPackageName(),
                        PackageManager.GET_PERMISSIONS).requestedPermissions);
                int[] results = new int[permissions.requestedPermissions.length];
                for (int i = 0; i < results.length; i++) {
                    results[i] = declared.contains(permissions.requestedPermissions[i]) ? 0 : -1;
                    if (results[i] == 0) shadowOf(app).grantPermissions(permissions.requestedPermissions[i]);
                }
                activity.onRequestPermissionsResult(permissions.requestCode, permissions.requestedPermissions, results);
                more = true;
            }
        }
        return more;
    }

    /**
     * Hands the phrase, partial then final, to the engine stand-in that listens (with "=translation" for the translate one,
     * and "other:" before a phrase that the other party of the call says).
     */
    private void say(String phrase, TranslateStandInService translate, AstStandInServer ast) throws Exception {
        settle();
        for (int i = 0; i < 10 && Engine.listening() == null && !translate.isStarted() && ast.requestCount() == 0; i++) settle();
        boolean other = phrase.startsWith("other:");
        String[] said = phrase.substring(other ? "other:".length() : 0).split("=", 2);
        System.out.println((other ? "Said by the other party: " : "Said: ") + said[0]);
        if (Engine.listening() != null) {
            for (boolean isFinal : new boolean[] {false, true}) {
                Engine.listening().feedInstruction(APIUtils.buildInstruction(new SpeechRecognizer.RecognizeResult(
                        Collections.singletonList(new SpeechRecognizer.RecognizeResultItem(said[0])), isFinal)).toJsonString());
            }
        } else if (translate.isStarted()) {
            // The user speaks into the microphone (source 7), the other party through the call's downlink (source 3);
            // each side's dialog hears its own.
            MultichannelRecognizer engine = ((SiRecognitionService) Services.running(new Intent(app, SiRecognitionService.class))).engineHelper;
            String dialog = (other ? engine.downlinkSession : engine.uplinkSession).sessionId;
            translate.handResult(dialog, said[0], said[said.length - 1], false);
            translate.handResult(dialog, said[0], said[said.length - 1], true);
            speaking = other ? 3 : 7;
            settle();
            speaking = 0;
        } else if (ast.requestCount() > 0) {
            ast.handResult("1", said[0]);
            ast.handResult("0", said[0]);
        } else {
            System.out.println("No engine listens.");
        }
        settle();
    }

    private List<View> windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(WindowManager.class))).getViews();
    }

    /**
     * Runs what is due on the app's loopers, the clock going on by a second at a time while threads
     * work; an accessibility service hears of windows that come and go.
     */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            if (a11y != null && windows().size() != windowsShown) {
                windowsShown = windows().size();
                a11y.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOWS_CHANGED));
            }
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                if (looper != Looper.getMainLooper() && looper.getThread().isAlive()) shadowOf(looper).idle();
            }
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(100);
        }
    }

    /** Lays the window out again at the size that its layout params give, as the window manager does when its content changes. */
    private void layOut(View window) {
        ViewGroup.LayoutParams params = window.getLayoutParams();
        window.forceLayout();
        window.measure(measureSpec(params.width, app.getResources().getDisplayMetrics().widthPixels),
                measureSpec(params.height, app.getResources().getDisplayMetrics().heightPixels));
        window.layout(window.getLeft(), window.getTop(), window.getLeft() + window.getMeasuredWidth(), window.getTop() + window.getMeasuredHeight());
    }

    private static int measureSpec(int size, int screen) {
        return size >= 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) : View.MeasureSpec.makeMeasureSpec(screen,
                size == ViewGroup.LayoutParams.MATCH_PARENT ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("Text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
