package voicestate

/** The voice access state that AiFloatWindowService reads on leaving (0: idle). */
object VoiceAccessState {
    @JvmField
    var STATE = 0
}
