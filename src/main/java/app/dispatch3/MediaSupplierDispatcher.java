/*
 * Holds only a kind; invoke calls one static, no-argument method from one of nine classes and
 * returns its result, so a single Function0 type serves for many suppliers.
 */
package app.dispatch3;

import com.inmobi.media.jm;
import com.inmobi.media.l5_2;
import com.inmobi.media.mk;
import com.inmobi.media.pi;
import com.inmobi.media.y7;
import com.inmobi.media.yb_2;
import com.inmobi.media.yc_2;
import com.inmobi.media.zd_2;
import com.inmobi.media.zk;

import kotlin.jvm.functions.Function0;

/**
 * Returns the value of one of several static suppliers, chosen by {@code kind}.
 */
public final class MediaSupplierDispatcher implements Function0 {
    public final int kind;

    public MediaSupplierDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kinds 0 to 13 each name one method; y7 covers kinds 4 to 8, zd_2 kinds 11 and 12, zk
        // kind 13; every other value, e.g. 14 or -1, calls zk.d.
        switch (kind) {
            case 0:
                return jm.c();
            case 1:
                return l5_2.b();
            case 2:
                return mk.a();
            case 3:
                return pi.c();
            case 4:
                return y7.f();
            case 5:
                return y7.a();
            case 6:
                return y7.c();
            case 7:
                return y7.d();
            case 8:
                return y7.e();
            case 9:
                return yb_2.a();
            case 10:
                return yc_2.a();
            case 11:
                return zd_2.d();
            case 12:
                return zd_2.b();
            case 13:
                return zk.c();
            default:
                return zk.d();
        }
    }
}
