package com.elvalio.itelmobiledialer.util;

// Told when the app-open ad is done (shown or not).
public interface OnShowAdCompleteListener {
    void onShowAdComplete();
}
