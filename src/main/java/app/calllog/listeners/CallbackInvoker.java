/*
 * Wraps a nullable Function0 and dispatches on type when invoked. Types 0 and 1 run the action if
 * present and return Unit. Type 2 and any other value pass the action to static helpers and return
 * what they give back.
 */
package app.calllog.listeners;

import app.functions.Function0;

import kotlin.Unit;

import okhttp3.Handshake;

public final class CallbackInvoker implements Function0 {

	public final int type;
	public final Function0 action;


	public CallbackInvoker(int type, Function0 action) {
		this.type = type;
		this.action = action;
	}


	@Override
	public final Object invoke() {
		switch (type) {
			case 0:
				Function0 action0 = this.action;
				if (action0 != null) {
					action0.invoke();
				}
				return Unit.INSTANCE;

			case 1:
				Function0 action1 = this.action;
				if (action1 != null) {
					action1.invoke();
				}
				return Unit.INSTANCE;

			case 2:
				return com.inmobi.media.d_2.b(this.action);

			default:
				return Handshake.a(this.action);
		}
	}
}
