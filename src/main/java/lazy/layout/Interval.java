/*
 * Validated pair of int bounds with value equality. The constructor stores the bounds, then
 * rejects bad ones with IllegalArgumentException.
 */
package lazy.layout;

import unnamed.StringUtils;

/** A range [start, end] with 0 <= start <= end. */
public final class Interval {
    public final int start;
    public final int end;

    public Interval(int start, int end) {
        this.start = start;
        this.end = end;

        if(start < 0) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        // Equal bounds pass: Interval(3, 3) is valid, while Interval(5, 2) throws.
        if(end < start) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Interval)) return false;
        Interval that = (Interval) o;
        if (this.start != that.start) return false;
        return end == that.end;
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier mix, so Interval(1, 2) hashes to 31 * 1 + 2 = 33.
        int result = start;
        result = 31 * result + end;
        return result;
    }

    @Override
    public String toString() {
        return StringUtils.appendIntWithSuffix(new StringBuilder("Interval(start=").append(start).append(", end="), end, ')');
    }
}
