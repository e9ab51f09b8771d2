package app.aztec.token;

import com.google.zxing.aztec.encoder.HighLevelEncoder;

/**
 * Immutable step in the search for the shortest encoding. Each method returns a new state, and its
 * token chain only grows by appending to the previous one.
 */
public final class EncoderState {

	public static final EncoderState INITIAL = new EncoderState(Token.EMPTY, 0, 0, 0);

	public final Token token;
	public final int   mode;             // Mode in which the next code words will be appended
	public final int   binaryShiftCount; // the number of bytes of the latest binary shift
	public final int   bitCount;

	public EncoderState(Token token, int mode, int binaryBytes, int bitCount) {
		this.token = token;
		this.mode = mode;
		this.binaryShiftCount = binaryBytes;
		this.bitCount = bitCount;
	}

	/**
	 * Adds one byte at input position pos to the current binary shift run. If no run is open, this
	 * opens a new one.
	 */
	public EncoderState addByte(int pos) {
		EncoderState result;

		Token token = this.token;
		int mode = this.mode;
		int bitCount = this.bitCount;

		// from modes 2 and 4, latch to mode 0 before the binary shift
		if (mode == 4 || mode == 2) {
			int latch = HighLevelEncoder.LATCH_TABLE[mode][0];
			final var latchBits = (latch >> 16);
			token = new SimpleToken(token, latch & 0xFFFF, latchBits);
			mode = 0;
			bitCount += latchBits;
		}
		int binaryShiftCount = this.binaryShiftCount;
		// Example: starting from 0, three bytes cost 18 + 8 + 8 = 34 bits.
		int deltaBitCount    = binaryShiftCount == 0 || binaryShiftCount == 31 ? 18 // a new binary shift header is needed
				: binaryShiftCount == 62 ? 9 // the length grows past 62 and needs the longer count
						: 8;                 // one more byte in the current binary shift
		binaryShiftCount++;

		result = new EncoderState(token, mode, binaryShiftCount,
				bitCount + deltaBitCount);
		// A run that reaches 2078 bytes is closed here, so the next byte starts a fresh header.
		if (binaryShiftCount == 2078) {
			result = result.endBinaryShift(pos + 1);
		}
		return result;
	}

	/**
	 * Compares costs after paying the latch into the other state's mode and 10 bits to close a
	 * binary shift. A tie counts as better.
	 */
	public boolean isBetterThan(EncoderState other) {
		var mySize = bitCount + (HighLevelEncoder.LATCH_TABLE[mode][other.mode] >> 16);
		if (other.binaryShiftCount > 0 && (binaryShiftCount == 0 || binaryShiftCount > other.binaryShiftCount)) {
			mySize += 10; // ends binary shift
		}

		return mySize <= other.bitCount;
	}

	public EncoderState endBinaryShift(int pos) {
		if (binaryShiftCount == 0) {
			return this;
		}
		// The run ends just before pos. Example: pos 10 with 3 bytes gives start 7.
		Token token = new BinaryShiftToken(this.token, pos - this.binaryShiftCount, this.binaryShiftCount);
		return new EncoderState(token, mode, 0, bitCount);
	}

	// create a new state latched to modeTo with the value appended and binaryShiftCount=0
	public EncoderState latchTo(int modeTo, int bitsOriginal) {
		Token token = this.token;
		int bitCount = this.bitCount;


		if (modeTo != mode) {
			int latch = HighLevelEncoder.LATCH_TABLE[mode][modeTo];
			final var latchBits = latch >> 16;
			token = new SimpleToken(token, latch & 0xFFFF, latchBits);
			bitCount += latchBits;

		}

		// Mode 2 writes 4-bit code words and every other mode writes 5-bit ones.
		var valueBits = modeTo == 2 ? 4 : 5;
		token = new SimpleToken(token, bitsOriginal, valueBits);

		return new EncoderState(token, modeTo, 0,
				bitCount + valueBits);
	}

	// create a new state that shifts to mode for one value and stays in the current mode
	public EncoderState shiftTo(int mode, int bitsOriginal) {
		Token token = this.token;

		// The shift code takes the width of the current mode, while the shifted value always takes
		// 5 bits.
		int shiftBits = this.mode == 2 ? 4 : 5;

		int shift = HighLevelEncoder.SHIFT_TABLE[this.mode][mode];
		token = new SimpleToken(token, shift, shiftBits);
		token = new SimpleToken(token, bitsOriginal, 5);

		return new EncoderState(token, this.mode, 0,
				bitCount + shiftBits + 5);
	}

	@Override
	public String toString() {
		return String.format("%s bits=%d bytes=%d", HighLevelEncoder.MODE_NAMES[mode], bitCount, binaryShiftCount);
	}
}
