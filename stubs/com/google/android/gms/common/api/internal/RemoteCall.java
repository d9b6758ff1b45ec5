// Stand-in for Google Play services base (play-services-base / play-services-basement).
package com.google.android.gms.common.api.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

// Implementers override one of the two names: accept (the public one) or p (the R8 one).
public interface RemoteCall<A, ResultT> {
    default void accept(A client, TaskCompletionSource<ResultT> source) throws Exception {
        p(client, source);
    }

    default void p(A client, TaskCompletionSource<ResultT> source) throws Exception {
        accept(client, source);
    }
}
