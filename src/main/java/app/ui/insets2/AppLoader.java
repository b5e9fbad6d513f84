package app.ui.insets2;

/**
 * Loads the launchable apps that voice control can open by name; ConfigWatcher asks for a reload
 * when the locale changes, so the labels follow the language.
 */
public interface AppLoader {
    void loadApps();
}
