package app.asr.okhttp;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;

import java.io.IOException;
import java.net.ConnectException;

public final class RetryInterceptor implements Interceptor {
    public int maxRetries;
    public int retryCount;

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Interceptor.Chain interceptorChain = chain;
        Request request = interceptorChain.request();
        Response response = interceptorChain.proceed(request);
        try {
            if (false) {
                throw new ConnectException();
            }
            // 101 is the WebSocket upgrade status, so a successful handshake also ends the loop.
            while (!response.isSuccessful() && response.code() != 101) {
                // retryCount lives on the instance and is not reset in this method, so maxRetries
                // bounds retries across all calls together.
                if (this.retryCount >= this.maxRetries) {
                    break;
                }
                if (MiuiA11yLogUtil.isLoggable("RetryInterceptor", 3)) {
                    MiuiA11yLogUtil.d("RetryInterceptor", "retry connect retryNum:" + this.retryCount + " response:" + response.message());
                }
                this.retryCount++;
                // The previous response is closed before being replaced; otherwise it would be
                // dropped unclosed.
                response.close();
                response = interceptorChain.proceed(request);
            }
        } catch (ConnectException e) {
            // An I/O error during a retry is logged, and the last response obtained is returned.
            MiuiA11yLogUtil.e("RetryInterceptor", "ConnectException: " + e.getMessage());
        } catch (IOException e2) {
            MiuiA11yLogUtil.e("RetryInterceptor", "IOException: " + e2.getMessage());
        }
        return response;
    }
}
