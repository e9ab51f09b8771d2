/*
 * Exercises two groups of helpers through their results: a Kotlin-style grouping counter and a
 * ReversedList view that writes through to its backing list, then PDF helpers that fill maps,
 * buffers and PdfDictionary entries and name inflater states. Each test builds its inputs inline
 * and checks the exact resulting structure, so key order, returned instances and overwrite
 * behaviour are all pinned down.
 */
package app.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import app.pdf.flate.FlateStreamUtils;

import com.itextpdf.text.pdf.ByteBuffer;
import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfNumber;

import kotlin.collections.Grouping;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class KotlinAndPdfHelpersTest {

    @Test
    public void kotlinCollectionHelpers() {
        // The grouping can be iterated more than once because sourceIterator builds a fresh
        // iterator on each call; keys come from each word's first character.
        Grouping<String, Character> byInitial = new Grouping<>() {
            public Iterator<String> sourceIterator() { return List.of("banana", "apple", "blueberry").iterator(); }
            public Character keyOf(String s) { return s.charAt(0); }
        };
        Map<Character, Integer> counts = GroupingKt.eachCount(byInitial);
        // Key order follows first appearance in the source, so 'b' from "banana" comes before 'a'.
        assertEquals(List.of('b', 'a'), new ArrayList<>(counts.keySet()));
        assertEquals(Integer.valueOf(2), counts.get('b'));

        List<String> delegate = new ArrayList<>(List.of("a", "b", "c"));
        ReversedList<String> reversed = new ReversedList<>(delegate);
        assertEquals("c", reversed.get(0));
        // Trace on the delegate, starting from [a, b, c]: the set makes it [a, b, C], the add at
        // view index 0 appends d, and the add at view index size (4) inserts z at position 0.
        reversed.set(0, "C");
        reversed.add(0, "d"); // front of the view: end of the delegate
        reversed.add(reversed.size(), "z"); // end of the view: front of the delegate
        assertEquals(List.of("z", "a", "b", "C", "d"), delegate);
        assertEquals("d", reversed.remove(0));
        // Removing view index 0 took the delegate's last element, leaving [z, a, b, C], which the
        // view reads backwards.
        assertEquals(List.of("C", "b", "a", "z"), new ArrayList<>(reversed));
        // With four elements, get accepts 0 to 3 and add accepts 0 to 4, so both indexes here are
        // one past their limit.
        assertThrows(IndexOutOfBoundsException.class, () -> reversed.get(4));
        assertThrows(IndexOutOfBoundsException.class, () -> reversed.add(5, "x"));
        reversed.clear();
        assertEquals(0, delegate.size());
    }

    @Test
    public void pdfHelpers() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("a", 1);
        map.put("b", 2);
        // The existing key "a" keeps its place in the LinkedHashMap while its value is replaced by
        // the returned new list.
        ArrayList<String> fresh = PdfByteUtils.putNewOrderedList(map, "a");
        assertSame(fresh, map.get("a"));
        assertEquals(List.of("a", "b"), new ArrayList<>(map.keySet()));
        assertSame(PdfUtils.putNewList(map, "b"), map.get("b"));

        ByteBuffer out = new ByteBuffer();
        assertSame(out, PdfByteUtils.appendNameAndString(new PdfName("Type"), out, "text"));
        // The name is written in PDF form with its leading slash, and the string follows with no
        // separator.
        assertEquals("/Typetext", out.toString());

        // A null fragment is written as the text "null".
        assertEquals("anullc", PdfUtils.concatFragment("a", null, "c"));
        assertEquals(65, PdfUtils.scaleWithOffset(200, 30, 100, 5));
        PdfDictionary dict = new PdfDictionary();
        PdfUtils.putFloatArray(new float[]{1, 2.5f}, dict, new PdfName("Matrix"));
        assertEquals("[1, 2.5]", dict.get(new PdfName("Matrix")).toString());
        FlateStreamUtils.putNumber(3, dict, new PdfName("Count"));
        // A second put under the same name replaces the first number instead of adding another
        // entry.
        FlateStreamUtils.putNumber(4, dict, new PdfName("Count"));
        assertEquals(4, ((PdfNumber) dict.get(new PdfName("Count"))).intValue());

        assertEquals("n5", FlateStreamUtils.concatWithInt(0, "n", 5));
        HashMap<String, Character> rows = new HashMap<>();
        // Arguments after the map come as char-then-key pairs, and a later pair overwrites an
        // earlier one: "x" maps first to 'a', then to 'c'.
        FlateStreamUtils.putCharMappings('a', rows, "x", 'b', "y", 'c', "x", 'd', "z");
        assertEquals(Map.of("x", 'c', "y", 'b', "z", 'd'), rows);
        // A state code with no name yields the string "null", not a null reference.
        assertEquals(Arrays.asList("HEADER", "INFLATING", "TRAILER", "null"), Arrays.asList(FlateStreamUtils.inflaterStateName(1),
                FlateStreamUtils.inflaterStateName(8), FlateStreamUtils.inflaterStateName(10), FlateStreamUtils.inflaterStateName(11)));
    }
}
