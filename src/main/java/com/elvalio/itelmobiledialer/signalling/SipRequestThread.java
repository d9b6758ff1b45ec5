/*
 * A one-shot worker whose job is set by the constructor through mode. Mode 0 repeats a register
 * until login succeeds or ten tries fail. Mode 1 sends a packet over a TLS record socket and
 * passes the reply to the provider. Mode 2 builds an SMS request from tagged, length-prefixed
 * fields and sends it over UDP up to three times. object, object2 and serializable hold values
 * that depend on mode and are cast in run. The mode-1 constructor starts the thread itself; the
 * others must be started by the caller.
 */
package com.elvalio.itelmobiledialer.signalling;

import android.text.Html;

import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.util.ByteArray;

import logging.AppLog;
import logging.Logger;
import messaging.MessageItem;
import app.media.TaskRunner;
import app.socket.bypass.TlsRecordSocket;

import java.io.Serializable;
import java.net.DatagramSocket;

public final class SipRequestThread extends Thread {

	/**
	 * A SIPProvider in modes 0 and 1 and an SmsSession in mode 2; object2 holds the username, the
	 * destination or the TLS socket, and serializable holds the password, the text or the packet
	 * copy.
	 */
	public final Object object;
	public final int mode;
	public final Serializable serializable;
	public Object object2;

	public SipRequestThread(SIPProvider sipProvider, String username, String password) {
		super();
		mode = 0;
		object = sipProvider;
		object2 = username;
		serializable = password;
	}

	public SipRequestThread(SmsSession smsSession, String destination, String text) {
		super();
		mode = 2;
		object = smsSession;
		// Raised here before the thread runs; the send loop stops early once another thread brings
		// it back to zero, and on timeout run lowers it itself.
		smsSession.pendingCount+= 1;
		object2 = destination;
		serializable = text;
	}

	public SipRequestThread(SIPProvider sipProvider, ByteArray packet) {
		super();
		mode = 1;
		object = sipProvider;
		// The packet is copied into a buffer of this thread's own, so the caller may reuse its
		// buffer after the constructor returns.
		serializable = new ByteArray(2000);
		((ByteArray) serializable).copy(packet);
		this.start();
	}

