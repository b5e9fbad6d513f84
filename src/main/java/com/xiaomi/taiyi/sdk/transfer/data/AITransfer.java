/*
 * Pairs an AIHeaders and an AIBody and sends them across a Parcel as two nested parcelables,
 * headers first and body second. A transfer can be built with empty parts, with headers filled
 * from a Context, or by reading both parts back from a parcel. Reading must follow the write order
 * in writeToParcel. Any part missing from the parcel is replaced by an empty one, so every
 * constructor leaves both parts set.
 */
package com.xiaomi.taiyi.sdk.transfer.data;

import android.content.Context;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public class AITransfer implements Parcelable {

    public AITransfer() {
        setHeaders$base_release(new AIHeaders());
        setBody$base_release(new AIBody());
    }

    public AITransfer(Context context) {
        setHeaders$base_release(new AIHeaders(context));
        setBody$base_release(new AIBody());
    }

    public AITransfer(Parcel parcel) {
        readFromParcel(parcel);
    }

    public final void readFromParcel(Parcel parcel) {
        // This class's own loader resolves the nested AIHeaders and AIBody types while
        // unparcelling.
        ClassLoader classLoader = AITransfer.class.getClassLoader();
        // From API 33 the type-checked readParcelable overload is reached through small helper
        // classes; older releases use the untyped call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            AIHeaders readHeaders = (AIHeaders) HeaderParcels.readHeaders(parcel, classLoader);
            setHeaders$base_release(readHeaders != null ? readHeaders : new AIHeaders());
            AIBody readBody = (AIBody) BodyParcels.readBody(parcel, classLoader);
            setBody$base_release(readBody != null ? readBody : new AIBody());
        } else {
            AIHeaders headers = parcel.readParcelable(classLoader);
            setHeaders$base_release(headers != null ? headers : new AIHeaders());
            AIBody body = parcel.readParcelable(classLoader);
            setBody$base_release(body != null ? body : new AIBody());
        }
    }

    public AIHeaders headers;
    public AIBody body;

    public final AIHeaders getHeaders() {
        AIHeaders headers = this.headers;
        if (headers != null) {
            return headers;
        }
        // Reached only if the public field was set to null directly. The kotlin
        // uninitialized-property exception is thrown here, so the return after it never executes.
        Intrinsics.throwUninitializedPropertyAccessException("headers");
        return null;
    }

    public final void setHeaders$base_release(AIHeaders headers) {
        // Rejects null with a kotlin null-parameter exception, so this setter never stores null.
        Intrinsics.checkNotNullParameter(headers, "<set-?>");
        this.headers = headers;
    }

    public final AIBody getBody() {
        AIBody body = this.body;
        if (body != null) {
            return body;
        }
        Intrinsics.throwUninitializedPropertyAccessException("body");
        return null;
    }

    public final void setBody$base_release(AIBody body) {
        Intrinsics.checkNotNullParameter(body, "<set-?>");
        this.body = body;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: readFromParcel reads the headers before the body.
        dest.writeParcelable(getHeaders(), flags);
        dest.writeParcelable(getBody(), flags);
    }

    public static final CREATOR CREATOR = new CREATOR();

    public static final class CREATOR implements Parcelable.Creator<AITransfer> {
        private CREATOR() {
        }

        @Override
        public AITransfer createFromParcel(Parcel source) {
            return new AITransfer(source);
        }

        @Override
        public AITransfer[] newArray(int size) {
            return new AITransfer[size];
        }
    }
}
