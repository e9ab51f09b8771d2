/*
 * Finds the position of a string in an array by equals, answering -1 for a null argument or a
 * missing value.
 */
package com.selvirel;

/**
 * Small helpers shared by the pill finder.
 */
public class Util {

    /**
     * Index of value in array, or -1 when value is null or absent (a single-choice list then has
     * no item checked).
     */
    public static int findArrayIndex(String value, String[] array) {
        if (value == null || array == null) {
            return -1;
        }
        for (int i = 0; i < array.length; i++) {
            // Calling equals on value means null entries in the array are skipped without error.
            // When an entry repeats, the first index wins.
            if (value.equals(array[i])) {
                return i;
            }
        }
        return -1;
    }
}
