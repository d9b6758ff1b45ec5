// Stand-in for androidx.activity (the OnBackPressedDispatcher holder i0 that ComponentActivity wires to its lifecycle).
package androidx.activity;

public final class i0 {
}
