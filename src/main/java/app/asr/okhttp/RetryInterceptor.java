/*
 * Re-sends a request through the rest of the OkHttp chain while the response is unsuccessful, up
 * to maxRetries extra attempts, and returns the last response either way. A 101 response, the
 * WebSocket protocol switch, counts as success, so upgrades are not retried. Each retry closes the
 * previous response before asking again.
 */
package app.asr.okhttp;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;

import java.io.IOException;
import java.net.ConnectException;

public final class RetryInterceptor implements Interceptor {
    /**
     * Read on each call; zero disables retries, and a negative value behaves the same because the
     * local count starts at 0.
     */
    public int maxRetries;
    public int retryCount;

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Interceptor.Chain interceptorChain = chain;
        Request request = interceptorChain.request();
        Response response = interceptorChain.proceed(request);
        int retryCount = 0;
        try {
            if (false) {
                throw new ConnectException();
            }
            // With maxRetries 3 and a request that fails every time, the request is sent four
            // times: the first send, then retries at counts 0, 1 and 2, then a break at 3. The
            // fourth response is returned.
            while (!response.isSuccessful() && response.code() != 101) {
                // retryCount is local to this call, so maxRetries bounds retries per request.
                if (retryCount >= this.maxRetries) {
                    break;
                }
                if (MiuiA11yLogUtil.isLoggable("RetryInterceptor", 3)) {
                    MiuiA11yLogUtil.d("RetryInterceptor", "retry connect retryNum:" + retryCount + " response:" + response.message());
                }
                retryCount++;
                // Closing frees the failed response's body and connection before the chain is
                // asked again.
                response.close();
                response = interceptorChain.proceed(request);
            }
        } catch (ConnectException e) {
            // An I/O error during a retry is logged and rethrown to the caller.
            MiuiA11yLogUtil.e("RetryInterceptor", "ConnectException: " + e.getMessage());
            throw e;
        } catch (IOException e2) {
            MiuiA11yLogUtil.e("RetryInterceptor", "IOException: " + e2.getMessage());
            throw e2;
        }
        return response;
    }
}
