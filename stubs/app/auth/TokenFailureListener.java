// Stand-in for Firebase Auth's token refresh failure listener (R8-renamed as app.auth.TokenFailureListener).
package app.auth;

import com.google.android.gms.tasks.OnFailureListener;

public final class TokenFailureListener implements OnFailureListener {
    public TokenFailureListener(Object owner, int kind) {
    }

    @Override
    public void onFailure(Exception e) {
    }
}
