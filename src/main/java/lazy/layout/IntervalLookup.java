/*
 * intervalAt validates the index against size and tries the remembered chunk. Otherwise it asks
 * AdDetailsArgs.findChunkIndex for a slot in intervals and remembers the chunk found there.
 */
package lazy.layout;

import ads.AdDetailsArgs;
import collection.MutableVector;

/** Chunks of items, looked up by item index with the last hit cached. */
public final class IntervalLookup {
    public final MutableVector intervals;

    /**
     * Exclusive upper bound for the indices that checkIndex accepts.
     */
    public int size;

    public LazyChunk lastInterval;

    public IntervalLookup() {
        final int initialCapacity = 16;
        final LazyChunk[] array = new LazyChunk[initialCapacity];
        MutableVector vector = new MutableVector();
        vector.items = array;
        vector.size = 0;
        intervals = vector;
    }

    public void checkIndex(int index) {
        if(index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(com.google.android.material.datepicker.f_2.v("Index ", index, ", size ")
                    .append(size).toString());
        }
    }

    public LazyChunk intervalAt(int index) {

        checkIndex(index);

        LazyChunk last = this.lastInterval;
        if(last != null) {

            // A hit needs startIndex <= index < startIndex + size. A chunk starting at 10 with
            // size 5 covers 10 to 14, so 15 falls through to the search.
            if(index < (last.size + last.startIndex) && last.startIndex <= index) {
                return last;
            }
        }

        MutableVector intervals = this.intervals;
        int insertionPoint = AdDetailsArgs.findChunkIndex(index, intervals);

        last = (LazyChunk) intervals.items[insertionPoint];
        this.lastInterval = last;

        return last;
    }
}
