package com.elvalio.numberverification.authentication

import android.app.Activity
import android.content.Intent

/** Starts a screen for its result; the answer reaches [activity]'s onActivityResult. */
class ResultLauncher(private val activity: Activity) {
    fun launch(intent: Intent) = activity.startActivityForResult(intent, 1)
}
