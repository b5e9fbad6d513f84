// Stand-in for the speech SDK's com.xiaomi.ai.api.FullScreenTemplate namespace (not served by any registry): only
// the types that the API model's fields name, as plain value classes.
package com.xiaomi.ai.api;

public class FullScreenTemplate {
    public static class PartSimple {
    }

    public static class StationAlbumChapter {
    }

    public static class StationInfo {
    }

    public static class StationPageType {
    }

    public static class StationResourceType {
    }

    public static class WeatherFragmentData {
    }

    public static class WordDetail {
    }
}
