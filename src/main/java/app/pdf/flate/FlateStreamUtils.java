/*
 * PDF and text helpers: a presized string joined with an int, an int stored as a PDF number in a
 * dictionary, four key-to-char entries put into a map, and inflater state codes 1–10 mapped to
 * names.
 */
package app.pdf.flate;

import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfNumber;

import java.util.HashMap;

public final class FlateStreamUtils {

    public static String concatWithInt(int len, String str, int intValue) {
        // The length only presizes the builder. For example, "Len" with 42 yields "Len42" whatever
        // the length is.
        final StringBuilder sb = new StringBuilder(len);
        sb.append(str);
        sb.append(intValue);
        return sb.toString();
    }

    public static void putNumber(int init_size, PdfDictionary dict, PdfName outlineTypeName) {
        // The int is wrapped as a PDF number and replaces any entry already under that name.
        dict.put(outlineTypeName, new PdfNumber(init_size));
    }

    public static void putCharMappings(char eightRowMiddle, HashMap<String, Character> rowMapping, String eightRowMiddleKey, char remainingSubsetBottom, String remainingSubsetBottomKey, char remainingSubsetLeft, String remainingSubsetLeftKey, char remainingSubsetRight, String remainingSubsetRightKey) {
        // The puts run in this fixed order, so if two keys are equal, the later char wins.
        rowMapping.put(eightRowMiddleKey, eightRowMiddle);
        rowMapping.put(remainingSubsetBottomKey, remainingSubsetBottom);
        rowMapping.put(remainingSubsetLeftKey, remainingSubsetLeft);
        rowMapping.put(remainingSubsetRightKey, remainingSubsetRight);
    }

    /**
     * Returns a string representation of this inflater state.
     */
    public static String inflaterStateName(int state) {
        switch (state) {
            case 1:
                return "HEADER";
            case 2:
                return "HEADER_EXTRA_LEN";
            case 3:
                return "HEADER_EXTRA";
            case 4:
                return "HEADER_NAME";
            case 5:
                return "HEADER_COMMENT";
            case 6:
                return "HEADER_CRC";
            case 7:
                return "INITIALIZE_INFLATER";
            case 8:
                return "INFLATING";
            case 9:
                return "INFLATER_NEEDS_INPUT";
            case 10:
                return "TRAILER";
            default:
                // Any code outside 1–10 returns the text "null", not a null reference.
                return "null";
        }
    }
}
