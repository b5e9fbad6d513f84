/*
 * Wraps the result of an AIRequest as an AITransfer: the headers carry the request id, and the
 * body carries an error code and optionally a remote ability binder. Responses are built only
 * through the static create methods, which forward to CREATOR. Variants that take a request copy
 * its id, shared-memory flag and memory pool, so both sides use the same transport settings. A
 * code of 0 means success.
 */
package com.xiaomi.taiyi.sdk.transfer.data;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.xiaomi.taiyi.sdk.transfer.core.IAIAbility;

public final class AIResponse extends AITransfer {

    public static final CREATOR CREATOR = new CREATOR();

    public static final AIResponse create(Context context) {
        return CREATOR.create(context);
    }

    public static final AIResponse create(Context context, AIRequest request) {
        return CREATOR.create(context, request);
    }

    public static final AIResponse create(AIRequest request) {
        return CREATOR.create(request);
    }

    public static final AIResponse create(AIRequest request, int code) {
        return CREATOR.create(request, code);
    }

    private AIResponse() {
        super();
    }

    private AIResponse(Context context) {
        super(context);
    }

    /**
     * This variant first fills the headers from package info, then copies the request fields. The
     * memory pool is copied only when the request has one; otherwise this constructor leaves the
     * body's pool unset.
     */
    private AIResponse(Context context, AIRequest request) {
        this(context);
        setRequestId(request.getRequestId());
        getBody().setShareMemoryState(request.getBody().isShareMemoryEnable());
        ShareMemoryPool pool = request.getBody().getMemoryPool();
        if (pool != null) {
            getBody().setMemoryPool(pool);
        }
    }

    /**
     * Performs the same copying as the Context variant, but starts from empty headers, so no
     * package, process or SDK fields are set.
     */
    private AIResponse(AIRequest request) {
        this();
        setRequestId(request.getRequestId());
        getBody().setShareMemoryState(request.getBody().isShareMemoryEnable());
        ShareMemoryPool pool = request.getBody().getMemoryPool();
        if (pool != null) {
            getBody().setMemoryPool(pool);
        }
    }

    public AIResponse(Parcel parcel) {
        super(parcel);
    }

    private final void setRequestId(String requestId) {
        getHeaders().setRequestId$base_release(requestId);
    }

    public final void setCode(int code) {
        getBody().setErrorCode(code);
    }

    public final int getCode() {
        return getBody().getErrorCode();
    }

    /**
     * Success means an error code of exactly 0; any other value, negative included, is a failure.
     */
    public final boolean isSuccessful() {
        return getCode() == 0;
    }

    public final void setAbility(IAIAbility ability) {
        // A null ability stores a null binder, so getAbility then returns null.
        getBody().putBinder("ai_ability", ability != null ? ability.asBinder() : null);
    }

    public final IAIAbility getAbility() {
        IBinder binder = getBody().getBinder("ai_ability", null);
        if (binder != null) {
            // Wraps the stored binder back into the IAIAbility interface.
            return IAIAbility.Stub.asInterface(binder);
        } else {
            return null;
        }
    }

    public final String getRequestId() {
        return getHeaders().getRequestId();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        String requestId = getRequestId();
        AIHeaders headers = getHeaders();
        AIBody body = getBody();
        return "AIResponse{\n" +
                "id = " + requestId + ", \n" +
                "headers = " + headers + ", \n" +
                "body = " + body + "\n" +
                '}';
    }


    public static final class CREATOR implements android.os.Parcelable.Creator<AIResponse> {

        private CREATOR() {
        }

        public final AIResponse create(Context context) {
            return new AIResponse(context);
        }

        public final AIResponse create(Context context, AIRequest request) {
            return new AIResponse(context, request);
        }

        public final AIResponse create(AIRequest request) {
            return new AIResponse(request);
        }

        public final AIResponse create(AIRequest request, int code) {
            // Builds the response from the request without a Context, then overwrites the body's
            // error code. For example, create(request, 0) yields a response whose isSuccessful is
            // true.
            AIResponse response = new AIResponse(request);
            response.setCode(code);
            return response;
        }

        @Override
        public AIResponse createFromParcel(Parcel source) {
            return new AIResponse(source);
        }

        @Override
        public AIResponse[] newArray(int size) {
            return new AIResponse[size];
        }
    }
}
