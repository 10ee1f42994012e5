package json;

/** A JSON value of json.writer; written from those callers, which only tell their type code. */
public interface JsonValue {
    int typeCode();
}
