package lazy.layout;

import kotlin.ranges.IntRange;

import state.MutableState;
import state.State;
import state.StatePolicy;

/** Item range around an index: the index is rounded down to a window of 30,
 *  and 100 items are added before and after that window. */
public final class VisibleRangeState implements State {

     public final MutableState rangeState;

     public int index;

    public VisibleRangeState(int initialIndex) {

        // Example: index 75 rounds down to 60, so the bounds are 0 and 190.
        int paged = (initialIndex / 30) * 30;

        // The lower bound is clamped at 0 so it never goes negative.
        final IntRange range = kotlin.ranges.a_2.s(Math.max(paged - 100, 0), paged + 130);
        rangeState = com.bumptech.glide.f_2.l0(range, StatePolicy.INSTANCE);

        this.index = initialIndex;
    }

    @Override
    public Object getValue() {
        return (IntRange) rangeState.getValue();
    }
}
