// Stand-in for reCAPTCHA Enterprise (com.google.android.recaptcha); no reCAPTCHA service is rebuilt.
package com.google.android.recaptcha;

import android.app.Application;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Recaptcha {
    private Recaptcha() {}

    public static Task<RecaptchaTasksClient> fetchTaskClient(Application application, String siteKey) {
        return Tasks.forException(new Exception("reCAPTCHA is not available"));
    }
}
