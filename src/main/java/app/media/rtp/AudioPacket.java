/*
 * Fixed-size buffer for one received audio packet, with payload position, type and sequence
 * fields.
 */
package app.media.rtp;

public final class AudioPacket {
	public final byte[] data;
	public int offset = 0;
	public int type = 0;
	public int start = 0;
	public int sequence = -1;

	public AudioPacket(int dataSize) {
		this.data = new byte[dataSize];
	}
}
