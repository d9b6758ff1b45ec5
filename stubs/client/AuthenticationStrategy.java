// Stand-in for Apache HttpClient's AuthenticationStrategy (repackaged, R8-renamed).
package client;

public interface AuthenticationStrategy {
}
