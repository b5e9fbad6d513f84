/*
 * Checks that the settings search provider answers a query on its settings path with the expected
 * search columns and an empty cursor.
 */
package captions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.net.Uri;

import com.miui.accessibility.asr.component.search.MiuiAccessibilityAsrSearchProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsSearchTest {
    @Test
    public void aQueryAnswersWithTheSearchColumnsAndNoRows() {
        // Registers the provider under the authority the query's URI names, so the resolver routes
        // the query to it.
        Robolectric.setupContentProvider(MiuiAccessibilityAsrSearchProvider.class, "com.miui.accessibility.asr.search");
        Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(Uri.parse("content://com.miui.accessibility.asr.search/settings"), null, null, null, null);
        // The column names must match SearchColumns.COLUMNS exactly and in order.
        assertArrayEquals(indexing.SearchColumns.COLUMNS, cursor.getColumnNames());
        assertEquals(0, cursor.getCount());
    }
}
