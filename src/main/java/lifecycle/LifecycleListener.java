package lifecycle;

/** Told when its owner starts and stops. */
public interface LifecycleListener {
    void onStart();

    void onStop();
}
