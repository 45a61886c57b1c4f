/*
 * Byte and text stream helpers. The three save overloads write a byte array, the rest of an
 * InputStream, or a bitmap as PNG to a file. readStream pulls a whole stream into memory, and
 * readLine reads one text line from a PushbackInputStream. The methods share no state and can be
 * called in any order.
 */
package com.meldezo.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

public class StreamUtil {
	/**
	 * 保存数据到文件
	 *
	 * @param file
	 * @param data
	 * @throws Exception
	 */
	public static void save(File file, byte[] data) throws Exception {
		FileOutputStream outStream = new FileOutputStream(file);
		try {
			outStream.write(data);
		} finally {
			outStream.close();
		}
	}

	/**
	 * Copies in 1 KB chunks until read returns -1. It then closes the file and, through the inner
	 * finally, closes the input stream even if closing the file throws; the caller must not use
	 * inputStream afterwards.
	 */
	public static void save(File file, InputStream inputStream) throws Exception {
		FileOutputStream outStream = new FileOutputStream(file);
		int hasRead = 0;
		byte[] buffer = new byte[1024];
		try {
			while ((hasRead = inputStream.read(buffer)) > 0) {
				outStream.write(buffer, 0, hasRead);
			}
		} finally {
			try {
				outStream.close();
			} finally {
				inputStream.close();
			}
		}
	}

	/**
	 * 保存数据到文件
	 *
	 * @param file
	 * @param bitmap
	 * @throws Exception
	 */
	public static void save(File file, Bitmap bitmap) throws Exception {
		FileOutputStream outStream = new FileOutputStream(file);
		// PNG is lossless, so Android ignores the quality argument 0 and stores the image at full
		// quality.
		bitmap.compress(Bitmap.CompressFormat.PNG, 0, outStream);
		outStream.flush();
		outStream.close();
	}

	/**
	 * 读取一行，行尾可为\n、\r或\r\n；流已结束且未读到字符时返回null
	 *
	 * @param in
	 * @return
	 * @throws IOException
	 */
	public static String readLine(PushbackInputStream in) throws IOException {
		// Each byte read becomes one char by direct cast, with no charset decoding.
		char[] buf = new char[128];
		int room = buf.length;
		int offset = 0;
		int c;
		loop: while (true) {
			switch (c = in.read()) {
			case -1:
			case '\n':
				break loop;
			// After \r, one more byte is read. If it is neither \n nor end of stream, it is pushed
			// back so the next call sees it; this needs a pushback buffer of at least one byte.
			case '\r':
				int c2 = in.read();
				if ((c2 != '\n') && (c2 != -1)) {
					in.unread(c2);
				}
				break loop;
			default:
				// Growth trace: room starts at 128. The 129th char drives room to -1 with offset
				// 128, so buf grows to 256 and room becomes 127; the -1 reserves the slot filled
				// just below.
				if (--room < 0) {
					char[] lineBuffer = buf;
					buf = new char[offset + 128];
					room = buf.length - offset - 1;
					System.arraycopy(lineBuffer, 0, buf, 0, offset);
				}
				buf[offset++] = (char) c;
				break;
			}
		}
		// Only end of stream with no chars read gives null; an empty line ending in \n gives the
		// empty string.
		if ((c == -1) && (offset == 0)) {
			return null;
		}
		return String.copyValueOf(buf, 0, offset);
	}

	/**
	 * 从流中读出数据
	 *
	 * @param inStream
	 * @return
	 * @throws Exception
	 */
	public static byte[] readStream(InputStream inStream) throws Exception {
		// The whole stream is buffered in memory, and inStream is closed before the bytes are
		// returned.
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		int hasRead = 0;
		byte[] buffer = new byte[1024];
		while ((hasRead = inStream.read(buffer)) > 0) {
			outStream.write(buffer, 0, hasRead);
		}
		outStream.close();
		inStream.close();
		return outStream.toByteArray();
	}
}
