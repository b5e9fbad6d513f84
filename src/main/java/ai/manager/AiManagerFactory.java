/*
 * Kotlin function reference to AiManager's Context constructor; invoke casts its argument to
 * Context and returns a new AiManager, serving as the singleton holder's creator.
 */
package ai.manager;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AiManagerFactory extends FunctionReferenceImpl implements Function1 {

    public static final AiManagerFactory INSTANCE = new AiManagerFactory(AiManager.class);

    @Override
    public final Object invoke(Object o) {
        Context context = (Context) o;

              return new AiManager(context);
    }

    public AiManagerFactory(Class type) {
        super(1, type, "<init>", "<init>(Landroid/content/Context;)V", 0);
    }
}
