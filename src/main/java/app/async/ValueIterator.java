/*
 * Walks an iterator of map entries and returns each entry's value; remove is not overridden, so it
 * keeps Iterator's default of throwing UnsupportedOperationException.
 */
package app.async;

import java.util.Iterator;
import java.util.Map;

public final class ValueIterator implements Iterator {
  public final Iterator iterator;

  public ValueIterator(Iterator iterator) {
    this.iterator = iterator;
  }

  @Override
  public final boolean hasNext() {
    return this.iterator.hasNext();
  }

  @Override
  public final Object next() {
    return ((Map.Entry) this.iterator.next()).getValue();
  }
}
