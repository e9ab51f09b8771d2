/*
 * Two shared comparators picked by kind: byTime orders AsyncQueue delayed tasks by their long if_
 * field, and natural, or any kind other than 0, uses the elements' own compareTo.
 */
package app.async;

import com.google.firebase.firestore.util.AsyncQueue;

import java.util.Comparator;

public final class SortComparator implements Comparator {
  public static final SortComparator byTime = new SortComparator(0);
  public static final SortComparator natural = new SortComparator(1);
  public final int kind;

  public SortComparator(int kind) {
    this.kind = kind;
  }

  @Override
  public final int compare(Object obj, Object obj2) {
    switch (kind) {
      case 0:
        return Long.compare(((AsyncQueue.DelayedTask) obj).if_, ((AsyncQueue.DelayedTask) obj2).if_);
      default:
        // Elements that are not Comparable fail here with a ClassCastException.
        Comparable comparable = (Comparable) obj;
        Comparable comparable2 = (Comparable) obj2;
        return comparable.compareTo(comparable2);
    }
  }
}
