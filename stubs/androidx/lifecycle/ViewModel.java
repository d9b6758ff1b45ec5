// Stand-in for androidx.lifecycle:lifecycle-viewmodel (ViewModel; viewModelScope as a getter).
package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public abstract class ViewModel {
    private CoroutineScope scope;

    public CoroutineScope getViewModelScope() {
        if (scope == null) scope = CoroutineScopeKt.MainScope();
        return scope;
    }

    protected void onCleared() {
    }

    final void clear() {
        if (scope != null) CoroutineScopeKt.cancel(scope, null);
        onCleared();
    }
}
