/*
 * Keeps one shared, mutable list of keyword strings, seeded with a single entry when the class
 * loads.
 */
package app.keywords;

import java.util.ArrayList;

/**
 * 关键词列表
 */
public final class KeywordList {
    public static final ArrayList<String> allKeywords;

    static {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("付钱/收钱");
        allKeywords = arrayList;
    }
}
