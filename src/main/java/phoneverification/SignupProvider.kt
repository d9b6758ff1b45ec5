package phoneverification

/** A way of proving a phone number; [PhoneSignupProvider] is the Firebase phone-auth one. */
internal interface SignupProvider
