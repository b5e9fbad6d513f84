/*
 * Holds an untyped list of action argument values; ActionNameMapper reads its first entry as a
 * string.
 */
package app.voice.command;

import java.util.ArrayList;

public final class ActionArguments {
    public final ArrayList values;

    public ActionArguments(ArrayList values) {
        // The given list itself is stored, not a copy, so later changes to that list show through
        // this object.
        this.values = values;
    }
}
