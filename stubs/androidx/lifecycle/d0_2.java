// Stand-in for androidx.lifecycle (an R8-renamed lifecycle type d0_2 that callers only hold).
package androidx.lifecycle;

public class d0_2 {
}
