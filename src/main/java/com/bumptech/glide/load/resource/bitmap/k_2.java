package com.bumptech.glide.load.resource.bitmap;

import com.elvalio.itelmobiledialer.signup.SignupActivity;

/**
 * R8 bag under a Glide name, by kind. 28 = SignupActivity's SMS Retriever callback (b = the
 * activity; t = no code could be read, so the user types the PIN: dismiss the progress dialog and
 * show the PIN step); 26 and 29 = plain holders (the provider's codec slots, the shared bitmap
 * pool); b also holds a settings cache file.
 */
public final class k_2 {
    public final int kind;
    public Object b;

    public k_2(int kind) {
        this.kind = kind;
    }

    public k_2(Object b, int kind) {
        this.kind = kind;
        this.b = b;
    }

    public void t() {
        SignupActivity activity = (SignupActivity) b;
        SignupActivity.dismissProgressDialog(activity);
        SignupActivity.showPinStep(activity);
    }
}
