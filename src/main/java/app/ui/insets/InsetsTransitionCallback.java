/*
 * Contract for preparing, running and resetting a show or hide transition between a content view
 * and a panel view.
 */
package app.ui.insets;

import android.view.View;

import miuix.appcompat.app.h_2;
import miuix.appcompat.app.i_2;

public interface InsetsTransitionCallback {
    void prepare(View contentView, View panelView, h_2 owner);
    
    void animate(View contentView, View panelView, boolean show, i_2.d_2 callback);
    
    void reset();
}
