// Stand-in for androidx.work (WorkManagerImpl under its R8 name): only used as a type.
package androidx.work.impl;

public class p_2 {
}
