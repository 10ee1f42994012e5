package subcompose;

/** Tells whether a step may be skipped; written from NeverSkippable, its only caller. */
public interface SkipCheck {
    boolean shouldSkip();
}
