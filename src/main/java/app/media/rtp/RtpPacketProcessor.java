/*
 * Turns each received media datagram into an AudioPacket for the shared AudioPlaybackThread. It
 * undoes the wrapping chosen by the mediaEncodeExtension setting, then the byte-saver, XOR,
 * random-length and one-byte-sequence transforms. It then works out the sequence number and
 * payload bounds and enqueues each packet the jitter queue accepts as unique. The constructor
 * copies settings into fields, and restartPlayback copies them again; restartPlayback also resets
 * the queue, starts the AudioTrack and points a ReceiverThread at the provider's media socket.
 * pauseAudio reverses that: it pauses the track, restores the saved audio mode, clears the queue
 * and pauses the receiver.
 */
package app.media.rtp;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import app.media.receive.ReceiverThread;

import com.elvalio.itelmobiledialer.protocol.builder.ByteUtils;
import com.elvalio.itelmobiledialer.protocol.builder.MessageCodec;
import com.elvalio.itelmobiledialer.protocol.builder.PacketCodec;
import com.elvalio.itelmobiledialer.protocol.builder.PacketXorCodec;
import com.elvalio.itelmobiledialer.protocol.builder.PrefixedHeaderBuilder;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.SettingsHolder;

import logging.AppLog;

import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;

public final class RtpPacketProcessor {
	public final SIPProvider sipProvider;
	public final AudioPlaybackThread audioHandler;
	public static volatile int sentPacketCount = 0, receivedPacketCount = 0;

    /**
     * Set when a one-byte-sequence packet ends in a value of 0–20, and cleared when a later one
     * ends in 21–50; the value carries over between packets.
     */
    public boolean quietState;

	/**
	 * adaptCounter is the base for the high sequence byte rebuilt in one-byte-sequence mode, and
	 * it only grows, by one, on the quiet-to-21–50 transition; duplicateOutgoing and
	 * oneByteSequence are setting snapshots that count as on when non-zero.
	 */
	public int duplicateOutgoing, oneByteSequence, adaptCounter;
	/**
	 * Setting snapshots; rtpHeaderLength is both where the payload starts and where the
	 * random-length block sits.
	 */
	public int xorRtpEnabled, rtpHeaderLength;
	public boolean byteSaverEnabled = false;
	public boolean bypassActive;
	/**
	 * Stays null when enableSocialBypass is 1 at construction, so pauseAudio and restartPlayback
	 * check it before use.
	 */
	public ReceiverThread socialThread = null;
	/**
	 * Randomized once in the constructor and used only for extension 114.
	 */
	public final PacketCodec mediaEncoder;

	/**
	 * Copies the settings once, and they stay fixed until restartPlayback re-reads them; the
	 * playback thread comes from AudioPlaybackThread.getInstance, and a ReceiverThread without a
	 * socket is started unless enableSocialBypass is 1.
	 */
	public RtpPacketProcessor(SIPProvider provider) {
		sipProvider = provider;

		if (SIPProvider.debugEnabled) {
		} else {
		}
		byteSaverEnabled = SettingsHolder.getInstance().byteSaver > 0;
		xorRtpEnabled = SettingsHolder.getInstance().useXorRTP;
		duplicateOutgoing = SettingsHolder.getInstance().duplicateOutgoingPacket;
		oneByteSequence = SettingsHolder.getInstance().useOneByteSequence;
		rtpHeaderLength = SettingsHolder.getInstance().getRtpHeaderLength();
		int randomHeaderLen = SettingsHolder.getInstance().jitterBufferLength;
		audioHandler = AudioPlaybackThread.getInstance(provider);
		bypassActive = false;
		if (SettingsHolder.getInstance().enableSocialBypass != 1) {
			socialThread = new ReceiverThread(provider, audioHandler, this, null);
			socialThread.start();
		}

		mediaEncoder = new PacketCodec();
		mediaEncoder.randomize();
	}

