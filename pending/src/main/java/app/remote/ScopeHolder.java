package app.remote;

public abstract class ScopeHolder {
    /**
     * This is the same object as HttpClientHolder.client, read once at class initialization.
     */
    public static final q6.d_2 scope = HttpClientHolder.client;
}
