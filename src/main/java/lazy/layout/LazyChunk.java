/*
 * Run of size items starting at startIndex, with their content. Fields are set first, then
 * checked, throwing IllegalArgumentException for a negative start or a size of zero or less.
 */
package lazy.layout;

import content.ItemContent;
import text.TextUtils2;

public final class LazyChunk {
    public final int startIndex;

    public final int size;

    public final Object content;

    public LazyChunk(int startIndex, int size, ItemContent content) {

        this.startIndex = startIndex;
        this.size = size;
        this.content = content;

        if(startIndex < 0) throw new IllegalArgumentException(TextUtils2.concat("startIndex should be >= 0, but was ", startIndex).toString());
        if(size <= 0) throw new IllegalArgumentException(TextUtils2.concat("size should be >0, but was ", size).toString());
    }
}
