/*
 * Encrypts strings to Base64 text and decrypts them back with DES in ECB mode with PKCS5 padding
 * and one fixed key. Text is read and written as UTF-8 on both sides.
 */
package com.zalrorix.framework.descode;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES加解密，密文以Base64保存
 */
public class DESCoder {
	private static final byte[] KEY = "portal62".getBytes();

	/**
	 * Each call builds a fresh cipher, so concurrent calls share no cipher state.
	 */
	private static Cipher cipher(int mode) throws Exception {
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(KEY)));
		return cipher;
	}

	public static String encrypt(String data) throws Exception {
		// Padding rounds up to 8-byte blocks. For example, 5 input bytes give 8 cipher bytes,
		// which become 12 Base64 characters with no line breaks.
		return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
	}

	public static String decrypt(String data) throws Exception {
		return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(data, Base64.NO_WRAP)), "UTF-8");
	}
}
