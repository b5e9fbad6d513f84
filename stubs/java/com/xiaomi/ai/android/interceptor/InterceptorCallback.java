// Stand-in for the speech SDK's interceptor callback (not served by any registry): how an
// EngineInterceptor without an engine sends events and hands on what it dispatches.
package com.xiaomi.ai.android.interceptor;

import com.xiaomi.ai.api.common.Context;
import com.xiaomi.ai.api.common.ContextPayload;
import com.xiaomi.ai.api.common.Event;
import com.xiaomi.ai.api.common.Instruction;

import java.util.List;

public interface InterceptorCallback {
    void onSendEvent(Event event);

    void processInstruction(Instruction instruction);

    void processBinaryMessage(byte[] data);

    List<Context<ContextPayload>> onGetContextList();
}
