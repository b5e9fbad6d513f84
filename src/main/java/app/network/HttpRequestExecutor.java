/*
 * Turns a RequestParams into an OkHttp request and runs it asynchronously on the client held by
 * HttpClientManager.Holder.INSTANCE, reporting through a ResponseCallback. The method string picks
 * DELETE, POST with a JSON body, or GET. Each of the three sends empty headers and the url as
 * given. Transport failures, non-2xx replies and 2xx bodies each become a Response with different
 * fields filled in.
 */
package app.network;

import http.HttpClientManager;

import kotlin.io.CloseableKt;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import okio.BufferedSource;

import java.io.IOException;

public final class HttpRequestExecutor {
    /**
     * Used as the POST body's content type; RequestBody.create also uses its utf-8 charset to
     * encode the body string.
     */
    public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=utf-8");

    public final void execute(RequestParams requestParams, final ResponseCallback responseCallback) {
        Request request;
        // method, url and body are Object fields cast to String here; a null method makes hashCode
        // throw NullPointerException before any request is built.
        String method = (String) requestParams.method;
        // 按请求方法分支: 0=DELETE, 1=POST, 其余按GET处理
        int hashCode = method.hashCode();
        // The hash only narrows the choice, and equals then confirms the exact, case-sensitive
        // name, so "get" or "Post" maps to -1 and ends up as GET. Example: "POST" matches 2461856,
        // passes equals and gives 1.
        if (hashCode == 70454) {
            if (method.equals("GET")) {
                hashCode = 2;
            } else {
                hashCode = -1;
            }
        } else if (hashCode != 2461856) {
            if (hashCode == 2012838315 && method.equals("DELETE")) {
                hashCode = 0;
            } else {
                hashCode = -1;
            }
        } else {
            if (method.equals("POST")) {
                hashCode = 1;
            } else {
                hashCode = -1;
            }
        }
        if (hashCode == 0) {
            Request.Builder newBuilder = new Request.Builder();
            newBuilder.headers(new Headers.Builder().build());
            newBuilder.url((String) requestParams.url);
            // DELETE is sent with OkHttp's shared empty body rather than with no body.
            newBuilder.method("DELETE", Util.EMPTY_REQUEST);
            request = newBuilder.build();
        } else if (hashCode != 1) {
            Request.Builder newBuilder2 = new Request.Builder();
            newBuilder2.headers(new Headers.Builder().build());
            newBuilder2.url((String) requestParams.url);
            newBuilder2.get();
            request = newBuilder2.build();
        } else {
            Request.Builder newBuilder3 = new Request.Builder();
            newBuilder3.headers(new Headers.Builder().build());
            newBuilder3.url((String) requestParams.url);
            // body must be a String; it is sent as is and labelled JSON without any check of its
            // content.
            newBuilder3.post(RequestBody.create((String) requestParams.body, JSON_MEDIA_TYPE));
            request = newBuilder3.build();
        }
        HttpClientManager clientManager = HttpClientManager.Holder.INSTANCE;
        // enqueue returns at once; the callback methods run later on an OkHttp worker thread, not
        // on the caller's thread.
        clientManager.client.newCall(request).enqueue(
                new Callback() {
                    @Override
                    public final void onFailure(Call call, IOException e) {
                        Response response = new Response();
                        // -100 in both codes marks a failure with no HTTP reply; errorMsg is the
                        // exception message, which may be null, and data stays null.
                        response.errorCode = String.valueOf(-100);
                        response.statusCode = String.valueOf(-100);
                        response.errorMsg = e.getMessage();
                        responseCallback.onResult(response);
                    }

                    @Override
                    public final void onResponse(Call call, okhttp3.Response tempResponse) throws IOException {
                        int status = tempResponse.code();
                        Response response = new Response();
                        response.statusCode = String.valueOf(status);
                        // statusCode was just formatted from an int, so this parse always succeeds
                        // and equals status.
                        int parsedStatus = Integer.parseInt(response.statusCode);
                        // Only 200 to 299 count as success. Example: a 404 gives statusCode and
                        // errorCode "404", errorMsg the body text, and data null.
                        if (parsedStatus < 200 || parsedStatus > 299) {
                            response.errorCode = String.valueOf(status);
                            response.errorMsg = tempResponse.body() != null ? tempResponse.body().string() : null;
                        } else {
                            ResponseBody rBody = tempResponse.body();
                            byte[] rBytes = null;
                            if (rBody != null) {
                                long contentLength = rBody.contentLength();
                                // Rejects a declared length too large for one byte array; -1, an
                                // unknown length, passes this test.
                                if (contentLength > Integer.MAX_VALUE) {
                                    throw new IOException("Cannot buffer entire body for content length: " + contentLength);
                                }
                                BufferedSource source = rBody.source();
                                // The source is closed on both paths: on a read error closeFinally
                                // closes it, attaching any close failure to the original
                                // throwable, which is then rethrown.
                                try {
                                    rBytes = source.readByteArray();
                                } catch (Throwable throwable) {
                                    try {
                                        throw throwable;
                                    } catch (Throwable thrown) {
                                        CloseableKt.closeFinally(source, throwable);
                                        throw thrown;
                                    }
                                }
                                CloseableKt.closeFinally(source, null);
                                int rByteLen = rBytes.length;
                                // A length of -1 skips the check; otherwise a read of a different
                                // size is an error. Any IOException thrown in this branch leaves
                                // before onResult, so responseCallback gets nothing for this call.
                                if (contentLength != -1 && contentLength != ((long) rByteLen)) {
                                    throw new IOException("Content-Length (" + contentLength + ") and stream length (" + rByteLen + ") disagree");
                                }
                            }
                            // Null when the reply has no body; an empty body gives a zero-length
                            // array.
                            response.data = rBytes;
                        }
                        responseCallback.onResult(response);
                    }
                });
    }
}
