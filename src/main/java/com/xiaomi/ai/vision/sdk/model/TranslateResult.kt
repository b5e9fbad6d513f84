/*
 * Immutable pairing of a source text with its translation and languages.
 */
package com.xiaomi.ai.vision.sdk.model

data class TranslateResult(
    val id: String,
    val srcLang: String,
    val destLang: String,
    val srcText: String,
    val destText: String
)
