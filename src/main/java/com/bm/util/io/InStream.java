package com.bm.util.io;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

/**
 * Reads the data the native game writes: java.io's big-endian data format over a byte array.
 */
public class InStream extends DataInputStream {
	public InStream(byte[] data) {
		super(new ByteArrayInputStream(data));
	}
}
