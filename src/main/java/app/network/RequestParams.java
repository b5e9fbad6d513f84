package app.network;

/**
 * 请求参数
 */

public final class RequestParams {

    /**
     * All three are read as String by HttpRequestExecutor; other types fail with a cast error.
     */
    public Object method;// 请求方法
    public Object url;// 请求地址
    public Object body;// 请求body
}
