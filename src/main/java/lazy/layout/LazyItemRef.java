package lazy.layout;

/** Mutable holder for a SheetBinding. */
public final class LazyItemRef {
    /**
     * Null until a caller assigns a binding; callers may replace it at any time.
     */
    public SheetBinding entry;
}
