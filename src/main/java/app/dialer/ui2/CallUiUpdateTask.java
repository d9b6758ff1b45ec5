/*
 * Applies a contact lookup result to the call screen on the UI thread. Code 0 treats the string as
 * a photo path and loads it into the contact image view; any other code writes the string as the
 * display name. CallBackgroundTask posts this task with codes 0 and 1 after its background
 * lookups.
 */
package app.dialer.ui2;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.elvalio.itelmobiledialer.dialer.CallFrameGUIActivity;
import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.SettingsHolder;
import com.elvalio.itelmobiledialer.util.ImageViewTarget;

import cachekey.ModifiedTimeKey;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class CallUiUpdateTask implements Runnable {
	public final CallFrameGUIActivity activity;
	public final int action;
	public final String str;

	public CallUiUpdateTask(CallFrameGUIActivity callFrameGUIActivity, String str, int i) {
		this.action = i;
		this.activity = callFrameGUIActivity;
		this.str = str;
	}

	@Override
	public final void run() {

		int action = this.action;
		String str = this.str;
		switch (action) {
			case 0: {
				CallFrameGUIActivity activity = this.activity;
				// A null path means no photo was found, so the bundled person drawable is shown
				// instead.
				if (str == null) {
					activity.contactImageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.person));
					return;
				}
				Reference weakReference = new WeakReference(activity.contactImageView);
				File file = new File(str);
				// Load the photo as a bitmap, keyed by the file's modification time
				com.bumptech.glide.l_2 request = (com.bumptech.glide.l_2) ((com.bumptech.glide.l_2) com.bumptech.glide.c_2.c(activity.getApplicationContext()).i(Bitmap.class).a(com.bumptech.glide.o_2.k).F(str).d(com.bumptech.glide.load.engine.l_2.b)).o(new ModifiedTimeKey(String.valueOf(file.lastModified())));
				request.C(new ImageViewTarget((ImageView) weakReference.get(), weakReference, activity, 1), request);
				return;
			}
			default: {
				CallFrameGUIActivity activity = this.activity;
				boolean flag = CallFrameGUIActivity.stateFlag;
				boolean providerFlag = SIPProvider.providerFlag;
				// For the support number, the number line is blanked so that only the support
				// label shows.
				if (SettingsHolder.getInstance().SUPPORT_EXTENSION.toString().equals(activity.phoneNumber)) {
					activity.numberView.setText("");
				}
				// This runs for every non-zero code. The text may be the unknown or support label
				// chosen by CallBackgroundTask job 5.
				activity.nameView.setText(str);
			}
		}
	}
}
