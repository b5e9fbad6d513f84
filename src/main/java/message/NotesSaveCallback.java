package message;

/**
 * The message list that saves its selection to the notes app: after the save it leaves edit mode.
 */
public interface NotesSaveCallback {
    boolean checkExitEditMode();
}
