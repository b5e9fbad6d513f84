/*
 * Receives the Response for an enqueued request, on an OkHttp worker thread.
 */
package app.network;

/**
 * 结果回调
 */

public interface ResponseCallback {

    void onResult(Response response);
}
