/*
 * Mutable record of one item. Its owner, key and content type are fixed; its index and content
 * function can change after construction.
 */
package lazy.layout;

import kotlin.jvm.functions.Function2;

public final class LazyItemEntry {

    public final ChoiceViewHolder owner;

    public final Object key;

    public final Object contentType;

    public int index;

     public Function2 contentFunction;

    public LazyItemEntry(ChoiceViewHolder owner, int index, Object key, Object contentType) {
        this.owner = owner;
        this.key = key;
        this.contentType = contentType;
        this.index = index;
    }
}
