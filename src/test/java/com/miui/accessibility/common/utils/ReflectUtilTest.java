package com.miui.accessibility.common.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Callers reach private members that the framework class they extend or hold declares. */
public class ReflectUtilTest {
    static class Base {
        private String mArrowPopupView = "popup";

        private int twice(int value) {
            return value * 2;
        }

        private String describe() {
            return "base";
        }
    }

    static class Child extends Base {
    }

    @Test
    public void privateMembersAreFoundUpTheClassChain() throws Exception {
        Child child = new Child();
        assertEquals("popup", ReflectUtil.getObjectFiledFromParent(child, "mArrowPopupView"));

        ReflectUtil.setObjectField(child, "mArrowPopupView", "changed");
        assertEquals("changed", ReflectUtil.getObjectField(child, "mArrowPopupView"));

        assertEquals(8, ReflectUtil.callObjectMethod(child, "twice", new Class<?>[]{int.class}, 4));
        // A null parameter-type array means a method without parameters.
        assertEquals("base", ReflectUtil.callObjectMethod(child, String.class, "describe", null));
    }
}
