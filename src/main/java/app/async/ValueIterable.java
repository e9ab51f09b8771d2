/*
 * Presents an iterable of map entries as an iterable of their values, wrapping a fresh iterator on
 * each call.
 */
package app.async;

import java.util.Iterator;

public final class ValueIterable implements Iterable {
  public final Iterable iterable;

  public ValueIterable(Iterable iterable) {
    this.iterable = iterable;
  }

  @Override
  public final Iterator iterator() {
    return new ValueIterator(iterable.iterator());
  }
}
