// Stand-in for Apache HttpClient's AuthState (repackaged, R8-renamed).
package auth;

import com.elvalio.http.auth.AuthProtocolState;
import com.elvalio.http.impl.auth.AuthSchemeBase;

import java.util.Queue;

public final class AuthState {
    public AuthProtocolState state = AuthProtocolState.UNCHALLENGED;
    public AuthSchemeBase authScheme;
    public Object credentials;
    public Queue<?> authOptions;

    public void reset() {
        state = AuthProtocolState.UNCHALLENGED;
        authOptions = null;
        authScheme = null;
        credentials = null;
    }

    public void setState(AuthProtocolState state) {
        this.state = state != null ? state : AuthProtocolState.UNCHALLENGED;
    }
}
