package app.aztec.token;

import com.google.zxing.common.BitArray;

/**
 * Token for a run of bytes written in binary shift.
 */
public final class BinaryShiftToken extends Token {

	/**
	 * start and byteCount are narrowed to short, so both must fit in 16 signed bits.
	 */
	public final short start;
	public final short length;

	public BinaryShiftToken(Token previous, int start, int byteCount) {
		super(previous);
		this.start = (short) start;
		this.length = (short) byteCount;
	}

	@Override
	public final void appendTo(BitArray bitArray, byte[] text) {
		// Writes the header or headers, then each byte of text from start for length bytes.
		for (var i = 0; i < length; i++) {
			if (i == 0 || (i == 31 && length <= 62)) {
				// We need a header before the first character, and before
				// character 31 when the total byte code is <= 62
				bitArray.appendBits(31, 5); // BINARY_SHIFT
				if (length > 62) {
					bitArray.appendBits(length - 31, 16);
				} else if (i == 0) {
					// 1 <= length <= 62
					bitArray.appendBits(Math.min(length, 31), 5);
				} else {
					// 32 <= length <= 62
					bitArray.appendBits(length - 31, 5);
				}
			}
			bitArray.appendBits(text[start + i], 8);
		}
	}

	@Override
	public final String toString() {
		// Example: start 5 and length 3 print as <5::7>.
		return "<" + start + "::" + (start + length - 1) + '>';
	}
}
