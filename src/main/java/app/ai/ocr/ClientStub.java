/*
 * Binder-side client object for the AI service. It reports the ability's request headers and id,
 * and exposes a MemoryStub over a shared-memory pool that is created lazily and sized from the
 * ability's settings.
 */
package app.ai.ocr;

import com.xiaomi.taiyi.sdk.transfer.core.IAIClient;
import com.xiaomi.taiyi.sdk.transfer.core.IAIMemory;
import com.xiaomi.taiyi.sdk.transfer.data.AIHeaders;
import com.xiaomi.taiyi.sdk.transfer.data.ShareMemoryPool;

import kotlin.Lazy;
import kotlin.LazyKt;
import util.StringConcatUtil;

public final class ClientStub extends IAIClient.Stub {
    public final OcrAbility ability;
    public final String logTag;
    public final int[] sizes;
    public final Lazy poolHolder;
    public final String id;
    public final MemoryStub memory;

    public ClientStub(OcrAbility ability) {
        this.ability = ability;
        StringBuilder builder = new StringBuilder("AIClient(");
        String clientId = ability.clientId;
        this.logTag = StringConcatUtil.concat(builder, clientId, ")");
        this.id = clientId;
        // The sizes are read once, at construction, from the current settings.
        this.sizes = ability.getSettings().ids;
        // The pool is built on its first access through MemoryStub, from the id and sizes captured
        // here.
        this.poolHolder = LazyKt.lazy(() -> new ShareMemoryPool(this.id, this.sizes));
        this.memory = new MemoryStub(this);
    }

    @Override
    public AIHeaders getInfo() {
        // Builds a whole new request only to return its headers, so each call carries the current
        // tracking values from the settings.
        return this.ability.createRequest().getHeaders();
    }

    @Override
    public IAIMemory getMemory() {
        return this.memory;
    }

    @Override
    public String getId() {
        return this.ability.clientId;
    }
}
