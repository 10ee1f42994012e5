/*
 * Map view over a map of JSON values, reporting type code 2. Lookups, size and iteration go
 * straight to the wrapped map, so its iteration order is the order in which fields are written.
 */
package json.writer;

import java.io.StringWriter;
import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

import json.JsonMap;
import json.JsonValue;

public final class JsonObject extends AbstractMap<String, JsonValue> implements JsonMap {

    public final Map<String, JsonValue> map;

    public final BufferPool pool;

    public JsonObject(Map<String, JsonValue> map, BufferPool pool) {
        this.map = map;
        this.pool = pool;
    }

    @Override
    public Set<Entry<String, JsonValue>> entrySet() {
        return map.entrySet();
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public JsonValue get(Object key) {
        return (JsonValue) map.get(key);
    }

    @Override
    public int typeCode() {
        return 2;
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public String toString() {

        StringWriter sw = new StringWriter();

        // The writer must be closed before sw is read, because closing flushes the buffered text
        // into it.
        try (JsonValueWriter gen = new JsonValueWriter(sw, pool, 0)) {
            gen.write(this);
        }

        return sw.toString();
    }
}
