package instructionstate

/** Whether a custom instruction is being edited, and whether its points are being recorded. */
object InstructionModes {
    @JvmStatic
    var isEditing = false
        private set

    @JvmStatic
    var isRecording = false
        private set

    @JvmStatic
    fun setEditing(editing: Boolean) {
        isEditing = editing
    }

    @JvmStatic
    fun setRecording(recording: Boolean) {
        isRecording = recording
    }
}
