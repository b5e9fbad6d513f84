/*
 * Contract for any object that can be told to refresh itself.
 */
package app.message;

public interface Refreshable {

    void refresh();
}
