// Stand-in for the speech SDK's com.xiaomi.ai.error.AivsError (not served by any registry): an
// error code with its message, as the engine hands it to the error capability.
package com.xiaomi.ai.error;

public class AivsError {
    private final int errorCode;
    private final String errorMessage;

    public AivsError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
