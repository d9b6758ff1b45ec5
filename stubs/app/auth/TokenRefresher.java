// Stand-in for Firebase Auth's token refresher (R8-renamed as app.auth.TokenRefresher): only its logger is read.
package app.auth;

public final class TokenRefresher {
    public static final Log LOGGER = new Log();

    public static final class Log {
        public void e(String message) {
            android.util.Log.v("TokenRefresher", message);
        }
    }
}
