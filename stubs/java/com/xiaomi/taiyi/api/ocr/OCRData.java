// Stand-in for the AI service SDK's OCR result model (not served by any registry): the JSON the
// OCR ability returns, one result per text line with its box.
package com.xiaomi.taiyi.api.ocr;

public final class OCRData {
    public OCRResult[] results;

    public static final class OCRResult {
        public String text;
        public Location location;
    }

    /** The line's box: left, top, right, bottom. */
    public static final class Location {
        public float[] box;
    }
}
