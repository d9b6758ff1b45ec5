// Stand-in for an R8-renamed GMA ad inspector closed callback (inspector.InspectorClosedCallback): plain.
package inspector;

import com.google.android.libraries.ads.mobile.sdk.common.AdInspectorError;
import com.google.android.libraries.ads.mobile.sdk.common.OnAdInspectorClosedListener;

public final class InspectorClosedCallback implements OnAdInspectorClosedListener {
    public InspectorClosedCallback(Object host, int kind) {
    }

    @Override
    public void onAdInspectorClosed(AdInspectorError error) {
    }
}
