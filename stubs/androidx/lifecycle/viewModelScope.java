// Stand-in for androidx.lifecycle:lifecycle-viewmodel-ktx: the name Kotlin files import; the scope is ViewModel.getViewModelScope().
package androidx.lifecycle;

public final class viewModelScope {
    private viewModelScope() {
    }
}
