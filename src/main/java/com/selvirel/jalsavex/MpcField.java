package com.selvirel.jalsavex;

/**
 * The fields of a pill record's "mpc" object (its look), one row each on the detail screen.
 */
public enum MpcField {
    IMPRINT, COLOR, SHAPE, SCORE, SIZE, IMPRINT_COLOR, IMPRINT_TYPE, SYMBOL
}
