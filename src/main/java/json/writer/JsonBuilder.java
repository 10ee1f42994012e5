/*
 * Collects either named string values in an insertion-ordered map or nested objects in a list,
 * depending on the first call. addNested wraps another builder's map in a JsonObject and resets
 * that builder.
 */
package json.writer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import json.JsonValue;

public final class JsonBuilder {

    /**
     * 0 selects the array-builder null-value message; any other value selects the object-builder
     * one.
     */
    public final int kind;

    public final BufferPool pool;

    /**
     * Null until first use. putString makes it a LinkedHashMap and addNested makes it an
     * ArrayList, so mixing both calls on one builder fails the cast.
     */
    public Object container;

    public JsonBuilder(BufferPool pool, int kind) {
        this.kind = kind;
        this.pool = pool;
    }

    public void putString(String name, String value) {

        checkValue(value);

        AdsViewModel strVal = new AdsViewModel(value);

        if(container == null) {
            container = new LinkedHashMap();
        }

        Map<Object, Object> map = (Map<Object, Object>) container;
        map.put(name, strVal);
    }

    public void addNested(JsonBuilder nested) {

        Map<String, JsonValue> nestedMap = (Map) nested.container;

        Map<String, JsonValue> nestedMapClone;
        if(nestedMap == null) {
            nestedMapClone = Collections.emptyMap();
        }
        else {
            nestedMapClone = Collections.unmodifiableMap(nestedMap);
        }

        // Detaching the map means later putString calls on nested start a new map and cannot
        // change the one now wrapped.
        nested.container = null;

        JsonObject nestedJsonObj = new JsonObject(nestedMapClone, nested.pool);

        if(container == null) {
            container = new ArrayList();
        }

        List<Object> list = (List) container;
        list.add(nestedJsonObj);
    }

    public void checkValue(Object value) {
        switch(kind) {
            case 0:
                if(value == null) {
                    throw new NullPointerException(AdEditViewModel.getMessage("arrbuilder.value.null"));
                }

                break;

            default:
                if(value == null) {
                    throw new NullPointerException(AdEditViewModel.getMessage("objbuilder.value.null"));
                }

                break;
        }
    }
}
