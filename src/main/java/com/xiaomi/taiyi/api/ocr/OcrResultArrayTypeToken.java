/*
 * Captures the OCRData.OCRResult[] array type for Gson deserialization.
 */
package com.xiaomi.taiyi.api.ocr;

import com.google.gson.reflect.TypeToken;

public final class OcrResultArrayTypeToken extends TypeToken<OCRData.OCRResult[]> {
}
