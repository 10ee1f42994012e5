/*
 * One nesting level in JsonWriter; empty stays true until a value is written.
 */
package json.writer;

public final class WriterScope {

    public final ScopeType type;

    public boolean empty = true;

    public WriterScope(ScopeType type) {
        this.type = type;
    }
}