	@Override
	public final void run() {
		int i;
		Logger logger;

		switch (mode) {
		case 0:

			logger = AppLog.logger;
			i = 0;
			while (true) {
				boolean loggedIn = ((SIPProvider) object).loggedIn;
				// Up to ten register attempts 3 s apart, stopping as soon as loggedIn is set
				// elsewhere; after the tenth failure onLoginFailed is called once.
				if (loggedIn || i >= 10) {
					if (!loggedIn) {
						((SIPProvider) object).onLoginFailed(((SIPProvider) object).userName.toString(), ((SIPProvider) object).password.toString(), false);
					}
					return;
				}
				i++;
				try {
					Object[] arrobject = new Object[0];
					logger.debug("Sipprovider in Login runnable", arrobject);
					// Credentials are set again before each sendRegister(0).
					SIPProvider.registered = false;
					((SIPProvider) object).userName = new ByteArray((String) object2);
					((SIPProvider) object).password = new ByteArray((String) serializable);
					((SIPProvider) object).sendRegister(0);

					Thread.sleep(3000);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}

		case 1:

			logger = AppLog.logger;
			try {
				object2 = new TlsRecordSocket();
				((TlsRecordSocket) object2).connect2(SIPProvider.tlsServerAddress);
				((TlsRecordSocket) object2).write2(((ByteArray) serializable).arr, ((ByteArray) serializable).offset, ((ByteArray) serializable).length);
				Object[] arrobject = new Object[1];
				arrobject[0] = ((ByteArray) serializable).length;
				logger.debug("Balance Packet sent using TLS length  %s", arrobject);
				ByteArray packet = new ByteArray(2000);
				// One record is read into a 2000-byte buffer, and its length becomes the packet
				// length.
				packet.length = ((TlsRecordSocket) object2).readRecord(packet.arr);
				Object[] arrobject2 = new Object[1];
				arrobject2[0] = packet.length;
				logger.debug("Balance Packet read using TLS length  %s", arrobject2);
				((SIPProvider) object).handleTlsResponse(packet, SIPProvider.tlsServerAddress);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
			return;

		case 2:
			((SmsSession) object).message = new MessageItem();
			((SmsSession) object).message.status = 1;
			((SmsSession) object).message.number = (String) object2;
			((SmsSession) object).message.time = System.currentTimeMillis();
			((SmsSession) object).message.body = (String) serializable;
			ByteArray packet2 = new ByteArray(2000);
			// The 4-byte header's last two bytes are placeholders, filled in after all fields are
			// appended.
			packet2.appendByte(0x01);
			packet2.appendByte(0x01);
			packet2.appendByte(0x00);
			packet2.appendByte(0x00);
			// Each field is a 0x01 byte, a tag byte, a 2-byte big-endian length and the data.
			packet2.appendByte(0x01);
			packet2.appendByte(0x04);
			packet2.appendByte(255 & ((SmsSession) object).provider.operatorCode.length >> 8);
			packet2.appendByte(255 & ((SmsSession) object).provider.operatorCode.length);
			packet2.append(((SmsSession) object).provider.operatorCode);
			packet2.appendByte(0x01);
			packet2.appendByte(0x05);
			packet2.appendByte(255 & ((SmsSession) object).provider.userName.length >> 8);
			packet2.appendByte(255 & ((SmsSession) object).provider.userName.length);
			packet2.append(((SmsSession) object).provider.userName);
			// The password field is added only when the sms_auth string resource is "true".
			if (((SmsSession) object).provider.dialerService
					.getString(R.string.sms_auth)
					.equalsIgnoreCase("true")) {
				packet2.appendByte(0x01);
				packet2.appendByte(0x07);
				packet2.appendByte(255 & ((SmsSession) object).provider.password.length >> 8);
				packet2.appendByte(255 & ((SmsSession) object).provider.password.length);
				packet2.append(((SmsSession) object).provider.password);
			}
			// An empty callerId falls back to userName; otherwise callerId is sent with its quotes
			// removed.
			if (((SmsSession) object).provider.callerId.length == 0) {
				packet2.appendByte(0x01);
				packet2.appendByte(0x06);
				packet2.appendByte(255 & ((SmsSession) object).provider.userName.length >> 8);
				packet2.appendByte(255 & ((SmsSession) object).provider.userName.length);
				packet2.append(((SmsSession) object).provider.userName);
			} else {
				String string = ((SmsSession) object).provider.callerId.toString();
				if (string.startsWith("\"")) {
					string = string.replaceAll("\"", "");
				}
				packet2.appendByte(0x01);
				packet2.appendByte(0x06);
				packet2.appendByte(255 & string.length() >> 8);
				packet2.appendByte(255 & string.length() );
				packet2.append(string);
			}
			packet2.appendByte(0x01);
			packet2.appendByte(0x02);
			ByteArray destination = new ByteArray((String) object2);
			packet2.appendByte(255 & destination.length >> 8);
			packet2.appendByte(255 & destination.length );
			packet2.append(destination);
			packet2.appendByte(0x01);
			packet2.appendByte(0x03);
			ByteArray text = new ByteArray((String) serializable);
			packet2.appendByte(255 & text.length >> 8);
			packet2.appendByte(255 & text.length);
			packet2.append(text);
			// payload length, excluding the 4-byte header
			int n = packet2.length - 4;
			// Big-endian length, e.g. a payload of 300 bytes gives 0x01 and 0x2C.
			packet2.arr[2] = (byte) (255 & n >> 8);
			packet2.arr[3] = (byte) (255 & n);
			// Up to three sends 3 s apart, each from its own copy of packet2, ending early once
			// pendingCount reaches zero.
			for (int i2 = 0; i2 < 3; i2++) {
				ByteArray packet3 = new ByteArray(2000);
				packet3.copy(packet2);
				SIPProvider sipProvider = ((SmsSession) object).provider;
				DatagramSocket datagramSocket = ((SmsSession) object).provider.socket;
				sipProvider.sendPacketTo(datagramSocket, packet3, SIPProvider.serverAddress);
				try {
					Thread.sleep(3000);
					if (((SmsSession) object).pendingCount == 0) break;
				} catch (Exception e3) {
					e3.printStackTrace();
				}
			}
			// If no reply cleared the count, a notice is posted through the service handler, the
			// message goes to messageHandler with status 1, and the count is lowered.
			if (((SmsSession) object).pendingCount != 0) {
				String string2 = Html
						.fromHtml(
								"<p>SMS could not be sent to "
										+ (String) object2
										+ "</p><p>No response from Server!!</p>")
						.toString();

				DialerService dialerService = ((SmsSession) object).provider.dialerService;
				dialerService.handler.post(new TaskRunner(12, dialerService, string2));

				((SmsSession) object).message.status = 1;
				((SmsSession) object).message.number = (String) object2;

				((SmsSession) object).provider.messageHandler.handle(((SmsSession) object).message);

				((SmsSession) object).pendingCount -= 1;
			}
			return;
		default:
			break;
		}

	}
}
