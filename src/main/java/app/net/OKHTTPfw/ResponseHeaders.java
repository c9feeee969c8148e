package app.net.OKHTTPfw;

import com.lzy.okgo.model.Response;

/**
 * 获取响应头部信息，并转换成字符串返回
 */
public class ResponseHeaders {
    /**
     * 将响应头部信息转换成字符串
     * @param response 响应对象
     * @return 响应头部信息字符串，无头部时返回空字符串
     */
    public static String headersToString(Response response) {
        // A missing header set yields an empty string rather than null, but a null response still
        // throws.
        return response.headers() != null ? response.headers().toString() : "";
    }
}
