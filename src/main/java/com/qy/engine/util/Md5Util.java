/*
 * Computes MD5 hashes as 32-character hex strings. MD5 hashes a string's bytes into lowercase hex,
 * and getFileMD5 hashes a file's content into uppercase hex. Both return null when hashing fails.
 */
package com.qy.engine.util;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class Md5Util {

	/**
	 * 获取md5值
	 */
	public static final String MD5(final String text){
		final char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8','9', 'a', 'b', 'c', 'd', 'e', 'f' };
		try{
			// getBytes uses the platform default charset, so the hash of non-ASCII text depends on
			// that charset.
			final byte[] strTemp = text.getBytes();
			final MessageDigest mdTemp = MessageDigest.getInstance("MD5");
			mdTemp.update(strTemp);
			final byte[] md = mdTemp.digest();
			final char str[] = new char[16 * 2];
			int k = 0;
			for (int ii = 0; ii < 16; ii++){
				final byte byte0 = md[ii];
				// The high nibble is written before the low nibble, so the byte 0x3c becomes "3c".
				// The & 0xf keeps four bits even when >>> has widened a negative byte.
				str[k++] = hexDigits[byte0 >>> 4 & 0xf];
				str[k++] = hexDigits[byte0 & 0xf];
			}
			return new String(str);
		}catch (final Exception e){
			return null;
		}
	}
	
	/**
	 * 获得文件md5值
	 */
	public static  String getFileMD5(File file) {
		// Directories and missing paths return null without opening anything.
		if (!file.isFile())
			return null;

		MessageDigest digest = null;
		FileInputStream in = null;
		byte buffer[] = new byte[1024];
		int len;
		try {
			digest = MessageDigest.getInstance("MD5");
			in = new FileInputStream(file);
			// The file is read in 1024-byte chunks, so large files are hashed without loading them
			// whole.
			while ((len = in.read(buffer, 0, 1024)) != -1) {
				digest.update(buffer, 0, len);
			}
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		// BigInteger drops leading zeros, so the loop pads back to 32 characters. For example, a
		// digest starting with 0x0a prints 31 digits and gets one "0" prepended.
		BigInteger bigInt = new BigInteger(1, digest.digest());
		String md5 = bigInt.toString(16);
		int length = md5.length();
		for (int i = length; i < 32; i++) {
			md5 = "0" + md5;
		}
		return md5.toUpperCase();
	}
}
