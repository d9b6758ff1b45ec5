// Stand-in for androidx.activity (ActivityResultCallback, under the package and name R8 gave it here; b = onActivityResult).
package f;

public interface a_2 {
    void b(Object result);
}
