package app.ui.insets2;

/**
 * The service's tips view (TipsOverlay): it shows the recognised text and the input volume.
 */
public interface TipsView {
}
