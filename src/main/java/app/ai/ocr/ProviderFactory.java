/*
 * Function object that builds an AbilityContext from a Context. The superclass arguments describe
 * it as a reference to that class's one-argument constructor.
 */
package app.ai.ocr;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ProviderFactory extends FunctionReferenceImpl implements Function1 {
    public static final ProviderFactory FACTORY = new ProviderFactory(AbilityContext.class);

    @Override
    public Object invoke(Object obj) {
        // An argument that is not a Context fails here with ClassCastException.
        Context context = (Context) obj;
        return new AbilityContext(context);
    }

    public ProviderFactory(Class type) {
        super(1, type, "<init>", "<init>(Landroid/content/Context;)V", 0);
    }
}
