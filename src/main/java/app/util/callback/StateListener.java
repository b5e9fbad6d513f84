/*
 * Marker interface with no methods and an empty default implementation.
 */
package app.util.callback;

public interface StateListener {
    class DefaultListener implements StateListener{
        
    }
}
