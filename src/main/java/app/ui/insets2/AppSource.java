package app.ui.insets2;

/**
 * Where a match candidate's text comes from.
 */
public enum AppSource {
    UNKNOWN,
    SPOKEN_CONTENT,
    ON_SCREEN,
    CONTENT_DESC,
    NUMBER,
    INSTALLED_APP
}
