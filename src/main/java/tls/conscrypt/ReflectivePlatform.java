package tls.conscrypt;

import okhttp3.internal.platform.android.AndroidSocketAdapter;

/**
 * Adds nothing to AndroidSocketAdapter. A NoSuchMethodException from the superclass constructor reaches
 * the caller.
 */
public final class ReflectivePlatform extends AndroidSocketAdapter {

    public ReflectivePlatform(Class clazz) throws NoSuchMethodException {
        super(clazz);
    }
}
