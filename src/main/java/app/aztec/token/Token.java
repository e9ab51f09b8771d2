package app.aztec.token;

import com.google.zxing.common.BitArray;

/**
 * Token, the container of the actual codewords.
 */
public abstract class Token {

	/**
	 * Zero-width head of every chain. Tokens link backwards through previous.
	 */
	public static final SimpleToken EMPTY = new SimpleToken(null, 0, 0);

	public final Token previous;

	/**
	 * @param previous token
	 */
	public Token(Token previous) {
		this.previous = previous;
	}

	public abstract void appendTo(BitArray bitArray, byte[] text);
}
