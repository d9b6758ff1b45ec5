// Stand-in for an R8-renamed GMA ad inspector host (inspector.AdInspectorHost; only passed on).
package inspector;

public class AdInspectorHost {
}
