package com.miui.accessibility;

import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's host: boots the application from the real manifest and resources, starts the component
 * named by -Dstart (with -Daction, -Dextras=k=v,… and -Duri for a provider) and prints what it shows.
 * Not a test: surefire runs it only when named, as in README.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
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
        if (Activity.class.isAssignableFrom(cls)) {
            Activity activity = Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup().get();
            ShadowLooper.idleMainLooper();
            System.out.println("Title: " + activity.getTitle());
            printTexts(activity.getWindow().getDecorView());
        } else if (Service.class.isAssignableFrom(cls)) {
            Service service = Robolectric.buildService(cls.asSubclass(Service.class), intent).create().get();
            if (service instanceof AccessibilityService) {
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
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            System.out.println("Notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " / " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) System.out.println("Started activity: " + next);
        while ((next = shadowOf(app).getNextStartedService()) != null) System.out.println("Started service: " + next);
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
