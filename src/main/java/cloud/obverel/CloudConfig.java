/*
 * Holds an engine cloud setting's version and engine list, both typed as Object.
 */
package cloud.obverel;

public final class CloudConfig {
    public Object version;
    public Object engines;

    public CloudConfig(Object cloudRequest, Object cloudData) {
        this.version = cloudRequest;
        this.engines = cloudData;
    }

    public CloudConfig() {
    }
}
