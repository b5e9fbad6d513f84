/*
 * Captures the OCRData.OCRResult type for Gson deserialization.
 */
package com.xiaomi.taiyi.api.ocr;

import com.google.gson.reflect.TypeToken;

public final class OcrResultTypeToken extends TypeToken<OCRData.OCRResult> {
}
