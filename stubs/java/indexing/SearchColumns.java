// Stand-in for the system settings-search column contract (indexing.SearchColumns), which no
// registry serves: the column names a search provider's cursor carries.
package indexing;

public final class SearchColumns {
    public static final String[] COLUMNS = {
        "title", "intentAction", "intentTargetPackage", "intentTargetClass", "extras", "summaryOn"
    };
}
