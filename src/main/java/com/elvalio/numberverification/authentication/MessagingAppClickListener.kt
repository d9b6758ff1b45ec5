/*
 * Reacts to a tap on one of three messaging-app choices in ChoiceActivity, picked by mode: 0 for
 * WhatsApp, 1 for Viber, any other value for Telegram. Each branch first asks PackageManager
 * whether the app's package is installed. If it is, the branch launches AuthenticationAppActivity
 * through the activity's authLauncher with the phone number and an APP_NAME tag, then starts a
 * view intent. If anything in that block throws, it opens the app's store page instead. The choice
 * container is hidden afterwards, except after the WhatsApp fallback.
 */
package com.elvalio.numberverification.authentication

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.Toast

class MessagingAppClickListener(private val activity: ChoiceActivity,
                                private val phoneNumber: String,
                                private val mode: Int) : View.OnClickListener {

    override fun onClick(p0: View?) {
        when(mode) {
            0 -> {
                val packageManager = activity.packageManager
                try {
                    // getPackageInfo throws PackageManager.NameNotFoundException when the package
                    // is absent, which the catch below treats as not installed.
                    packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)

                    val phoneAuthIntent = Intent(activity, AuthenticationAppActivity::class.java)
                    phoneAuthIntent.putExtra("PHONE_NUMBER", phoneNumber)
                    phoneAuthIntent.putExtra("APP_NAME", "WHATSAPP")
                    // APP_NAME is WHATSAPP, VIBER or TELEGRAM depending on the branch, and the
                    // result is delivered to the callback registered for authLauncher.
                    activity.authLauncher.launch(phoneAuthIntent)

                    val whatsapp = Intent(Intent.ACTION_VIEW,
                            Uri.parse(null))
                    activity.startActivity(whatsapp)
                } catch (e: Exception) {
                    Toast.makeText(activity.applicationContext, "Whatsapp Not Installed", Toast.LENGTH_SHORT).show()
                    val whatsapp = Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.whatsapp"))
                    activity.startActivity(whatsapp)
                    // Only this branch returns here, so after the WhatsApp fallback the choice
                    // container stays visible; the Viber and Telegram branches hide it even after
                    // opening the store.
                    return
                }
                activity.binding.choiceContainer.visibility = View.GONE
            }

            1 -> {
                val packageManager = activity.packageManager
                try {
                    packageManager.getPackageInfo("com.viber.voip", PackageManager.GET_ACTIVITIES)

                    val phoneAuthIntent = Intent(activity, AuthenticationAppActivity::class.java)
                    phoneAuthIntent.putExtra("PHONE_NUMBER", phoneNumber)
                    phoneAuthIntent.putExtra("APP_NAME", "VIBER")
                    activity.authLauncher.launch(phoneAuthIntent)

                    val viber = Intent(Intent.ACTION_VIEW,
                            Uri.parse(null))
                    activity.startActivity(viber)
                } catch (e: Exception) {
                    val viber = Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.viber.voip"))
                    activity.startActivity(viber)
                }
                activity.binding.choiceContainer.visibility = View.GONE
            }

            else -> {
                val packageManager = activity.packageManager
                try {
                    packageManager.getPackageInfo("org.telegram.messenger", PackageManager.GET_ACTIVITIES)

                    val phoneAuthIntent = Intent(activity, AuthenticationAppActivity::class.java)
                    phoneAuthIntent.putExtra("PHONE_NUMBER", phoneNumber)
                    phoneAuthIntent.putExtra("APP_NAME", "TELEGRAM")
                    activity.authLauncher.launch(phoneAuthIntent)

                    val telegram = Intent(Intent.ACTION_VIEW,
                            Uri.parse(null))
                    activity.startActivity(telegram)
                } catch (e: Exception) {
                    val telegram = Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=org.telegram.messenger"))
                    activity.startActivity(telegram)
                }
                activity.binding.choiceContainer.visibility = View.GONE
            }
        }
    }
}
