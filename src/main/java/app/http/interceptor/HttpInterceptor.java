/*
 * Joins l_2 and o_2 into one type and adds no members of its own.
 */
package app.http.interceptor;

import com.elvalio.http.l_2;
import com.elvalio.http.o_2;

public interface HttpInterceptor extends l_2, o_2 {
}
