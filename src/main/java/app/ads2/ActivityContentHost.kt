/*
 * Installs a new LinearLayout as the activity's content view, then hands it to the subclass's
 * addContent to fill.
 */
package app.ads2

import android.widget.LinearLayout

import androidx.activity.ComponentActivity

abstract class ActivityContentHost : ActivitySetup {
    final override fun setUp(activity: ComponentActivity) {
        val container = LinearLayout(activity).also { activity.setContentView(it) }
        addContent(activity, container)
    }

    abstract fun addContent(activity: ComponentActivity, container: LinearLayout)
}
