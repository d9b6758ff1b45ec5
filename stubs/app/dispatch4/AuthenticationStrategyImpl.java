// Stand-in for Apache HttpClient's AuthenticationStrategyImpl (repackaged, R8-renamed). The stand-in
// response carries no headers, so it finds no challenges and offers no schemes.
package app.dispatch4;

import client.AuthenticationStrategy;

import com.elvalio.commons.logging.Log;
import com.elvalio.commons.logging.impl.Jdk14Logger;
import com.elvalio.http.Header;
import com.elvalio.http.HttpHost;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

import response.HttpResponse;

public final class AuthenticationStrategyImpl implements AuthenticationStrategy {
    public final Log log = new Jdk14Logger(AuthenticationStrategyImpl.class.getName());
    public final int challengeCode;

    public AuthenticationStrategyImpl(int challengeCode) {
        this.challengeCode = challengeCode;
    }

    public Map<String, Header> getChallenges(HttpResponse response) {
        return new HashMap<>();
    }

    public Queue<Object> select(Map<String, Header> challenges, HttpHost host, HttpResponse response, Object context) {
        return new LinkedList<>();
    }

    public void authFailed(HttpHost host, Object context) {
        log.debug("Clearing cached auth scheme for " + host);
    }
}
