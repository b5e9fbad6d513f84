package ai.manager;

import android.content.Context;

import app.util.function.BooleanCallback;

import runtime.SingletonBase;

/**
 * Creator for AiManager.InstanceHolder. It builds an AiManager from the Context argument.
 */
public final class AiManagerFactory extends SingletonBase implements BooleanCallback {

    public static final AiManagerFactory INSTANCE = new AiManagerFactory(AiManager.class);

    @Override
    public final Object create(Object o) {
        Context context = (Context) o;

              return new AiManager(context);
    }

    public AiManagerFactory(Class type) {
        super(type);
    }
}
