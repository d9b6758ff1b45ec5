// Stand-in for a Firebase Auth component key (R8-renamed as app.firebase.AuthComponent; only its class is used).
package app.firebase;

public final class AuthComponent {
}
