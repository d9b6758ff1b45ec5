// Stand-in for the R8-renamed type argument of lifecycle-viewmodel's CreationExtras.Key (only its class name is read).
package viewmodel;

public final class ExtrasType {
}
