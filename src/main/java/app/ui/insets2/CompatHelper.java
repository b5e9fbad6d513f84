/*
 * Bundles several unrelated helpers in one class, picked by kind, and each one casts the shared
 * target field to its own type without checking it. getInstance lazily builds one process-wide
 * kind 0 instance that holds the application context. For kind 2, target is a JSONObject that put
 * fills and toString renders. encode needs target to be an AES key, and the insets callback pads
 * target as a view.
 */
package app.ui.insets2;

import app.crypto.CryptoException;

import android.content.Context;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.miui.accessibility.MiuiA11yApplication;
import com.xiaomi.taiyi.sdk.base.data.AIConfig;
import com.xiaomi.taiyi.sdk.base.data.ServiceInfo;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public final class CompatHelper implements OnApplyWindowInsetsListener {
    /**
     * Volatile so that double-checked locking in getInstance publishes a fully built helper.
     */
    public static volatile CompatHelper instance;

    // Selects which of the merged behaviours this instance provides.
    public final int kind;

    // Context, key, JSON data, view or service info, depending on kind.
    public Object target;

    public CompatHelper(int kind) {
        this.kind = kind;
    }

    public CompatHelper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public CompatHelper(AIConfig config, ServiceInfo b) {
        kind = 4;
        this.target = b;
    }

    /**
     * Parsing the empty string fails, so the catch leaves target as an empty JSONObject.
     */
    public CompatHelper() {
        kind = 2;
        JSONObject data;
        try {
            data = new JSONObject("");
        } catch (Exception e) {
            data = new JSONObject();
        }
        target = data;
    }

    public static CompatHelper getInstance(MiuiA11yApplication application) {
        if (instance == null) {
            synchronized (CompatHelper.class) {
                if (instance == null) {
                    CompatHelper helper = new CompatHelper(0);
                    // target is set before the helper is assigned to instance, so no thread can
                    // see the singleton without its context.
                    helper.target = application.getApplicationContext();
                    instance = helper;
                }
            }
        }
        return instance;
    }

    /**
     * Converts the text to UTF-8, encrypts it and returns Base64 without line breaks. Example: 5
     * bytes pad to one 16-byte block, giving 24 characters. A null input or a non-key target also
     * ends up as a CryptoException.
     */
    public String encode(final String input) throws CryptoException {
        try {
            final byte[] code = input.getBytes("UTF-8");
            final byte[] raw = encrypt(code);
            return Base64.encodeToString(raw, Base64.NO_WRAP); // 正常返回
        } catch (final Exception e) {
            throw new CryptoException("fail to encrypt by aescoder", e);
        }
    }

    private byte[] encrypt(final byte[] input) throws CryptoException {
        try {
            final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            final byte[] iv = "0102030405060708".getBytes();
            // A ClassCastException here, when target is not a SecretKeySpec, is caught and wrapped
            // like any cipher failure.
            cipher.init(Cipher.ENCRYPT_MODE, (SecretKeySpec) target, new IvParameterSpec(iv));
            return cipher.doFinal(input); // 返回加密后字节
        } catch (final Exception e) {
            throw new CryptoException("fail to encrypt by aescoder", e);
        }
    }

    /**
     * The value comes before the key. A JSONException, such as for a NaN number, escapes
     * unchecked.
     */
    public void put(Object value, String key) {
        try {
            ((JSONObject) target).put(key, value);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Only a default branch exists, so every kind pads its target view here.
        switch (this.kind) {
            default:
                {
                    View paddedView = (View) this.target;
                    if (paddedView != null) {
                        // type mask 2 = navigation bars
                        Insets navigationBars = insets.getInsets(2);
                        // Turning off padding clipping lets scrolling content draw beneath the
                        // navigation bar.
                        if (paddedView instanceof ViewGroup) {
                            ((ViewGroup) paddedView).setClipToPadding(false);
                        }
                        int left = navigationBars.left;
                        int bottom = navigationBars.bottom;
                        // Replaces all four existing paddings. Returning the insets unconsumed
                        // lets child views still receive them.
                        paddedView.setPadding(left, navigationBars.top, navigationBars.right, bottom);
                    }
                    return insets;
                }
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 2:
                return ((JSONObject) target).toString();
            default:
                return super.toString();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the checked exception passes through as an undeclared throw.
        throw (T) thrown;
    }
}
