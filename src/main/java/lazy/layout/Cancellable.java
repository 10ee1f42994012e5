package lazy.layout;

/** Work that can be cancelled. */
public interface Cancellable {
    /**
     * Cancels the work; LazyItemHandle makes any call after the first a no-op.
     */
    void cancel();
}
