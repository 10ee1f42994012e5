/*
 * Kinds of nesting context a JsonWriter can be in while writing.
 */
package json.writer;

public enum ScopeType {

    IN_NONE,

    IN_OBJECT,

    IN_FIELD,

    IN_ARRAY;

    private ScopeType() {
    }

}
