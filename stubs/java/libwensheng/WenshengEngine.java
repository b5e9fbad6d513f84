// Stand-in for the native sound classifier libwensheng_enging (its methods InitAssets,
// GetModelVersion_sleep, Feed_data and UnInit_sleep, declared in RecordSdk), which can't be had.
// It opens the model asset as the library does and reads its version line; it recognises nothing
// itself: each audio window fed to it reports the sound labels that a run or test handed to
// report(), in the library's result form {"Events":{"label":score}}, and "" when none is waiting.
package libwensheng;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

public final class WenshengEngine {
    private static final Map<Long, String> models = new HashMap<>();
    private static final Deque<String[]> pending = new ArrayDeque<>();
    private static long nextHandle = 1;

    private WenshengEngine() {
    }

    /** Labels that the next audio window reports as one result. */
    public static synchronized void report(String... labels) {
        pending.add(labels);
    }

    /** A handle for the loaded model, 0 when the asset can't be read. */
    public static synchronized long initAssets(AssetManager assets, String modelName) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(assets.open(modelName), StandardCharsets.UTF_8))) {
            String version = reader.readLine();
            long handle = nextHandle++;
            models.put(handle, version == null ? "" : version.trim());
            return handle;
        } catch (IOException e) {
            return 0L;
        }
    }

    public static synchronized String getModelVersion(long handle) {
        return models.get(handle);
    }

    public static synchronized String feedData(byte[] audio, int length, long handle) {
        if (!models.containsKey(handle) || audio == null || length <= 0 || pending.isEmpty()) {
            return "";
        }
        StringBuilder events = new StringBuilder();
        for (String label : pending.poll()) {
            events.append(events.length() == 0 ? "" : ",").append('"').append(label).append("\":1.0");
        }
        return "{\"Events\":{" + events + "}}";
    }

    public static synchronized boolean unInit(long handle) {
        return models.remove(handle) != null;
    }
}
