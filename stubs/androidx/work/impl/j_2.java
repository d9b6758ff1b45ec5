// Stand-in for androidx.work (a WorkManager internal under its R8 name): only used as a type.
package androidx.work.impl;

public final class j_2 {
}
