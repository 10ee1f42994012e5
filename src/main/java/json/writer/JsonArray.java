/*
 * List view over a list of JSON values that reports type code 1 and serializes itself through
 * JsonValueWriter, using the shared buffer pool.
 */
package json.writer;

import java.io.StringWriter;
import java.util.AbstractList;
import java.util.List;

import json.JsonList;
import json.JsonValue;

public final class JsonArray extends AbstractList<JsonValue> implements JsonList {

    public final List<JsonValue> items;

    public final BufferPool pool;

    public JsonArray(List<JsonValue> items, BufferPool pool) {
        this.items = items;
        this.pool = pool;
    }

    @Override
    public int typeCode() {
        return 1;
    }

    public JsonValue get(int index) {
        return items.get(index);
    }

    public int size() {
        return items.size();
    }

    public String toString() {

        final StringWriter sw = new StringWriter();

        // Try-with-resources closes the writer, so its text is flushed into sw before sw is read.
        try (JsonValueWriter gen = new JsonValueWriter(sw, pool, 0)) {
            gen.write(this);
        }

        return sw.toString();
    }
}
