/*
 * Result handed to ResponseCallback: statusCode is always set, data holds body bytes only on a 2xx
 * reply, and errorCode with errorMsg describe a non-2xx reply or, as -100, a transport failure.
 */
package app.network;

import java.util.Arrays;

/**
 * 结果对象
 */

public class Response {

    public String statusCode;// 状态码,整型的字符串, 如200

    public byte[] data;// 响应数据

    public String errorCode;// 错误码
    public String errorMsg;// 错误信息

    @Override
    public final String toString() {
        // Prints the bytes of data under originalData; the data and extendParams slots always
        // print the literal null.
        return new StringBuilder("Response{statusCode='").append(this.statusCode).append("', data='")
                .append("null").append("', originalData=").append(Arrays.toString(this.data))
                .append(", errorCode='")
                .append(this.errorCode).append("', errorMsg='")
                .append(this.errorMsg)
                .append("', extendParams=")
                .append("null")
                .append("}").toString();
    }
}
