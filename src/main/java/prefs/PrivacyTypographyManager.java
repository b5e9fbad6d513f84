/*
 * Combines a lazily cached light typeface, a main-thread guard, a privacy update request, two
 * Kotlin range helpers, and an ActionProvider that always builds a swipe-up action.
 * requestPrivacyUpdate is the central path. It must run off the main thread and is synchronized on
 * the class. It picks among three checkers and the agreement requester, based on stored
 * preferences and a last-attempt time in shared preferences. It returns the outcome as a numeric
 * code string.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import miui.os.Build;

import org.json.JSONObject;

import floating.base.AiLogger;

import app.ui.insets2.NodeEntry;

import app.voice.command.ActionDepsBase;
import app.voice.command.ActionProvider;
import app.voice.command.SwipeUpAction;
import app.voice.command.AbstractVoiceAction;

import kotlin.jvm.internal.Intrinsics;

public class PrivacyTypographyManager implements ActionProvider {
    /**
     * Created on first success and reused afterwards. If creation throws, it stays null and the
     * next call tries again.
     */
    public static Typeface cachedTypeface;

    public static void applySansSerifLight(TextView textView) {
        try {
            if (cachedTypeface == null) {
                cachedTypeface = Typeface.create("sans-serif-light", 0);
            }
            textView.setTypeface(cachedTypeface);
        } catch (Exception e) {
            // On failure the view falls back to Typeface.DEFAULT.
            Log.w("Typography", "Failed to set [sans-serif-medium normal] typeface!", e);
            textView.setTypeface(Typeface.DEFAULT);
        }
    }

    public static void assertNotMainThread(String str) {
        // Only the main looper's thread throws. A thread with no looper gets null from myLooper
        // and passes.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Log.w("Privacy_PrivacyManager", str);
            throw new IllegalStateException(str);
        }
    }

    public synchronized static String requestPrivacyUpdate(Context context, String idContent) {
        String policyName = "Mi-Ditto";
        assertNotMainThread("can not request privacy update in main thread!");
        // International builds return "-4" without reading any preference.
        if (Build.IS_INTERNATIONAL_BUILD) {
            return String.valueOf(-4);
        }

        // An empty stored version goes to checkState. A stored version with no saved agreement
        // error goes to checkAgreement. Only when both are stored does the rate-limited retry run.
        if (!TextUtils.isEmpty(AiLogger.getPreference(context.getApplicationContext(), "privacy_version", "Mi-Ditto"))) {
            if (!TextUtils.isEmpty(AiLogger.getPreference(context.getApplicationContext(), "privacy_agree_error", "Mi-Ditto"))) {
                Context applicationContext = context.getApplicationContext();
                if (SharedPreferencesTypo.preferences == null) {
                    SharedPreferencesTypo.preferences = applicationContext.getSharedPreferences("privacy_sdk", 0);
                }
                // The default of 0 means a first retry always passes the 24-hour check.
                long privacyUpdateTime = SharedPreferencesTypo.preferences.getLong("Mi-Ditto_privacy_update_time", 0L);

                // Retry at most once a day
                if (System.currentTimeMillis() - privacyUpdateTime < 86400000) {
                    return String.valueOf(-5);
                }

                // The attempt time is committed synchronously before the request, so a failing
                // request still blocks retries for 86400000 ms (24 hours). A call 23 hours later
                // returns "-5".
                Context applicationContext1 = context.getApplicationContext();
                long currentTimeMillis = System.currentTimeMillis();
                if (SharedPreferencesTypo.preferences == null) {
                    SharedPreferencesTypo.preferences = applicationContext1.getSharedPreferences("privacy_sdk", 0);
                }
                SharedPreferences.Editor editor = SharedPreferencesTypo.preferences.edit();
                editor.putLong("Mi-Ditto_privacy_update_time", currentTimeMillis);
                editor.commit();
                String timestamp = String.valueOf(System.currentTimeMillis());
                String preference2 = AiLogger.getPreference(context.getApplicationContext(), "privacy_agree_error", "Mi-Ditto");
                if (!TextUtils.isEmpty(preference2)) {
                    try {
                        JSONObject jsonObject = new JSONObject(preference2);

                        // Fields missing from the saved JSON keep the passed idContent, the
                        // default policy name and the fresh timestamp. A parse failure is logged
                        // and the same values are used.
                        idContent = jsonObject.optString("idContent", idContent);

                        policyName = jsonObject.optString("policyName", "Mi-Ditto");

                        timestamp = jsonObject.optString("timestamp", timestamp);
                    } catch (Exception e) {
                        Log.e("Privacy_PrivacyManager", "parse last jsonObject error, ", e);
                    }
                }
                int result = PrivacyAgreeRequester.requestAgreement(context.getApplicationContext(), policyName, idContent, timestamp);

                // A result of 1 becomes "-6", and every other result is returned as its number.
                return String.valueOf(result == 1 ? -6 : result);
            }

            // This string is returned unchanged, with no code mapping.
            String checkAgreement = PrivacyAgreementChecker.checkAgreement(context.getApplicationContext());

            return checkAgreement;
        }
        int state = PrivacyStateChecker.checkState(context.getApplicationContext());

        // A state of 1 becomes "-7", and any other state is returned as its number.
        return String.valueOf(state == 1 ? -7 : state);
    }

    public static final kotlin.ranges.IntProgression withStep(kotlin.ranges.IntProgression progression, int step) {
        Intrinsics.checkNotNullParameter(progression, "<this>");

        // Step must be positive; the sign of progression.getStep() decides the sign of the new value.
        if (!(step > 0)) {
            throw new IllegalArgumentException(("Step must be positive, was: " + (step) + ".").toString());
        }
        // First 10, last 1, step -1 with step 3 gives step -3. IntProgression recomputes last to
        // the final reachable value, here 1 (10, 7, 4, 1).
        return new kotlin.ranges.IntProgression(progression.getFirst(), progression.getLast(), progression.getStep() > 0 ? step : -step);
    }

    public static final kotlin.ranges.IntRange rangeOrEmpty(int start, int end) {
        // end is exclusive, so end - 1 would overflow at Integer.MIN_VALUE, and IntRange.EMPTY is returned
        // instead. Start 2, end 5 gives (2, 4, 1).
        if (end <= Integer.MIN_VALUE) {
            return kotlin.ranges.IntRange.Companion.getEMPTY();
        }
        // Start equal to or above end gives an empty range: start 5, end 5 builds (5, 4).
        return new kotlin.ranges.IntRange(start, end - 1);
    }

    @Override
    public AbstractVoiceAction createAction(ActionDepsBase actionDepsBase, NodeEntry entry) {
        // Every entry gets the same swipe-up action from its label and node, and no type field is
        // consulted.
        String label = entry.label;
        entry.node.info.getContentDescription();
        SwipeUpAction swipeUpAction = new SwipeUpAction("ScrollUpNumAction", 2131821265, 2131821457, label, entry.node);
        return swipeUpAction;
    }
}
