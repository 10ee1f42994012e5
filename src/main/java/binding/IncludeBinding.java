package binding;

/** The binding of a layout included in a shared layout; the variant constructors that take it store it whole. */
public final class IncludeBinding {
}
