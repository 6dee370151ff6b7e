/*
 * Exposes the shared Ktor HttpClient from HttpClientHolder through a static field and a getter.
 */
package app.remote;

public abstract class ScopeHolder {
    public static final io.ktor.client.HttpClient scope = HttpClientHolder.client;

    public static io.ktor.client.HttpClient getScope() {
        return scope;
    }
}
