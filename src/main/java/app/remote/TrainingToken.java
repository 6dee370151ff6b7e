/*
 * Exposes the shared Ktor HttpClient and picks a token for training-record access. It prefers
 * TrainingComposables.userNickname and falls back to the session manager's token.
 */
package app.remote;

import com.obbedex.jump.MumuApplication;
import app.core.ApplicationHolder;
import app.ui.training.TrainingComposables;

public final class TrainingToken {
    public static final io.ktor.client.HttpClient scope = HttpClientHolder.client;

    public static io.ktor.client.HttpClient getScope() {
        return scope;
    }

    public static final String getToken() {
        String token = TrainingComposables.userNickname;
        // A non-null nickname is returned without consulting the session manager.
        if (token == null) {
            MumuApplication.Companion.getClass();
            String sessionToken = ApplicationHolder.getApplication().getSessionManager().getToken();
            // If there is no session token either, the call throws IllegalStateException, whose
            // message says the user is not logged in and training records cannot be accessed.
            if (sessionToken == null) {
                throw new IllegalStateException("未登录，无法访问训练记录");
            }
            return sessionToken;
        }
        return token;
    }
}
