// Stand-in for the TapMind (EvviLio) mediation SDK.
package com.evvilio.ads.native_;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class TapMindNativeAdView extends FrameLayout {
    private View mainView;
    private ImageView iconView;
    private TextView titleView, advertiserView, bodyView;
    private Button callToActionView;

    public TapMindNativeAdView(Context context) { super(context); }

    public View getMainView() { return mainView; }
    public ImageView getIconView() { return iconView; }
    public TextView getTitleView() { return titleView; }
    public TextView getAdvertiserView() { return advertiserView; }
    public TextView getBodyView() { return bodyView; }
    public Button getCallToActionView() { return callToActionView; }
}
