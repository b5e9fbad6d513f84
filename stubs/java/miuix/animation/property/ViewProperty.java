// Stand-in for the vendor UI library's miuix.animation.property.ViewProperty (not served): the view
// properties its animations drive.
package miuix.animation.property;

import android.util.FloatProperty;
import android.view.View;

public final class ViewProperty {

    public static final FloatProperty<View> TRANSLATION_Y = new FloatProperty<View>("translationY") {
        @Override
        public void setValue(View view, float value) {
            view.setTranslationY(value);
        }

        @Override
        public Float get(View view) {
            return view.getTranslationY();
        }
    };
}
