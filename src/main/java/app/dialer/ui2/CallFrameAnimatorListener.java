/*
 * Hides the call screen's animated panel when its animation ends, but only if panelVisible is
 * false, so a hide animation ends with the view gone while a show animation leaves it visible.
 */
package app.dialer.ui2;

import android.animation.Animator;
import android.view.View;

import com.elvalio.itelmobiledialer.dialer.CallFrameGUIActivity;

public final class CallFrameAnimatorListener implements Animator.AnimatorListener
{
	public final CallFrameGUIActivity activity;
	
	public CallFrameAnimatorListener(CallFrameGUIActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onAnimationCancel(Animator animator) {}

	@Override
	public final void onAnimationEnd(Animator animator)
	{
		// The flag is read at the end, so a change made during the animation decides the final
		// state.
		if (!activity.panelVisible)
		{
			activity.animatedPanel.setVisibility(View.GONE);
		}
	}

	@Override
	public final void onAnimationRepeat(Animator animator) {}

	@Override
	public final void onAnimationStart(Animator animator) {}
}
