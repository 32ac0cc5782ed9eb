/*
 * A list view over the slice of an int array from start (inclusive) to end (exclusive). Reads and
 * writes go straight to the array that was passed in, so set changes the caller's array and any
 * other view over it. subList makes a new view on the same array with its bounds shifted by start.
 * equals compares two such views element by element, and hashCode folds the values with the
 * multiplier 31, as List.hashCode does for Integer elements.
 */
package collect;

import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

/**
 * A Int list which contains items between startIndex and endIndex positions
 * */
public final class IntArrayRangeList extends AbstractList implements RandomAccess, Serializable {

  /**
   * The constructor keeps this reference as given, so the list and the caller share one array.
   */
  public final int[] array;
  /**
   * start and end are not checked here; callers must keep 0 <= start <= end <= array.length.
   */
  public final int start;
  public final int end;

  public IntArrayRangeList(int[] array, int fromIndex, int toIndex) {
    this.array = array;
    this.start = fromIndex;
    this.end = toIndex;
  }

  @Override public final int size() {
    return end - start;
  }

  @Override public final boolean isEmpty() {
    return false;
  }

  @Override public final boolean contains(Object target) {
    if (target instanceof Integer) {
      int value = (Integer) target;
      for (int i = start; i < end; i++) {
        if (array[i] == value) return true;
      }
    }
    return false;
  }

  @Override public final int indexOf(Object target) {
    if (target instanceof Integer) {
      int value = (Integer) target;
      for (int i = start; i < end; i++) {
        // The result is relative to the view. With start=2 and a match at array[5], this returns
        // 3.
        if (array[i] == value) return i - start;
      }
    }
    return -1;
  }

  @Override public final int lastIndexOf(Object target) {
    if (target instanceof Integer) {
      int value = (Integer) target;
      // Scanning from the back makes the first match the last occurrence.
      for (int i = end - 1; i >= start; i--) {
        if (array[i] == value) return i - start;
      }
    }
    return -1;
  }

  @Override public final Object get(int index) {
    // The index is checked against size(), not array.length, so a view cannot reach cells outside
    // its window.
    Preconditions.checkElementIndex(index, size());
    return array[start + index];
  }

  @Override public final Object set(int index, Object element) {
    // A non-Integer element fails this cast before the index is checked.
    Integer newVal = (Integer) element;
    Preconditions.checkElementIndex(index, size());
    int oldVal = array[start + index];
    array[start + index] = newVal;
    return oldVal;
  }

  @Override public final List subList(int from, int to) {
    Preconditions.checkPositionIndexes(from, to, size());
    // Bounds are relative to this view. On a view with start=2, subList(1, 3) covers array[3] and
    // array[4].
    return (from == to) ? Collections.emptyList()
            : new IntArrayRangeList(array, start + from, start + to);
  }

  @Override public final boolean equals(Object object) {
    if (object == this) return true;
    if (!(object instanceof IntArrayRangeList)) {
      // Other List types fall back to AbstractList's element-by-element comparison.
      return super.equals(object);
    }

    IntArrayRangeList that = (IntArrayRangeList) object;
    int size = size();
    if (that.size() != size) return false;
    for (int i = 0; i < size; i++) {
      // Each side is read through its own offset, so views at different starts can be equal.
      if (array[start + i] != that.array[that.start + i]) {
        return false;
      }
    }
    return true;
  }

  @Override public final int hashCode() {
    int result = 1;
    for (int i = start; i < end; i++) {
      // For the elements [1, 2]: 31*1+1 = 32, then 31*32+2 = 994.
      result = 31 * result + array[i];
    }
    return result;
  }

  @Override public final String toString() {
    // The initial capacity allows about five characters per element.
    StringBuilder stringBuilder = new StringBuilder(size() * 5);
    stringBuilder.append('[').append(array[start]);
    for (int i = start + 1; i < end; i++) {
      stringBuilder.append(", ").append(array[i]);
    }
    return stringBuilder.append(']').toString();
  }
}
