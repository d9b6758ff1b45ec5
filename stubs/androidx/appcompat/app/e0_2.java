// Stand-in for an R8-merged class named androidx.appcompat.app.e0_2: Apache HttpCore's
// AbstractHttpMessage (a_5 = headers, b = params, r = getParams); s() is another merged member.
package androidx.appcompat.app;

import com.elvalio.http.message.HeaderGroup;

import params.HttpParams;

public abstract class e0_2 {
    public Object a_5 = new HeaderGroup();
    public Object b = new HttpParams();

    public HttpParams r() {
        return (HttpParams) b;
    }

    public void s() {
    }
}
