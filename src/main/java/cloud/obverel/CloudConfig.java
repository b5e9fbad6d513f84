package cloud.obverel;

import remote.CloudData;
import remote.CloudRequest;

/**
 * Both fields are typed Object, and EngineCloudConfigHelper casts each to String when reading.
 */
public final class CloudConfig {
    public Object version;
    public Object engines;

    public CloudConfig(CloudRequest cloudRequest, CloudData cloudData) {
        this.version = cloudRequest;
        this.engines = cloudData;
    }

    public CloudConfig() {
    }
}
