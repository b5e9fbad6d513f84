package app.attrs2;

/**
 * Entries run in ascending order, as obtainStyledAttributes requires of a styleable.
 */
public final class AttrIds {

    // Attribute ids of a styleable, framework attributes first, then the app's own.
    public static final int[] IDS = {16842948, 16842987, 16842993, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969386, 2130969810, 2130969896, 2130969921};
}
