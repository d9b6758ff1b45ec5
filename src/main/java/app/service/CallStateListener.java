/*
 * Tracks the phone's own call state for the dialer service. Any state other than idle (0) marks a
 * native call as active in a static DialerService flag. While a SIP call is in the 200 OK state,
 * off-hook (2) and idle also set or clear the provider's nativeCallActive flag.
 */
package app.service;

import android.telephony.PhoneStateListener;

import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.util.CallState;

public final class CallStateListener extends PhoneStateListener {
    public final DialerService service;

    public CallStateListener(DialerService service) {
        super();
        this.service = service;
    }

    @Override
    public final void onCallStateChanged(int state, String phoneNumber) {
        super.onCallStateChanged(state, phoneNumber);
        if (state == 0) {
            DialerService.phoneCallActive = false;
        } else {
            DialerService.phoneCallActive = true;
        }

        // Ringing (1) changes neither provider flag, so only answering or ending a native call
        // during an established SIP call is recorded.
        if (state == 2 && service.sipProvider != null && SIPProvider.callState == CallState._200_OK) {
            service.sipProvider.nativeCallActive = true;
        } else if (state == 0 && service.sipProvider != null && SIPProvider.callState == CallState._200_OK) {
            service.sipProvider.nativeCallActive = false;
        }

    }
}
