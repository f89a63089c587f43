package com.sylanex.base.constants;

public interface ByteConstants
{
	/**
	 * The ASCII bytes of "REPLACE". The interface field is final, but the array elements can still
	 * be changed.
	 */
	byte[] data = { 'R', 'E', 'P', 'L', 'A', 'C', 'E' };

	/** No bytes: the empty string. */
	byte[] blank = {};
}
