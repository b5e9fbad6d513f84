// Stand-in for the notes app's provider (content://notes/note; the app, com.miui.notes, can't be had):
// keeps each note inserted, numbered from 1, and a query of the notes gives them back (_id, snippet).
package com.miui.notes;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class NotesProvider extends ContentProvider {
    private final List<String> snippets = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        snippets.add(values.getAsString("snippet"));
        return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), snippets.size());
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "snippet"});
        for (int i = 0; i < snippets.size(); i++) {
            cursor.addRow(new Object[] {i + 1, snippets.get(i)});
        }
        return cursor;
    }

    @Override public String getType(Uri uri) { return null; }

    @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }

    @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
}
