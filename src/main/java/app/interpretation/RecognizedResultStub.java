/*
 * Binder stub for the recognition-result callback. Each result string is forwarded to a weakly
 * held listener, and results are dropped once that listener has been collected or if none was
 * given.
 */
package app.interpretation;

import com.miui.accessibility.simultaneous.interpretation.ISiRecognizedResultCallback;

import java.lang.ref.WeakReference;

public final class RecognizedResultStub extends ISiRecognizedResultCallback.Stub {

    public final WeakReference<RecognitionListener> listenerRef;

    public interface RecognitionListener {
        void onResult(String str);
    }

    public RecognizedResultStub(RecognitionListener listener) {
        // Registering the descriptor lets queryLocalInterface return this object to callers in the
        // same process.
        attachInterface(this, "com.miui.accessibility.simultaneous.interpretation.ISiRecognizedResultCallback");
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public final void onResult(String str) {
        RecognitionListener listener;
        WeakReference<RecognitionListener> weakReference = this.listenerRef;
        if (weakReference != null && (listener = weakReference.get()) != null) {
            listener.onResult(str);
        }
    }
}
