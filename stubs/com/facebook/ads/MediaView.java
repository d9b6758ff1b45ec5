// Stand-in for Facebook Audience Network.
package com.facebook.ads;

public class MediaView extends android.widget.FrameLayout {
    public MediaView(android.content.Context context) { super(context); }
}
