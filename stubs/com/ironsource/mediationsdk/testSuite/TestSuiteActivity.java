// Stand-in for ironSource LevelPlay.
package com.ironsource.mediationsdk.testSuite;

public class TestSuiteActivity extends android.app.Activity {
    public static void c(TestSuiteActivity activity) { }
    public static void h() { }
    public static void i(TestSuiteActivity activity) { }
}
