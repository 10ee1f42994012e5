/*
 * Holds intervals in a MutableVector that starts with room for 16 and size 0.
 */
package lazy.layout;

import collection.MutableVector;

public final class IntervalList {
    public final MutableVector intervals;

    public IntervalList() {
        final int initialCapacity = 16;
        final Interval[] array = new Interval[initialCapacity];
        MutableVector vector = new MutableVector();
        vector.items = array;
        vector.size = 0;
        intervals = vector;
    }


}
