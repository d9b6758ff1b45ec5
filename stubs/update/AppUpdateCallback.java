// Stand-in for androidx.activity (ActivityResultLauncher, under the name R8 gave it here): the
// launcher an in-app update flow reports its result to.
package update;

public final class AppUpdateCallback {
}
