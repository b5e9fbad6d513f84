/*
 * Mutable holder for one recognized speech segment: source and translated text, languages, word
 * timings, finality.
 */
package com.xiaomi.ai.vision.sdk.model

data class RecognizeResult(
    var segId: Int,
    var srcStr: String,
    var destStr: String,

    var srcLang: String,
    var destLang: String,
    var speakId: Int = 0,
    var timestamp: List<WordTimestamp>,
    var segTimestamp: Long,
    var isFinal: Boolean = false
)
