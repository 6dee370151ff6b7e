/*
 * Presents an HttpClientCall's request through CallRequest: the constructor reads method, URL,
 * headers and attributes from the HttpRequestData once and keeps them in final fields, while
 * getBody goes back to the call on each invocation.
 */
package app.http.client;

import content.Body;

import http.Headers;
import http.HttpMethod;
import http.Url;

import io.ktor.client.call.HttpClientCall;
import io.ktor.client.request.HttpRequestData;
import io.ktor.util.Attributes;

public final class CallRequestData implements CallRequest {
    public final HttpClientCall call;
    public final HttpMethod method;
    public final Headers headers;
    public final Url url;
    public final Attributes attributes;

    /**
     * requestData is read only here; the object keeps the call and the four values taken from it.
     */
    public CallRequestData(HttpClientCall call, HttpRequestData requestData) {
        super();
        this.call = call;
        this.method = requestData.getMethod();
        this.url = requestData.getUrl();
        this.headers = requestData.getHeaders();
        this.attributes = requestData.getAttributes();
    }

    @Override
    public final Headers getHeaders() {
        return this.headers;
    }

    @Override
    public final Body getBody() {
        // Not stored at construction: each invocation delegates to the call rather than to
        // requestData.
        return this.call.b();
    }

    @Override
    public final Attributes getAttributes() {
        return this.attributes;
    }

    @Override
    public final HttpMethod getMethod() {
        return this.method;
    }

    @Override
    public final Url getUrl() {
        return this.url;
    }
}
