/*
 * Holds the state of one SMS send: provider, in-flight count, the message and a buffer.
 */
package com.elvalio.itelmobiledialer.signalling;

import com.elvalio.itelmobiledialer.util.ByteArray;

import messaging.MessageItem;

public final class SmsSession {

	public SIPProvider provider;
	public volatile int pendingCount;
	public MessageItem message;
	public ByteArray buffer;
}
