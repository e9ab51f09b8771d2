/*
 * A one-method contract for any type that can hand out its contents as a Kotlin Map.
 */
package app.collections

/** Something that can be read as a map. */
interface MapSource<K, V> {
    fun asMap(): Map<K, V>
}
