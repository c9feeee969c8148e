// Stands in for the missing runtime: the response handed to rg_wlfwl listeners.
package com.lzy.okgo.model;

import okhttp3.Headers;

/**
 * Holds only headers, unlike OkGo's Response, which also carries body and status code.
 */
public class Response {
    private final Headers headers;

    public Response(Headers headers) { this.headers = headers; }

    public Headers headers() { return headers; }
}
