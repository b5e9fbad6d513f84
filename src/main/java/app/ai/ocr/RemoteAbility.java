/*
 * Pairs a ServiceInfo with its own Connection and a label built from the service id;
 * OcrAbility.isAvailable reaches the connection through the manager's loaders.
 */
package app.ai.ocr;

import com.xiaomi.taiyi.sdk.base.data.ServiceInfo;

import java.util.concurrent.ConcurrentHashMap;

public final class RemoteAbility {
    public final Connection loader;
    public final ServiceInfo serviceInfo;
    public final String label;

    public RemoteAbility(ServiceInfo serviceInfo) {
        this.serviceInfo = serviceInfo;
        this.label = "RemoteAbilityLoader(" + serviceInfo.getId() + ")";
        this.loader = new Connection(serviceInfo);
        new ConcurrentHashMap<>();
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
