/*
 * Binder memory interface that forwards to the ClientStub's lazily built ShareMemoryPool; get and
 * free create that pool if it does not exist yet.
 */
package app.ai.ocr;

import com.xiaomi.taiyi.sdk.transfer.core.IAIMemory;
import com.xiaomi.taiyi.sdk.transfer.data.ShareMemoryPool;

import java.util.List;

import app.common.SdkLog;

public final class MemoryStub extends IAIMemory.Stub {
    public final ClientStub client;

    public MemoryStub(ClientStub clientStub) {
        this.client = clientStub;
    }

    @Override
    public void free(List list) {
        ClientStub clientStub = this.client;
        // Logs both the ids asked for and the list that free returned, so the two can be compared.
        List free = ((ShareMemoryPool) clientStub.poolHolder.getValue()).free(list);
        SdkLog.logInfo(clientStub.logTag, "free " + list + " -> " + free);
    }

    @Override
    public ShareMemoryPool get() {
        return (ShareMemoryPool) this.client.poolHolder.getValue();
    }

    @Override
    public void sync(ShareMemoryPool shareMemoryPool) {
        // A null pool is ignored without touching or creating the local pool.
        if (shareMemoryPool == null) {
            return;
        }
        ClientStub clientStub = this.client;
        ((ShareMemoryPool) clientStub.poolHolder.getValue()).add(shareMemoryPool.all());
        SdkLog.logInfo(clientStub.logTag, "sync " + shareMemoryPool + " -> " + ((ShareMemoryPool) clientStub.poolHolder.getValue()));
    }
}
