/*
 * Holds one boolean result flag, false from construction, with a getter and a setter.
 */
package app.voice.command;

public abstract class ActionBase {
    public boolean mActionResult;

    public boolean getActionResult() {
        return this.mActionResult;
    }

    public void setActionResult(boolean z) {
        this.mActionResult = z;
    }

    public ActionBase() {
        this.mActionResult = false;
    }
}
