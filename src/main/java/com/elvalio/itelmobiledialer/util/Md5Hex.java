/*
 * Hashes a byte range with one shared MD5 digest and writes the 32 lowercase hex characters into a
 * second buffer. The method is synchronized because the shared digest holds state between reset
 * and digest.
 */
package com.elvalio.itelmobiledialer.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Appends the hex MD5 digest of one byte range to another.
 */
public abstract class Md5Hex {

	public static MessageDigest md5Digest;
	static {
		try {
			// If MD5 is unavailable, the exception is swallowed and md5Digest stays null.
			md5Digest = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
		}
	}

	public static final byte HEX_DIGITS[] = { '0', '1', '2', '3', '4', '5',
			'6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	/**
	 * buffer.arr needs 32 free bytes after offset plus length. Writing starts there, and length
	 * grows by 32.
	 */
	public static synchronized void digestHexInto(ByteArray buffer, ByteArray part) {

		MessageDigest digest = md5Digest;
		digest.reset();
		digest.update(part.arr, part.offset, part.length);
		byte[] digestData = digest.digest();
		int target = buffer.offset + buffer.length;
		for (int i = 0; i < digestData.length; i++) {
			// temp is sign-extended for bytes above 0x7f, but the 0xf mask keeps one nibble each
			// time; for example, byte 0xAB writes 'a' then 'b'.
			int temp = digestData[i];

			buffer.arr[target + (i << 1)] = HEX_DIGITS[((temp) >>> 4) & 0xf];
			buffer.arr[target + (i << 1) + 1] = HEX_DIGITS[temp & 0xf];
		}
		buffer.length += digestData.length << 1;

	}

}