	/**
	 * Pauses the track only when it is initialized, then restores savedAudioMode and clears the
	 * jitter queue; an exception in these steps is printed, and the receiver is still paused
	 * afterwards.
	 */
	public final void pauseAudio() {
		AudioPlaybackThread.lastPlayedSeq = -1;
		AudioPlaybackThread player = audioHandler;
		try {
			AudioPlaybackThread.lastPlayedSeq = -1;
			AudioTrack track = player.audioTrack;
			if (track != null && track.getState() == AudioTrack.STATE_INITIALIZED) {
				player.audioTrack.pause();
				AudioManager audioManager = player.audioManager;
				if (audioManager != null) {
					audioManager.setMode(player.savedAudioMode);
				}
			}
			player.jitterQueue.reset();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (SIPProvider.debugEnabled) {
		} else {
		}
		// The receiver is paused under the same condition that restartPlayback uses to reuse or
		// restart it: bypass not set to 1, or bypassActive true.
		boolean isBypassDisabled = SettingsHolder.getInstance().enableSocialBypass != 1 || bypassActive;
		ReceiverThread receiverthread = socialThread;
		if (isBypassDisabled && receiverthread != null) {
			receiverthread.paused = true;
		}
	}

	/**
	 * Synchronized, so concurrent callers update quietState, adaptCounter and the queue one at a
	 * time. A packet is dropped if it is too short, if its padding length is inconsistent, if it
	 * is over 1500 bytes, if its random-length block does not fit, or if its sequence number is
	 * not judged unique.
	 */
	public final synchronized void handleIncomingPacket(DatagramPacket pkt) {
		if (SIPProvider.debugEnabled) {
		} else {
		}
		// Each extension code selects one in-place decoder that rewrites the datagram buffer and
		// shrinks its length; a code that matches no branch leaves the packet as received.
		boolean isEncodeExtensionEnabled = !SettingsHolder.getInstance().mediaEncodeExtension.isEmpty();
		if (isEncodeExtensionEnabled) {
			if (SettingsHolder.getInstance().mediaEncodeExtension.toString().equals("112") || SettingsHolder.getInstance().mediaEncodeExtension.toString().equals("113")) {
        // Codes 112 and 113 share MessageCodec.parseMessage, which takes no offset.
        pkt.setLength(MessageCodec.parseMessage(pkt.getLength(),	pkt.getData()));
      } else if (SettingsHolder.getInstance().mediaEncodeExtension.toString().equals("114")) {
        pkt.setLength(mediaEncoder.decode(pkt.getOffset(), pkt.getLength(),	pkt.getData()));
      } else if (SettingsHolder.getInstance().mediaEncodeExtension.toString().equals("115")) {
        pkt.setLength(PacketXorCodec.decode(pkt.getOffset(), pkt.getLength(), pkt.getData()));
      } else if (SettingsHolder.getInstance().mediaEncodeExtension.toString().equals("117")) {
        pkt.setLength(com.bumptech.glide.h_2.l(pkt.getOffset(), pkt.getLength(), pkt.getData()));
      } else if (SettingsHolder.getInstance().mediaEncodeExtension.toString().equals("118")) {
        // Shifts the buffer left by 52 bytes to drop a fixed prefix, so a 200-byte datagram
        // becomes 148 bytes.
        byte[] raw = pkt.getData(); int off = pkt.getOffset(); int len = pkt.getLength(); for (int idx = off; idx < off+len-52; idx++) raw[idx] = raw[idx+52]; pkt.setLength(len-52);
      } else if (SettingsHolder.getInstance().mediaEncodeExtension.toString().equals("119")) {
        pkt.setLength(sipProvider.mediaCodec119.decode(pkt.getOffset(), pkt.getLength(),	pkt.getData()));
      } else if (SettingsHolder.getInstance().mediaEncodeExtension.toString().equals("120")) {
        byte[] raw = pkt.getData(); int off = pkt.getOffset(); int len = pkt.getLength(); for (int idx = off; idx < off+len-16; idx++) raw[idx] = raw[idx+16]; pkt.setLength(len-16);
      } else if (SettingsHolder.getInstance().mediaEncodeExtension.toString().equals("121")) {
        pkt.setLength(sipProvider.mediaCodec121.removeFrameHeader(pkt.getOffset(), pkt.getLength(), pkt.getData()));
      } else if (SettingsHolder.getInstance().mediaEncodeExtension.toString().equals("122")) {
        byte[] raw = pkt.getData(); int off = pkt.getOffset(); int len = pkt.getLength(); for (int idx = off; idx < off+len-30; idx++) raw[idx] = raw[idx+30]; pkt.setLength(len-30);
      } else if (SettingsHolder.getInstance().mediaEncodeExtension.toString().equals("123")) {
        pkt.setLength(sipProvider.mediaCodec123.decode(pkt.getOffset(), pkt.getLength(),	pkt.getData()));
      } else if (SettingsHolder.getInstance().mediaEncodeExtension.toString().equals("124")) {
        pkt.setLength(sipProvider.mediaCodec124.decode(pkt.getOffset(), pkt.getLength(),	pkt.getData()));
      } else if (SettingsHolder.getInstance().mediaEncodeExtension.toString().equals("125")) {
        // Each output byte is the byte 57 positions later minus one, and the length shrinks by 58,
        // so 100 bytes become 42, the first of which came from index 57.
        byte[] raw = pkt.getData(); int off = pkt.getOffset(); int len = pkt.getLength(); for (int idx = off; idx < off+len-58; idx++) raw[idx] = (byte) (raw[idx+57]-1); pkt.setLength(len-58);
      } else if (SettingsHolder.getInstance().mediaEncodeExtension.toString().equals("126")) {
        // System.arraycopy copies overlapping ranges as if through a temporary buffer, so shifting
        // within one array gives the right bytes.
        byte[] raw = pkt.getData(); int off = pkt.getOffset(); int len = pkt.getLength(); int newLen = len - 18; System.arraycopy(raw, off + 18, raw, off, newLen); pkt.setLength(newLen);
      } else if (SettingsHolder.getInstance().mediaEncodeExtension.toString().equals("127")) {
        // The int at offset+8 is read into mediaCodec127 before the 21-byte shift overwrites it.
        byte[] raw = pkt.getData(); int off = pkt.getOffset(); int len = pkt.getLength(); sipProvider.mediaCodec127.a = ByteUtils.readInt(off + 8, raw);
        int newLen = len - 21; System.arraycopy(raw, off + 21, raw, off, newLen); pkt.setLength(newLen);
      } else if (SettingsHolder.getInstance().mediaEncodeExtension.toString().equals("128")) {
        byte[] raw = pkt.getData(); int off = pkt.getOffset(); int len = pkt.getLength(); for (int idx = off; idx < off+len-10; idx++) raw[idx] = raw[idx+10]; pkt.setLength(len-10);
      } else if (SettingsHolder.getInstance().mediaEncodeExtension.toString().equals("129")) {
        byte[] raw = pkt.getData(); int off = pkt.getOffset(); int len = pkt.getLength(); int newLen = len - 36; System.arraycopy(raw, off + 36, raw, off, newLen); pkt.setLength(newLen);
      } else if (SettingsHolder.getInstance().mediaEncodeExtension.toString().equals("130")) {
        pkt.setLength(sipProvider.mediaCodec130.decode(pkt.getOffset(), pkt.getLength(),	pkt.getData()));
      } else if (SettingsHolder.getInstance().mediaEncodeExtension.toString().equals("131")) {
        // The header fields at offset+1 and offset+2 are captured before the 43-byte shift
        // overwrites them.
        byte[] raw = pkt.getData(); int off = pkt.getOffset(); int len = pkt.getLength(); PrefixedHeaderBuilder header = sipProvider.mediaCodec131; header.sequence = raw[off + 1]; header.identifier = ByteUtils.readShort(off + 2, raw);
			int newLen = len - 43; System.arraycopy(raw, off + 43, raw, off, newLen); pkt.setLength(newLen);
      } else if (SettingsHolder.getInstance().mediaEncodeExtension.toString().equals("132")) {
        pkt.setLength(sipProvider.mediaCodec132.decode(pkt.getOffset(), pkt.getLength(),	pkt.getData()));
      } else if (SettingsHolder.getInstance().mediaEncodeExtension.toString().equals("133")) {
        pkt.setLength(sipProvider.mediaCodec133.decode(pkt.getOffset(), pkt.getLength(),	pkt.getData()));
      } else if (SettingsHolder.getInstance().mediaEncodeExtension.toString().equals("134")) {
        // extension 134 leaves the payload as it is
        pkt.setLength(pkt.getLength());
			}
		}

		int recvPktLength = pkt.getLength();
		// Ten spare bytes past the decoded length leave room for the byte that the
		// one-byte-sequence step appends.
		AudioPacket recvPkt = new AudioPacket(recvPktLength + 2 * 5);

		// A second unwrap runs only when an extension is set and the provider's mediaEncodeIndex
		// is non-negative; codes starting with 5 copy the datagram unchanged.
		if (!SettingsHolder.getInstance().mediaEncodeExtension.isEmpty() && sipProvider.mediaEncodeIndex >= 0) {
			boolean isEncodeExtensionEnabledStep3 = !SettingsHolder.getInstance().mediaEncodeExtension.toString().startsWith("5");
			
			if (isEncodeExtensionEnabledStep3) {
				// bytes 2-3 hold the length of the padding that trails the payload
				if (pkt.getLength() < 4) {
					return;
				}
				// Example: length 100 with bytes 2-3 equal to 0x00 0x0A gives padding 10, so bytes
				// 4 to 89 (86 bytes) are copied to the start of recvPkt.
				int xorKey0 = pkt.getData()[2] & 0xFF;
				int xorKey1 = pkt.getData()[3] & 0xFF;
				int header2Bytes = xorKey0 << 8 | xorKey1;
				// Padding longer than the data after the 4-byte prefix would make the copy length
				// negative, so such a packet is dropped.
				if (header2Bytes > pkt.getLength() - 4) {
					return;
				}
				
				System.arraycopy(pkt.getData(), 4, recvPkt.data, 0,
						pkt.getLength() - 4 - header2Bytes);
				recvPktLength = pkt.getLength() - 4 - header2Bytes;
			} else {

				System.arraycopy(pkt.getData(), 0, recvPkt.data, 0,
						pkt.getLength());
			}
		} else {
			System.arraycopy(pkt.getData(), 0, recvPkt.data, 0, pkt.getLength());
		}
		
		// Marks the provider once a packet arrives from any listed bypass server, and after
		// bypassServerMatched becomes 1 the address scan is skipped. This runs before the size
		// check, so an oversized packet can still set the flag.
		if (bypassActive && !SettingsHolder.getInstance().mediaEncodeExtension.isEmpty() && 
				!SettingsHolder.getInstance().mediaEncodeExtension.toString().startsWith("5") && sipProvider.bypassServerMatched == 0) {
			for (int i = 0; i < SIPProvider.bypassServerAddresses.size(); i++) {
				if (pkt.getSocketAddress().equals(SIPProvider.bypassServerAddresses.get(i))) {
					sipProvider.bypassServerMatched = 1;
					break;
				}
			}
		}
		
		// After unwrapping, payloads over 1500 bytes are discarded.
		if (recvPktLength > 1500) {
			return;
		}

		// in byte-saver mode the sequence number trails the payload, else it is in the RTP header
		int sequenceNumber = 0;
		if (byteSaverEnabled) {
			if (duplicateOutgoing != 0) {
				// strip the duplicate marker 0xFF, 0xFE, 0xFD, ... from the end
				if ((recvPkt.data[recvPktLength - 1] & 0xFF) == 0xFF) {
					int markerIdx = recvPktLength - 2;
					if ((recvPkt.data[markerIdx] & 0xFF) == 0xFE) {
						int incCounter = 1;
						// Example: a tail 0xFC 0xFD 0xFE 0xFF, with no 0xFB before it, stops
						// incCounter at 3 and leaves recvPktLength four bytes shorter; without
						// 0xFF then 0xFE at the end, the length is unchanged.
						while ((recvPkt.data[markerIdx - incCounter] & 0xFF) == 0xFE - incCounter) {
							incCounter++;
						}
						recvPktLength = markerIdx - incCounter + 1;
					}
				}
			}

			// Byte 0 is the key and is left as it is; each later byte is XORed with it, so key
			// 0x5A turns 0x5B into 0x01.
			if (xorRtpEnabled != 0) {
				for (int i = 1; i < recvPktLength; i++) {
					recvPkt.data[i] = (byte) (recvPkt.data[i] ^ recvPkt.data[0]);
				}
			}

			// This block works on the datagram buffer itself, not on recvPkt. Bytes from
			// rtpHeaderLength+2 on are XORed in place with the byte at rtpHeaderLength, and the
			// next two bytes give a trailing pad length. The data after the 4-byte block is then
			// copied into recvPkt at rtpHeaderLength, which keeps the header already there.
			if (SettingsHolder.getInstance().dialerMaxRandomLength > 0
					&& SettingsHolder.getInstance().dialerMaxRandomLength - SettingsHolder.getInstance().dialerMinRandomLength > 0 &&
							(SettingsHolder.getInstance().useFixedPortMedia != 1 || SettingsHolder.getInstance().randomOutgoingPacket)) {
				// The packet needs a non-negative header length and room for the 4-byte block, and
				// later its pad must fit; otherwise it is dropped.
				if (rtpHeaderLength < 0 || pkt.getLength() < rtpHeaderLength + 4) {
					return;
				}
				for (int i = rtpHeaderLength + 2; i < pkt.getLength(); i++) {
					pkt.getData()[i] = (byte) ((pkt.getData()[i] ^ pkt.getData()[rtpHeaderLength]) & 0xFF);
				}
				int first2Temp = ((pkt.getData()[rtpHeaderLength + 2] & 0xFF) << 8)
						| (pkt.getData()[rtpHeaderLength + 3] & 0xFF);
				if (first2Temp > pkt.getLength() - 4 - rtpHeaderLength) {
					return;
				}
				// Example: with rtpHeaderLength 12, datagram length 100 and pad 20, 64 bytes from
				// index 16 land at index 12, and recvPktLength becomes 76.
				System.arraycopy(pkt.getData(), rtpHeaderLength + 4 - 0, recvPkt.data, rtpHeaderLength - 0,
						pkt.getLength() - 4 - first2Temp - rtpHeaderLength);
				recvPktLength = pkt.getLength() - 4 - first2Temp;

			}

			// Only the low sequence byte arrives, so a high byte built from adaptCounter is
			// appended for the 16-bit read below. After the update, that byte equals adaptCounter
			// when the low byte is 0–20, and adaptCounter−1 otherwise. Example with adaptCounter
			// 5: low 10 gives 1290; low 30 then raises adaptCounter to 6 and gives 1310; low 200
			// gives 1480; low 5 gives 6×256+5 = 1541.
			if (oneByteSequence != 0) {
				int b2ndTemp = recvPkt.data[recvPktLength - 1];
				int counter = adaptCounter;

				if ((b2ndTemp & 0xFF) <= 20) {
					counter++;
					quietState = true;
				} else if ((b2ndTemp & 0xFF) <= 50 && quietState == true) {
					counter++;
					adaptCounter = counter;
					quietState = false;
				}
				counter--;
				recvPkt.data[recvPktLength] = (byte) (counter & 0xFF);
				recvPktLength++;
			}

			// The last byte is the high half and the one before it the low half, so a tail 0x10
			// 0x02 gives 0x0210 = 528.
			int b1stTemp = recvPkt.data[recvPktLength - 1];
			b1stTemp = ((b1stTemp & 0xFF) << 8) | (recvPkt.data[recvPktLength - 2] & 0xFF);
			sequenceNumber = b1stTemp;
		} else {
			// Big-endian read of bytes 2-3: 0x01 0x2C gives 300.
			int b1stTemp = recvPkt.data[2];
			b1stTemp = ((b1stTemp & 0xFF) << 8) | (recvPkt.data[3] & 0xFF);
			sequenceNumber = b1stTemp;
		}
		
		// Packets for which isUniqueSequence returns false are dropped without being queued.
		if (audioHandler.jitterQueue.isUniqueSequence(sequenceNumber)) {
			int topLen = recvPktLength;
			int startIdx = rtpHeaderLength;
			// The payload starts right after the rtpHeaderLength-byte header and runs to the
			// current end.
			int packetLen = topLen - startIdx;

			int packetType = 0;
			int padVal;
			if (byteSaverEnabled) {
				if (SIPProvider.debugEnabled) {
				} else {
				}
				// The two trailing sequence bytes are excluded from the payload, and type stays 0.
				packetLen -= 2;
			} else {
				packetType = 12;
				padVal = recvPkt.data[startIdx];
				// When bit 0x20 of the byte at startIdx is set, the last payload byte counts
				// trailing bytes to drop, so length 172 ending in 4 becomes 168.
				if ((padVal & 0x20) <= 0) {
				} else {
					padVal = recvPkt.data[startIdx + packetLen - 1];
					packetLen -= padVal & 0xFF;
				}
			}
			recvPkt.type = packetType;
			// offset receives the payload length, and start receives its first index in data.
			recvPkt.offset = packetLen;
			recvPkt.start = startIdx;
			recvPkt.sequence = sequenceNumber;

			// An enqueue failure is printed, and the packet is lost.
			try {
				audioHandler.jitterQueue.enqueue(recvPkt);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Re-reads the settings that the constructor copied, then resets the jitter queue and readPos
	 * so playback restarts from an empty state.
	 */
	public final void restartPlayback() {
		if (SIPProvider.debugEnabled) {
		} else {
		}
		byteSaverEnabled = SettingsHolder.getInstance().byteSaver > 0;
		xorRtpEnabled = SettingsHolder.getInstance().useXorRTP;
		duplicateOutgoing = SettingsHolder.getInstance().duplicateOutgoingPacket;
		oneByteSequence = SettingsHolder.getInstance().useOneByteSequence;
		rtpHeaderLength = SettingsHolder.getInstance().getRtpHeaderLength();
		int randomHeaderLen = SettingsHolder.getInstance().jitterBufferLength;

		audioHandler.jitterQueue.reset();
		AudioPlaybackThread player = audioHandler;
		AudioManager audioManager = player.audioManager;
		player.readPos = 0;
		AudioTrack track = player.audioTrack;
		// A missing or uninitialized track is replaced by an 8 kHz, mono, 16-bit voice-call stream
		// with twice the minimum buffer size.
		if (track == null || track.getState() == AudioTrack.STATE_UNINITIALIZED) {
			player.audioTrack = new AudioTrack(AudioManager.STREAM_VOICE_CALL, 8000, AudioFormat.CHANNEL_OUT_MONO,
					AudioFormat.ENCODING_PCM_16BIT,
					AudioTrack.getMinBufferSize(8000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT) * 2,
					AudioTrack.MODE_STREAM);
		}
		AudioTrack playTrack = player.audioTrack;
		if (playTrack != null) {
			// Flushing before play drops any samples left over from before a pause.
			playTrack.flush();
			player.audioTrack.play();
			// ringback tone samples
			byte[] ringback;
			try {
				// The asset is read into an array sized by available(), and that size is also
				// stored in writePos; if opening or reading fails, pendingData becomes null.
				InputStream stream = player.sipProvider.appContext.getAssets().open("rbt.g729");
				ringback = new byte[player.writePos = stream.available()];
				stream.read(ringback);
			} catch (IOException e) {
				e.printStackTrace();
				ringback = null;
			}
			player.pendingData = ringback;
			if (audioManager != null) {
				// The current mode is saved so pauseAudio can restore it; the switch to
				// MODE_IN_COMMUNICATION is skipped while CallAlertState.ringing is set.
				player.savedAudioMode = audioManager.getMode();
				AppLog.logger.debug("tester testing here first  %s", new Object[] {player.savedAudioMode});
				if (!CallAlertState.ringing) {
					audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
				}
			}
		}
		// A live receiver is just given the provider's current media socket; otherwise a new one
		// is started with that socket.
		if (SettingsHolder.getInstance().enableSocialBypass != 1 || bypassActive) {
			if (socialThread != null && socialThread.isAlive()) {
				socialThread.replaceSocket(sipProvider.mediaSocket); // swap socket
			} else {
				socialThread = new ReceiverThread(sipProvider, audioHandler, this, sipProvider.mediaSocket);
				socialThread.start();
				socialThread.replaceSocket(sipProvider.mediaSocket); // swap socket
			}
		}
	}
}
