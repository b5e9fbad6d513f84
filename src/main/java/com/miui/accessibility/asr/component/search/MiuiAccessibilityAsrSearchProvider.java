/*
 * Content provider that answers queries with a MatrixCursor built on the indexing search column
 * layout. Insert, update, delete and getType change nothing and return zero or null.
 */
package com.miui.accessibility.asr.component.search;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;

public class MiuiAccessibilityAsrSearchProvider extends ContentProvider {

    public static final class SearchItem {
    }

    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    public final String getType(Uri uri) {
        return null;
    }

    public final Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    public final boolean onCreate() {
        return false;
    }

    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Each row is filled by column name: title, intent action, target package, target class,
        // extras and summaryOn.
        MatrixCursor matrixCursor = new MatrixCursor(indexing.SearchColumns.COLUMNS);
        // The loop walks a newly created list, so the returned cursor holds no rows.
        for (SearchItem searchItem : new ArrayList<SearchItem>()) {
            MatrixCursor.RowBuilder newRow = matrixCursor.newRow();
            newRow.add("title", null);
            newRow.add("intentAction", null);
            newRow.add("intentTargetPackage", null);
            newRow.add("intentTargetClass", null);
            newRow.add("extras", null);
            newRow.add("summaryOn", null);
        }
        return matrixCursor;
    }

    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
