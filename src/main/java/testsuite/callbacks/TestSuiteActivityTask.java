/*
 * Runnable that, depending on mode, passes the test-suite activity to one of two static
 * TestSuiteActivity methods: c for mode 0, i for any other value, so one class serves as two
 * separate posted tasks.
 */
package testsuite.callbacks;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

public final class TestSuiteActivityTask implements Runnable {
    public final int mode;

    public final TestSuiteActivity activity;

    public TestSuiteActivityTask(TestSuiteActivity testSuiteActivity, int i) {
        this.mode = i;
        this.activity = testSuiteActivity;
    }

    @Override
    public final void run() {
        int i = this.mode;
        TestSuiteActivity testSuiteActivity = this.activity;
        switch (i) {
            case 0:
                TestSuiteActivity.c(testSuiteActivity);
                return;
            default:
                TestSuiteActivity.i(testSuiteActivity);
                return;
        }
    }
}
