/*
 * Wraps Context.getString so ad unit IDs come from string resources.
 */
package app.ads

import android.content.Context

abstract class AdStringUtils
{
	companion object
	{
		@JvmStatic
		fun getLocalizedString(context: Context, resId: Int): String
		{
			return context.getString(resId)
		}
	}
}
