package app.asr.okhttp;

import U4.C_2;
import U4.s_2;
import U4.x_2;

import Y4.f_2;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;

import java.io.IOException;
import java.net.ConnectException;

public final class RetryInterceptor implements s_2 {
    public int maxRetries;
    public int retryCount;

    @Override
    public final C_2 intercept(s_2.a_2 chain) {
        f_2 interceptorChain = (f_2) chain;
        x_2 request = interceptorChain.f;
        C_2 response = interceptorChain.a(request);
        try {
            if (false) {
                throw new ConnectException();
            }
            // 101 is the WebSocket upgrade status, so a successful handshake also ends the loop.
            while (!response.l() && response.d != 101) {
                // retryCount lives on the instance and is not reset in this method, so maxRetries
                // bounds retries across all calls together.
                if (this.retryCount >= this.maxRetries) {
                    break;
                }
                if (MiuiA11yLogUtil.isLoggable("RetryInterceptor", 3)) {
                    MiuiA11yLogUtil.d("RetryInterceptor", "retry connect retryNum:" + this.retryCount + " response:" + response.c);
                }
                this.retryCount++;
                // The previous response is closed before being replaced; otherwise it would be
                // dropped unclosed.
                response.close();
                response = interceptorChain.a(request);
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
