/*
 * Runs one fixed static call into a library class, picked by kind, on whatever thread runs it.
 * kind 0 only reads a field, and kind 1 always throws NullPointerException.
 */
package app.tasks

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver
import com.inmobi.media.Gm
import com.inmobi.media.Mm
import com.inmobi.media.X3
import com.inmobi.media.Y5
import com.inmobi.media.hj
import com.inmobi.media.rk
import com.vungle.ads.internal.AnalyticsClient

/**
 * Runs one of several fixed tasks, chosen by [kind].
 */
class DispatchRunnable(@JvmField val kind: Int) : Runnable
{
	override fun run()
	{
		when (kind) {
			0 ->
				{
				// The value read here is discarded.
				AlarmManagerSchedulerBroadcastReceiver.a
			}
			1 ->
				{
				throw NullPointerException()
			}
			2 ->
				{
				Gm.b()
			}
			3 ->
				{
				Mm.d()
			}
			4 ->
				{
				X3.a()
			}
			5 ->
				{
				Y5.H()
			}
			6 ->
				{
				Y5.F()
			}
			7 ->
				{
				Y5.N()
			}
			8 ->
				{
				Y5.J()
			}
			9 ->
				{
				Y5.P()
			}
			10 ->
				{
				Y5.L()
			}
			11 ->
				{
				hj.c()
			}
			12 ->
				{
				rk.b()
			}
			else ->
			{
					AnalyticsClient.a()
				}
		}
	}
}
