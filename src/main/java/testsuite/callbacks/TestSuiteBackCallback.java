/*
 * Back-navigation callback that calls the static TestSuiteActivity.h() with no arguments on every
 * back invocation.
 */
package testsuite.callbacks;

import android.window.OnBackInvokedCallback;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

public final class TestSuiteBackCallback implements OnBackInvokedCallback {
    public final void onBackInvoked() {
        TestSuiteActivity.h();
    }
}
