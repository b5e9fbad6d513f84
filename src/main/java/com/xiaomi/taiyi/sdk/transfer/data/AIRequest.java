// Stand-in for the AI service SDK's AIRequest (not served by any registry): a call to one api of
// the on-device AI service, headers (api, request id) plus body.
package com.xiaomi.taiyi.sdk.transfer.data;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

public final class AIRequest extends AITransfer {
    public static final CREATOR CREATOR = new CREATOR();

    private AIRequest(Context context, String api) {
        super(context);
        getHeaders().putString("api", api);
        getHeaders().setRequestId$base_release(UUID.randomUUID().toString());
        getHeaders().setTime();
    }

    public AIRequest(Parcel parcel) {
        super(parcel);
    }

    public String getApi() {
        return getHeaders().getString("api", "");
    }

    public String getRequestId() {
        return getHeaders().getRequestId();
    }

    @Override
    public String toString() {
        return "AIRequest(" + getApi() + ", " + getRequestId() + ")";
    }

    public static final class CREATOR implements Parcelable.Creator<AIRequest> {
        private CREATOR() {
        }

        /** A request to the ability that serves api. */
        public AIRequest createAbilityRequest(Context context, String api) {
            return new AIRequest(context, api);
        }

        /** A request to the service's query provider about api. */
        public AIRequest createProviderRequest(Context context, String api) {
            AIRequest request = new AIRequest(context, api);
            request.getHeaders().putBoolean("provider", true);
            return request;
        }

        @Override
        public AIRequest createFromParcel(Parcel source) {
            return new AIRequest(source);
        }

        @Override
        public AIRequest[] newArray(int size) {
            return new AIRequest[size];
        }
    }
}
