/*
 * Helpers for PDF building: one puts a new empty list into an insertion-ordered map under a key
 * and hands it back, and one writes a PDF name followed by a string into a byte buffer.
 */
package app.collections;

import com.itextpdf.text.pdf.ByteBuffer;
import com.itextpdf.text.pdf.PdfName;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class PdfByteUtils {

    /**
     * Any list already stored under the key is replaced, and the key keeps its first insertion
     * position in the map.
     */
    public static <K, T> ArrayList<T> putNewOrderedList(LinkedHashMap<K, ? super ArrayList<T>> map, K key) {
        ArrayList<T> list = new ArrayList<>();
        map.put(key, list);
        return list;
    }

    public static ByteBuffer appendNameAndString(PdfName key, ByteBuffer out, String ocgs) {
        // The name's bytes are written first and then the string, and the buffer is returned so
        // further appends can chain.
        return out.append(key.getBytes()).append(ocgs);
    }
}
