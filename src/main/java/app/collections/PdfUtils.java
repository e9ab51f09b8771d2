/*
 * Small standalone helpers: putting a fresh list into a map, building a string, storing a float
 * array in a PDF dictionary, and scaling an int with an offset.
 */
package app.collections;

import androidx.fragment.app.Fragment;

import com.itextpdf.text.pdf.PdfArray;
import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfName;

import java.util.ArrayList;
import java.util.Map;

public final class PdfUtils {

    /**
     * The returned list is the same instance stored in the map, so adding to it fills the map
     * entry. Any earlier value for the key is replaced.
     */
    public static <K, T> ArrayList<T> putNewList(Map<K, ? super ArrayList<T>> map, K key) {
        ArrayList<T> list = new ArrayList<>();
        map.put(key, list);
        return list;
    }

    public static String concatFragment(String n, Fragment frag, String commaSep) {
        // The fragment is joined through its toString; a null fragment or string becomes the text
        // "null".
        return n + frag + commaSep;
    }

    public static void putFloatArray(float[] fa, PdfDictionary cat, PdfName matrixType) {
        // The floats are wrapped in a PDF array, which replaces any earlier entry under the given
        // key.
        PdfArray matrixArray = new PdfArray(fa);
        cat.put(matrixType, matrixArray);
    }

    public static int scaleWithOffset(int height, int bottom, int top, int pctY1) {
        // The multiply runs before the divide, in int, so results truncate: 100*3/4+5 gives 80. A
        // zero top throws ArithmeticException, and large products can wrap.
        return height * bottom / top + pctY1;
    }
}
