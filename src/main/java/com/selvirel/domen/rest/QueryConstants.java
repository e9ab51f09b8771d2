/*
 * Holds the fixed value lists that the pill search dialogs offer. The dialogs send these values
 * without changing them.
 */
package com.selvirel.domen.rest;

/**
 * Values of the pill image search's filters, shown in the dialogs and sent as they are.
 */
public class QueryConstants {

    /**
     * Number of score segments of a tablet.
     */
    public static String[] scoring = {"1", "2", "3", "4"};

    /**
     * Nineteen shapes in alphabetical order, all uppercase, with a space or hyphen kept where the
     * value has one.
     */
    public static String[] shapes = {
            "BULLET", "CAPSULE", "CLOVER", "DIAMOND", "DOUBLE CIRCLE", "FREEFORM", "GEAR",
            "HEPTAGON", "HEXAGON", "OCTAGON", "OVAL", "PENTAGON", "RECTANGLE", "ROUND",
            "SEMI-CIRCLE", "SQUARE", "TEAR", "TRAPEZOID", "TRIANGLE"
    };

    /**
     * In the order of the colour dialog's toggles ib0 to ib11.
     */
    public static String[] colors = {
            "BLACK", "BLUE", "BROWN", "GRAY", "GREEN", "ORANGE",
            "PINK", "PURPLE", "RED", "TURQUOISE", "WHITE", "YELLOW"
    };
}
