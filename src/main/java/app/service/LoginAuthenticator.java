/*
 * Serves Android's AccountManager for this account type: adding an account returns an intent that
 * opens RootActivity with the LOGIN action, while every other request returns null. The service
 * field must be set before addAccount is called, because it is the Context the login intent is
 * built from.
 */
package app.service;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elvalio.itelmobiledialer.dialer.RootActivity;
import com.elvalio.itelmobiledialer.service.AccountAuthenticatorService;

public final class LoginAuthenticator extends AbstractAccountAuthenticator {
    public AccountAuthenticatorService service;

    public LoginAuthenticator(Context context) {
        super(context);
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        // Returning null here and in the other unsupported overrides gives AccountManager no
        // result for those requests.
        return null;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) {
        final Bundle result = new Bundle();
        final Intent intent = new Intent(service, RootActivity.class);
        intent.setAction("LOGIN");
        // The response rides in the intent so the opened screen can answer the pending
        // AccountManager request.
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        // A bundle holding KEY_INTENT tells AccountManager to launch that activity instead of
        // expecting a finished account.
        result.putParcelable(AccountManager.KEY_INTENT, intent);
        return result;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        return null;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        return null;
    }
}
