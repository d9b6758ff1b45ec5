/*
 * Creates one SHA-1 MessageDigest when the class loads and shares it with all callers through a
 * static field. The field stays null if SHA-1 is unavailable.
 */
package com.elvalio.itelmobiledialer.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Holds a shared SHA-1 digest instance.
 */
public abstract class Sha1Digest {

	public static MessageDigest sha1Digest;
	
	static {
		try {
			sha1Digest = MessageDigest.getInstance("SHA-1");
		} catch (NoSuchAlgorithmException e) {
		}
	}
	
}
