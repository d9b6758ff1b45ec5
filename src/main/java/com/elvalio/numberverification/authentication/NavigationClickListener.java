package com.elvalio.numberverification.authentication;

import android.view.View;

/**
 * Click handler whose behaviour depends only on targetId; the clicked view is ignored.
 */
public final class NavigationClickListener implements View.OnClickListener {

    public final            int     targetId;

    public  NavigationClickListener(final int targetId) {
        this.targetId = targetId;
    }

    @Override  // from interface View.OnClickListener
    public final void onClick(View view) {
        // targetId 0 reads ChoiceActivity's constant; any other value reads
        // NumberVerificationActivity's.
        switch (targetId) {
            case 0: {
                int id = ChoiceActivity.defaultId;
                break;
            }

            default: {
                int id = NumberVerificationActivity.defaultId;
                break;
            }
        }

    }


}
