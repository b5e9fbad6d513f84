/*
 * Preference row with a styled button for pinning a home-screen shortcut, plus a receiver that
 * keeps the pinned shortcut up to date. onBindViewHolder caches the row view, hides one child
 * view, and shows the button only when buttonText is non-empty, and t() re-binds after buttonText
 * changes. onClick requests the shortcut, opens the app-details settings page if that fails and
 * the context is an Activity, then sends a focus accessibility event for the row after 150 ms.
 * ShortcutReceiver rebuilds the pinned shortcut with a freshly localized label when the locale
 * changes, and sends SHORTCUT_ADDED for any other action.
 */
package com.miui.accessibility.asr.component.setttings;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import androidx.preference.PreferenceViewHolder;

import app.accessibility3.ShortcutUtil;
import app.accessibility3.SpeechUtils;

import com.miui.accessibility.common.utils.ThreadUtil;

import java.util.Collections;

import miuix.preference.TextPreference;

public class ShortcutPreference extends TextPreference {
    public String buttonText;
    public TextView shortcutButton;
    public View itemView;

    public static final class ShortcutReceiver extends BroadcastReceiver {
        public final void onReceive(Context context, Intent intent) {
            // On a locale change the label string is read again in the new locale, and the
            // shortcut is rebuilt under its existing id.
            if ("android.intent.action.LOCALE_CHANGED".equals(intent.getAction())) {
                String string = context.getString(2131820590);
                try {
                    String str = "";
                    // Keeps the id of the last pinned shortcut whose id is non-empty. With pinned
                    // ids a and b, only b is updated; with none, nothing is updated.
                    for (ShortcutInfo id : ((ShortcutManager) context.getSystemService(Context.SHORTCUT_SERVICE)).getPinnedShortcuts()) {
                        String id2 = id.getId();
                        if (!TextUtils.isEmpty(id2)) {
                            str = id2;
                        }
                    }
                    String trim = str.trim();
                    if (!TextUtils.isEmpty(trim)) {
                        ((ShortcutManager) context.getSystemService(Context.SHORTCUT_SERVICE)).updateShortcuts(Collections.singletonList(ShortcutUtil.buildShortcutInfo(context, string, trim)));
                    }
                } catch (Exception e) {
                    // Failures from the shortcut service are only printed, and the receiver
                    // returns normally.
                    e.printStackTrace();
                }
            } else {
                // Every action other than a locale change is turned into the SHORTCUT_ADDED
                // broadcast.
                context.sendBroadcast(new Intent("general.intent.action.SHORTCUT_ADDED"));
            }
        }
    }

    public ShortcutPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /** Redraws the entry after buttonText changed. */
    public final void t() {
        notifyChanged();
    }

    public final void onBindViewHolder(PreferenceViewHolder holder) {
        // The row view is kept so the delayed runnable posted by onClick can send its event. It
        // stays null until the first bind.
        this.itemView = holder.itemView;
        this.itemView.findViewById(2131361925).setVisibility(View.GONE);
        super.onBindViewHolder(holder);
        TextView textView = (TextView) holder.findViewById(2131362558);
        this.shortcutButton = textView;
        textView.setBackground(textView.getResources().getDrawable(2131230884));
        this.shortcutButton.setGravity(Gravity.CENTER);
        TextView textView2 = this.shortcutButton;
        textView2.setTextColor(textView2.getResources().getColor(2131101175));
        this.shortcutButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        // A null or empty buttonText hides the button entirely.
        String str = this.buttonText;
        if (!TextUtils.isEmpty(str)) {
            this.shortcutButton.setText(str);
            this.shortcutButton.setVisibility(View.VISIBLE);
        } else {
            this.shortcutButton.setVisibility(View.GONE);
        }
    }

    public final void onClick() {
        Context context = getContext();
        // When requestShortcut returns false and the context is an Activity, this package's
        // application-details settings screen opens. Other contexts get no fallback.
        if (!ShortcutUtil.requestShortcut(context, true)) {
            int i = SpeechUtils.state;
            if (context instanceof Activity) {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);
            }
        }
        // The runnable is posted with a 150 ms delay whatever the request's outcome. Its null
        // check covers clicks that happen before any bind.
        ThreadUtil.postDelayedOnUiThread(new Runnable() {
            public final void run() {
                View view = ShortcutPreference.this.itemView;
                if (view != null) {
                    // 8 = AccessibilityEvent.TYPE_VIEW_FOCUSED
                    view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
            }
        }, 150);
    }
}
