/*
 * Converts indices between a list and its reversed view. Elements and insert positions need
 * different formulas, because positions run one past the last element.
 */
package app.collections

/** Index mapping between a list and its reversed view. */
object ReverseIndices {

    /** The delegate index of element [index] of the reversed view. */
    fun reverseElementIndex(list: List<*>, index: Int): Int {
        if (index !in 0..list.lastIndex) throw IndexOutOfBoundsException("Element index $index must be in range [0, ${list.lastIndex}].")
        // For size 5, element 0 maps to 4 and element 4 maps to 0. On an empty list lastIndex is
        // -1, so every element index throws.
        return list.lastIndex - index
    }

    /** The delegate position of insert position [index] of the reversed view (0..size). */
    fun reversePositionIndex(list: List<*>, index: Int): Int {
        if (index !in 0..list.size) throw IndexOutOfBoundsException("Position index $index must be in range [0, ${list.size}].")
        // For size 5, position 0 maps to 5 and position 5 maps to 0. On an empty list, only
        // position 0 is valid, and it maps to 0.
        return list.size - index
    }
}
