package com.miui.accessibility.common.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Number words in spoken commands ("scroll down three times") and numbers in settings values. */
public class NumberUtilsTest {
    @Test
    public void numberWordsBecomeDigits() {
        assertEquals("3", NumberUtils.zh2arbaNum("三"));
        assertEquals("10", NumberUtils.zh2arbaNum("十"));
        assertEquals("15", NumberUtils.zh2arbaNum("十五"));
        assertEquals("20", NumberUtils.zh2arbaNum("二十"));
        assertEquals("105", NumberUtils.zh2arbaNum("一百零五"));
        assertEquals("110", NumberUtils.zh2arbaNum("一百一十"));
        assertEquals("35000", NumberUtils.zh2arbaNum("三万五千"));
        assertEquals("100000", NumberUtils.zh2arbaNum("十万"));
        assertEquals("123", NumberUtils.zh2arbaNum("一二三"));
    }

    @Test
    public void otherTextComesBackUnchanged() {
        // The command providers map the lone "两" to 2 themselves and read other results as digits.
        assertEquals("两", NumberUtils.zh2arbaNum("两"));
        assertEquals("第三个", NumberUtils.zh2arbaNum("第三个"));
        assertEquals("wifi", NumberUtils.zh2arbaNum("wifi"));
        assertEquals("", NumberUtils.zh2arbaNum(""));
    }

    @Test
    public void parseIntGivesMinusOneForWhatIsNoNumber() {
        assertEquals(7, NumberUtils.parseInt("7"));
        assertEquals(12, NumberUtils.parseInt(" 12 "));
        // A key labelled with a letter must fall outside 0..9 for the haptic character path.
        assertEquals(-1, NumberUtils.parseInt("a"));
        assertEquals(-1, NumberUtils.parseInt(null));
    }
}
