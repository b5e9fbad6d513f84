/*
 * One recognized word paired with its timestamp, listed inside RecognizeResult.
 */
package com.xiaomi.ai.vision.sdk.model

data class WordTimestamp(
    val timestamp: Long,
    val word: String
)
