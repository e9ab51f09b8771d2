package app.aztec.token;

import com.google.zxing.common.BitArray;

/**
 * Simple token. It holds a value and the number of bits it is written with.
 */
public final class SimpleToken extends Token {

	// For normal words, indicates value and bit length of token
	public final short value;
	public final short bitWidth;

	public SimpleToken(Token previous, int value, int bitWidth) {
		super(previous);
		this.value = (short) value;
		this.bitWidth = (short) bitWidth;
	}

	@Override public final String toString() {
		// A bit above the width keeps leading zeros, and substring(1) then drops it. Example:
		// value 3, width 5 gives 100011, printed as <00011>.
		int value = this.value & ((1 << bitWidth) - 1);
		value |= 1 << bitWidth;
		value |= 1 << this.bitWidth;
		return '<' + Integer.toBinaryString(value).substring(1) + '>';
	}

	@Override public final void appendTo(BitArray bitArray, byte[] text) {
		bitArray.appendBits(value, bitWidth);
	}
}
