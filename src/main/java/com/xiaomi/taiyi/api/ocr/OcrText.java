/*
 * Pairs recognized text with its box coordinates; the array is stored and returned without
 * copying.
 */
package com.xiaomi.taiyi.api.ocr;

public final class OcrText {
    private final float[] box;
    private final String text;

    public OcrText(String text, float[] box) {
        this.text = text;
        this.box = box;
    }

    public final float[] getBox() {
        return this.box;
    }

    public final String getText() {
        return this.text;
    }
}
