/*
 * Chooses behaviour from one integer mode fixed at construction. createAction builds a pinch-zoom
 * action for mode 4 and a toggle action for every other mode, both from the item's label and node.
 * equals and hashCode treat mode 0 specially, comparing by identity and sharing one class-based
 * hash. The static helpers stand alone: modeName renders a mode as text, getDrawable reads a
 * card's background, and toBoxedClass maps a Kotlin class to a Java class with primitives boxed.
 */
package jdk8;

import voice.action.ToggleCommandAction;

import androidx.cardview.widget.CardView;
import android.graphics.drawable.Drawable;

import app.voice.command.ActionDepsBase;
import app.voice.command.ActionProvider;
import app.voice.command.PinchZoomAction;
import app.voice.command.AbstractVoiceAction;

import app.ui.insets2.NodeEntry;

import kotlin.jvm.internal.Intrinsics;

public final class MultiModeHandler implements ActionProvider {
        /**
         * Nested ternaries map 0 to 4 onto fixed names, and the number is appended in brackets.
         * For example, modeName(2) gives "CHECK_MODEL_EXIST[2]", while a value outside 0 to 4,
         * such as 7, gives "UNKNOWN[7]".
         */
        public static final String modeName(int mode) {
            String name =
                mode != 0 ? (mode != 1 ? (mode != 2 ? (mode != 3 ? (mode != 4 ? "UNKNOWN" : "CANCEL_DOWNLOAD_MODEL") : "START_DOWNLOAD_MODEL") : "CHECK_MODEL_EXIST") : "IS_SUPPORT_OFFLINE_RECOGNIZE") : "ATTACH_TO_SERVER";
            return name + "[" + mode + "]";
        }

    public final int mode;

    public MultiModeHandler(int i) {
        this.mode = i;
    }

    @Override
    public AbstractVoiceAction createAction(ActionDepsBase deps, NodeEntry item) {
        // Only mode 4 reaches the PinchZoomAction branch. Modes 0 to 3, and any other value, share
        // the ToggleCommandAction branch.
        switch (this.mode) {
            case 4:
                String label = item.label;
                CharSequence description = item.node.info.getContentDescription();
                return new PinchZoomAction("PinchViewAction", 2131821203, 2131821457, label, item.node);
            default:
                String label2 = item.label;
                CharSequence contentDescription = item.node.info.getContentDescription();
                return new ToggleCommandAction("SWITCH_ON", 2131821353, label2, item.node);
        }
    }

    public static Drawable getDrawable(CardView delegate) {
        return delegate.getBackground();
    }

    /**
     * A Kotlin class for a primitive resolves to the primitive Java class, and the switch below
     * boxes it by name. For example, Int gives int here and then Integer.class. The cast throws
     * ClassCastException for a KClass that is not class-based.
     */
    public static final Class toBoxedClass(kotlin.reflect.KClass type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        Class klass = ((kotlin.jvm.internal.ClassBasedDeclarationContainer) type).getJClass();
        if (!klass.isPrimitive()) {
            return klass;
        }
        switch (klass.getName()) {
            case "double":
                return Double.class;
            case "float":
                return Float.class;
            case "long":
                return Long.class;
            case "int":
                return Integer.class;
            case "short":
                return Short.class;
            case "byte":
                return Byte.class;
            case "char":
                return Character.class;
            case "boolean":
                return Boolean.class;
            case "void":
                return Void.class;
        }
        return klass;
    }

    // Updates the card background drawable, then the shadow padding of the card.
    public void setMaxElevation(CardView delegate, float maxElevation) {
        // The served cardview keeps its delegate and RoundRectDrawable package-private: its public
        // setter updates the drawable and then the shadow padding the same way.
        delegate.setMaxCardElevation(maxElevation);
    }

    @Override
    public boolean equals(Object other) {
        switch (this.mode) {
            case 0:
                return this == other;
            default:
                return super.equals(other);
        }
    }

    @Override
    public int hashCode() {
        // Every mode-0 instance returns the same class hash code, so mode-0 instances that are
        // equal under identity always hash alike.
        switch (this.mode) {
            case 0:
                return MultiModeHandler.class.hashCode();
            default:
                return super.hashCode();
        }
    }
}
