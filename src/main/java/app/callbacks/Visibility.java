/*
 * Contract for hiding and showing something, with no arguments or results.
 */
package app.callbacks;

public interface Visibility {
    void hide();

    void show();
}
