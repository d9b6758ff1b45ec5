// Stand-in for ProfileInstaller's DiagnosticsCallback under its R8 name: d = diagnostic, e = result.
package androidx.profileinstaller;

public interface c_2 {
    void d();

    void e(int code, Object data);
}
