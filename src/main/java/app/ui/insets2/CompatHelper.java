package app.ui.insets2;

import B.Insets;
import J.OnApplyWindowInsetsListener;
import J.ViewCompat;
import J.WindowInsetsCompat;
import app.crypto.CryptoException;
import z.ContextCompat;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.widget.ViewUtils;

import com.miui.accessibility.MiuiA11yApplication;
import com.xiaomi.taiyi.sdk.base.data.AIConfig;
import com.xiaomi.taiyi.sdk.base.data.ServiceInfo;

import java.lang.reflect.Method;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public final class CompatHelper implements OnApplyWindowInsetsListener {
    public static volatile CompatHelper instance;

    // Selects which of the merged behaviours this instance provides.
    public final int kind;

    // Context, key, JSON data, delegate, view or service info, depending on kind.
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
                    helper.target = application.getApplicationContext();
                    instance = helper;
                }
            }
        }
        return instance;
    }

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
            cipher.init(Cipher.ENCRYPT_MODE, (SecretKeySpec) target, new IvParameterSpec(iv));
            return cipher.doFinal(input); // 返回加密后字节
        } catch (final Exception e) {
            throw new CryptoException("fail to encrypt by aescoder", e);
        }
    }

    public void put(Object value, String key) {
        try {
            ((JSONObject) target).put(key, value);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsetsCompat result = insets;
        switch (this.kind) {
            case 3:
                {
                    int originalTop = insets.getSystemWindowInsetTop();
                    AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) this.target;
                    int newTop = insets.getSystemWindowInsetTop();
                    View actionModeView = delegate.mActionModeView;
                    boolean showStatusGuard;
                    if (actionModeView != null && actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) delegate.mActionModeView.getLayoutParams();
                        boolean layoutChanged = true;
                        if (delegate.mActionModeView.isShown()) {
                            if (delegate.mTempRect1 == null) {
                                delegate.mTempRect1 = new Rect();
                                delegate.mTempRect2 = new Rect();
                            }
                            Rect rect = delegate.mTempRect1;
                            Rect localInsets = delegate.mTempRect2;
                            rect.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                                    insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                            ViewGroup subDecor = delegate.mSubDecor;
                            Method computeFitSystemWindows = ViewUtils.sComputeFitSystemWindowsMethod;
                            if (computeFitSystemWindows != null) {
                                try {
                                    computeFitSystemWindows.invoke(subDecor, rect, localInsets);
                                } catch (Exception e) {
                                    Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                                }
                            }
                            int newTopMargin = rect.top;
                            int newLeftMargin = rect.left;
                            int newRightMargin = rect.right;
                            WindowInsetsCompat rootInsets = ViewCompat.Api23Impl.getRootWindowInsets(delegate.mSubDecor);
                            int rootLeft;
                            if (rootInsets == null) {
                                rootLeft = 0;
                            } else {
                                rootLeft = rootInsets.getSystemWindowInsetLeft();
                            }
                            int rootRight;
                            if (rootInsets == null) {
                                rootRight = 0;
                            } else {
                                rootRight = rootInsets.getSystemWindowInsetRight();
                            }
                            boolean marginsChanged;
                            if (layoutParams.topMargin == newTopMargin && layoutParams.leftMargin == newLeftMargin
                                    && layoutParams.rightMargin == newRightMargin) {
                                marginsChanged = false;
                            } else {
                                layoutParams.topMargin = newTopMargin;
                                layoutParams.leftMargin = newLeftMargin;
                                layoutParams.rightMargin = newRightMargin;
                                marginsChanged = true;
                            }
                            Context context = delegate.mContext;
                            if (newTopMargin > 0 && delegate.mStatusGuard == null) {
                                delegate.mStatusGuard = new View(context);
                                delegate.mStatusGuard.setVisibility(View.GONE);
                                // 51 = Gravity.TOP | Gravity.LEFT
                                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1,
                                        layoutParams.topMargin, 51);
                                params.leftMargin = rootLeft;
                                params.rightMargin = rootRight;
                                delegate.mSubDecor.addView(delegate.mStatusGuard, -1, params);
                            } else {
                                View existingGuard = delegate.mStatusGuard;
                                if (existingGuard != null) {
                                    ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) existingGuard.getLayoutParams();
                                    int height = guardParams.height;
                                    int topMargin = layoutParams.topMargin;
                                    if (height != topMargin || guardParams.leftMargin != rootLeft
                                            || guardParams.rightMargin != rootRight) {
                                        guardParams.height = topMargin;
                                        guardParams.leftMargin = rootLeft;
                                        guardParams.rightMargin = rootRight;
                                        delegate.mStatusGuard.setLayoutParams(guardParams);
                                    }
                                }
                            }
                            View statusGuard = delegate.mStatusGuard;
                            showStatusGuard = statusGuard != null;
                            if (showStatusGuard && statusGuard.getVisibility() != View.VISIBLE) {
                                View guard = delegate.mStatusGuard;
                                // 0x2000 = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                                guard.setBackgroundColor((guard.getWindowSystemUiVisibility() & 0x2000) != 0
                                        ? ContextCompat.getColor(context, 2131099654) : ContextCompat.getColor(context, 2131099653));
                            }
                            if (!delegate.mOverlayActionMode && showStatusGuard) {
                                newTop = 0;
                            }
                            layoutChanged = marginsChanged;
                        } else if (layoutParams.topMargin != 0) {
                            layoutParams.topMargin = 0;
                            showStatusGuard = false;
                        } else {
                            showStatusGuard = false;
                            layoutChanged = false;
                        }
                        if (layoutChanged) {
                            delegate.mActionModeView.setLayoutParams(layoutParams);
                        }
                    } else {
                        showStatusGuard = false;
                    }
                    View guardView = delegate.mStatusGuard;
                    if (guardView != null) {
                        guardView.setVisibility(showStatusGuard ? View.VISIBLE : View.GONE);
                    }
                    if (originalTop != newTop) {
                        int left = insets.getSystemWindowInsetLeft();
                        int right = insets.getSystemWindowInsetRight();
                        int bottom = insets.getSystemWindowInsetBottom();
                        WindowInsetsCompat.BuilderImpl29 builder;
                        if (Build.VERSION.SDK_INT >= 30) {
                            builder = new WindowInsetsCompat.BuilderImpl30(insets);
                        } else {
                            builder = new WindowInsetsCompat.BuilderImpl29(insets);
                        }
                        builder.setSystemWindowInsets(Insets.of(left, newTop, right, bottom));
                        result = builder.build();
                    }
                    WindowInsets platformInsets = result.toWindowInsets();
                    if (platformInsets != null) {
                        WindowInsets applied = ViewCompat.Api20Impl.onApplyWindowInsets(view, platformInsets);
                        if (!applied.equals(platformInsets)) {
                            result = WindowInsetsCompat.toWindowInsetsCompat(applied, view);
                        }
                    }
                    return result;
                }
            default:
                {
                    View paddedView = (View) this.target;
                    if (paddedView != null) {
                        // type mask 2 = navigation bars
                        Insets navigationBars = insets.mImpl.getInsets(2);
                        if (paddedView instanceof ViewGroup) {
                            ((ViewGroup) paddedView).setClipToPadding(false);
                        }
                        int left = navigationBars.left;
                        int bottom = navigationBars.bottom;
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
        throw (T) thrown;
    }
}
