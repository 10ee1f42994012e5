package lazy.layout;

import subcompose.SkipCheck;

/** A SkipCheck that always answers false. */
public final class NeverSkippable implements SkipCheck {

    @Override
    public boolean shouldSkip() {
        // Because this returns false, the check never allows a skip.
        return false;
    }
}
