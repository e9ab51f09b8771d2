/*
 * Orders map entries by their values alone using the wrapped comparator; keys are ignored, so two
 * entries with equal values compare as 0.
 */
package app.async;

import java.util.Comparator;
import java.util.Map;

public final class ValueComparator implements Comparator {
  public final Comparator valueComparator;

  public ValueComparator(Comparator valueComparator) {
    this.valueComparator = valueComparator;
  }

  @Override
  public final int compare(Object obj, Object obj2) {
    Map.Entry entry = (Map.Entry) obj;
    Map.Entry entry2 = (Map.Entry) obj2;
    return valueComparator.compare(entry.getValue(), entry2.getValue());
  }
}
