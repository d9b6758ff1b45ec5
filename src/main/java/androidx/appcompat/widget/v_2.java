package androidx.appcompat.widget;

/**
 * R8-merged holder; as the money-transfer form: a_5 country id, b_4 transaction type, c account
 * type, d account number, e amount, f notification number.
 */
public final class v_2 {
    public Object a_5;
    public Object b_4;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
}
