// Stand-in for zxing's aztec HighLevelEncoder (zxing core, whose tables are package-private; the build leaves the
// jar's class out): the mode tables only, with zxing's values.
package com.google.zxing.aztec.encoder;

/**
 * Tables only; zxing's class also encodes.
 */
public final class HighLevelEncoder {

    public static final String[] MODE_NAMES = {"UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT"};

    // [from][to]: bit count in the high 16 bits, code value in the low 16 bits
    public static final int[][] LATCH_TABLE = {
            {0, 327708, 327710, 327709, 656318},
            {590318, 0, 327710, 327709, 656318},
            {262158, 590300, 0, 590301, 932798},
            {327709, 327708, 656318, 0, 327710},
            {327711, 656380, 656382, 656381, 0},
    };

    // [from][to]: shift code, -1 where no shift exists
    public static final int[][] SHIFT_TABLE = {
            {-1, -1, -1, -1, 0, -1},
            {28, -1, -1, -1, 0, -1},
            {15, -1, -1, -1, 0, -1},
            {-1, -1, -1, -1, 0, -1},
            {-1, -1, -1, -1, -1, -1},
            {-1, -1, -1, -1, -1, -1},
    };

    private HighLevelEncoder() {
    }
}
