/*
 * Wraps delegate and remaps every index through ReverseIndices: add uses reversePositionIndex,
 * while get, set and removeAt use reverseElementIndex. Every change writes straight to delegate,
 * which also supplies size.
 */
package app.collections

class ReversedList<T>(val delegate: MutableList<T>) : AbstractMutableList<T>() {

    override fun add(index: Int, element: T) { delegate.add(ReverseIndices.reversePositionIndex(this, (index)), element) }

    override fun clear() { delegate.clear() }

    override fun get(index: Int) = delegate[ReverseIndices.reverseElementIndex(this, index)]

    override val size get() = delegate.size

    override fun removeAt(index: Int) = delegate.removeAt(ReverseIndices.reverseElementIndex(this, index))

    override fun set(index: Int, element: T) = delegate.set(ReverseIndices.reverseElementIndex(this, index), element)
}
