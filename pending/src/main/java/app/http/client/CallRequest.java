/*
 * Describes a client request as an HttpMessage that is also a CoroutineScope, exposing its body,
 * attributes, method and URL.
 */
package app.http.client;

import content.Body;

import coroutines.CoroutineScope;

import http.HttpMessage;
import http.HttpMethod;
import http.Url;

import io.ktor.util.Attributes;

public interface CallRequest extends HttpMessage, CoroutineScope {
    @Override
    public Body getBody();

    public Attributes getAttributes();

    public HttpMethod getMethod();

    public Url getUrl();
}
