// Stand-in for Google User Messaging Platform: FormError (R8-renamed).
package ya;

public class c_2 {
    public final int a;
    public final String b;

    public c_2(int code, String message) {
        a = code;
        b = message;
    }

    @Override
    public String toString() {
        return "FormError(" + a + ", " + b + ")";
    }
}
