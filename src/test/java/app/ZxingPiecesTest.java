/*
 * Exercises the program's own Aztec encoder state and tokens, a Data Matrix BitMatrixParser, and
 * ModulusPoly arithmetic over ZXing's PDF417 ModulusGF, plus ModulusPoly's file lock, all under
 * Robolectric. The bits helper replays a state's token chain to check that its bitCount matches
 * what is really written.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import app.aztec.token.BinaryShiftToken;
import app.aztec.token.EncoderState;
import app.aztec.token.SimpleToken;
import app.aztec.token.Token;
import app.datamatrix.BitMatrixParser;
import app.fid.installations.ModulusPoly;

import com.google.zxing.FormatException;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.decoder.ec.ModulusGF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.channels.FileLock;
import java.util.ArrayDeque;

@RunWith(RobolectricTestRunner.class)
public class ZxingPiecesTest {

    /**
     * Follows the previous links from the last token back to the first, pushing each onto a stack,
     * so the loop below writes tokens oldest first. The result is the bit length of the whole
     * encoding.
     */
    private static int bits(EncoderState state, byte[] text) {
        ArrayDeque<Token> chain = new ArrayDeque<>();
        for (Token t = state.token; t != null; t = t.previous) {
            chain.push(t);
        }
        BitArray out = new BitArray();
        for (Token t : chain) {
            t.appendTo(out, text);
        }
        return out.getSize();
    }

    @Test
    public void aztecTokensAndEncoderState() {
        // A SimpleToken prints its value in its bit count, here 3 in 5 bits. A BinaryShiftToken
        // prints its first and last byte index, 5 to 5 + 3 - 1 = 7.
        assertEquals("<00011>", new SimpleToken(Token.EMPTY, 3, 5).toString());
        assertEquals("<5::7>", new BinaryShiftToken(Token.EMPTY, 5, 3).toString());

        // three bytes in binary shift: 18 + 8 + 8 bits, written as header, length and the bytes
        EncoderState shifted = EncoderState.INITIAL.addByte(0).addByte(1).addByte(2);
        assertEquals(34, shifted.bitCount);
        assertEquals(3, shifted.binaryShiftCount);
        // Ending the shift replaces the run with one token for bytes 0 to 2 and resets the byte
        // count, while bitCount stays 34.
        EncoderState ended = shifted.endBinaryShift(3);
        assertEquals("<0::2>", ended.token.toString());
        assertEquals("UPPER bits=34 bytes=0", ended.toString());
        assertEquals(34, bits(ended, "abc".getBytes()));
        assertTrue(EncoderState.INITIAL.isBetterThan(shifted));
        assertFalse(shifted.isBetterThan(EncoderState.INITIAL));

        // latch UPPER to DIGIT (5 bits), then a 4-bit digit; a byte from DIGIT latches back to UPPER (4 bits) first
        EncoderState digit = EncoderState.INITIAL.latchTo(2, 5);
        assertEquals("<0101>", digit.token.toString());
        assertEquals(9, digit.bitCount);
        EncoderState back = digit.addByte(0);
        assertEquals(0, back.mode);
        // 9 bits so far, a 4-bit latch back to UPPER, then 18 for the first shifted byte; the mode
        // is back at 0.
        assertEquals(9 + 4 + 18, back.bitCount);
        assertEquals(back.bitCount, bits(back.endBinaryShift(1), new byte[]{'x'}));

        // LOWER shifts to UPPER for one value and stays LOWER
        EncoderState shift = EncoderState.INITIAL.latchTo(1, 2).shiftTo(0, 7);
        assertEquals(1, shift.mode);
        // Four 5-bit values make 20 bits: latch, 2, shift, 7. The token before 7 holds the shift
        // code 28.
        assertEquals(20, shift.bitCount);
        assertEquals(28, ((SimpleToken) shift.token.previous).value);
    }

    @Test
    public void bitMatrixParserCopiesTheDataRegionAndReadsCodewords() throws FormatException {
        // A 10 by 10 symbol with a one-module border keeps an 8 by 8 data region. set takes x then
        // y, so (4, 8) lands at data column 3, row 7.
        BitMatrix symbol = new BitMatrix(10, 10);
        symbol.set(1, 1); // data (row 0, col 0)
        symbol.set(3, 3); // data (row 2, col 2)
        symbol.set(4, 8); // data (row 7, col 3)
        symbol.set(0, 0); // border, dropped
        BitMatrixParser parser = new BitMatrixParser(symbol);
        assertEquals(8, parser.bits.getWidth());
        assertTrue(parser.bits.get(0, 0) && parser.bits.get(2, 2) && parser.bits.get(3, 7));
        assertEquals(3, countSet(parser.bits));

        // The codeword placed at row 2, column 2 of the 8 by 8 region reads as 0b10000001, 129.
        // Each module read is marked in visited, as (1, 1) shows.
        assertEquals(0b10000001, parser.readCodeword(2, 2, 8, 8));
        assertTrue(parser.visited.get(1, 1));
        // row -1 wraps to the bottom row, the column moves by 4 - ((8 + 4) & 7) = 0
        assertTrue(parser.readModule(-1, 3, 8, 8));
        assertTrue(parser.visited.get(3, 7));

        // The parser rejects 9 by 9 and 13 by 10 symbols with FormatException.
        assertThrows(FormatException.class, () -> new BitMatrixParser(new BitMatrix(9, 9)));
        assertThrows(FormatException.class, () -> new BitMatrixParser(new BitMatrix(13, 10)));
    }

    private static int countSet(BitMatrix m) {
        int n = 0;
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                n += m.get(x, y) ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void modulusPolyArithmeticAndFileLock() {
        ModulusGF field = new ModulusGF(929, 3);
        // Coefficients run highest degree first, and leading zeros are dropped. So {0, 0, 3, 1} is
        // 3x + 1 of degree 1, and coefficient 0 is the constant term, 1.
        ModulusPoly p = new ModulusPoly(field, new int[]{0, 0, 3, 1});
        assertEquals("3x + 1", p.toString());
        assertEquals(1, p.getDegree());
        assertEquals(1, p.getCoefficient(0));
        assertEquals("x^2 + 6x + 8", new ModulusPoly(field, new int[]{1, 2, 3}).add(new ModulusPoly(field, new int[]{4, 5})).toString());
        ModulusPoly product = new ModulusPoly(field, new int[]{1, 1}).multiply(new ModulusPoly(field, new int[]{1, 2}));
        assertEquals("x^2 + 3x + 2", product.toString());
        assertEquals(12, product.evaluate(2));
        assertEquals(6, product.evaluate(1));
        assertEquals(2, product.evaluate(0));
        // Sums wrap modulo 929: 928 + 5 = 933 leaves 4. Negating 1 gives 929 - 1 = 928.
        assertEquals(4, new ModulusPoly(field, new int[]{928}).add(new ModulusPoly(field, new int[]{5})).getCoefficient(0));
        assertEquals(928, new ModulusPoly(field, new int[]{1}).negate().getCoefficient(0));
        assertTrue(product.subtract(product).isZero());
        assertSame(field.for_, product.multiplyByScalar(0));
        assertEquals("3x + 6", new ModulusPoly(field, new int[]{1, 2}).multiplyByScalar(3).toString());
        assertThrows(IllegalArgumentException.class, () -> p.add(new ModulusPoly(new ModulusGF(7, 3), new int[]{1})));

        // The lock is taken on generatefid.lock in the app's files directory. Its data holds the
        // FileLock, which stays valid until release.
        ModulusPoly lock = ModulusPoly.acquireFileLock(RuntimeEnvironment.getApplication());
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "generatefid.lock").exists());
        assertTrue(((FileLock) lock.data).isValid());
        lock.release();
        assertFalse(((FileLock) lock.data).isValid());
    }
}
