// Stand-in for the Vungle SDK.
package com.vungle.ads.internal.ui.view;

public class MediaView extends android.widget.FrameLayout {
    public MediaView(android.content.Context context) { super(context); }
}
