// Stand-in for reCAPTCHA Enterprise (com.google.android.recaptcha); no reCAPTCHA service is rebuilt.
package com.google.android.recaptcha;

public interface RecaptchaTasksClient {
}
