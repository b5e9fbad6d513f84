/*
 * Holds one match rule: a view id, a text fragment and a parent view id to compare against a node,
 * plus the haptic id to play. Fields are set once, either by the Builder or by Gson during
 * parsing, and are exposed only through getters.
 */
package com.miui.accessibility.haptic.packageprocess.dynamic;

public class HapticItem {
    private String mViewId;
    private String mText;
    /**
     * A negative value marks a match that plays no haptic. The Builder leaves this at 0 and the
     * strings null when they are not set.
     */
    private int mHapticId;
    private String mParentId;

    private HapticItem(Builder builder) {
        mHapticId = builder.mHapticId;
        mViewId = builder.mViewId;
        mText = builder.mText;
        mParentId = builder.mParentId;
    }

    public int getHapticId() {
        return mHapticId;
    }

    public String getParentId() {
        return mParentId;
    }

    public String getText() {
        return mText;
    }

    public String getViewId() {
        return mViewId;
    }

    public static final class Builder {
        private String mViewId;
        private String mText;
        private int mHapticId;
        private String mParentId;

        public Builder() {
        }

        public HapticItem build() {
            return new HapticItem(this);
        }

        public Builder setHapticId(int hapticId) {
            mHapticId = hapticId;
            return this;
        }

        public Builder setParentId(String parentId) {
            mParentId = parentId;
            return this;
        }

        public Builder setText(String text) {
            mText = text;
            return this;
        }

        public Builder setViewId(String viewId) {
            mViewId = viewId;
            return this;
        }
    }
}
