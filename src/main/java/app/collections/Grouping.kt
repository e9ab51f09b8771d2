/*
 * Counts grouped elements per key in one pass, keeping keys in first-seen order through
 * LinkedHashMap.
 */
package app.collections

@SinceKotlin("1.1")
fun <T, K> Grouping<T, K>.eachCount(): Map<K, Int> {
    val result = LinkedHashMap<K, Int>()
    val iter = this.sourceIterator()
    while (iter.hasNext()) {
        val element = iter.next()
        val key = keyOf(element)
        val acc = result[key]
        result[key] = (acc ?: 0) + 1
    }
    return result
}
