/*
 * Converts between item positions and their keys, in both directions.
 */
package lazy.layout;

public interface ItemKeyMapper {

    Object getKey(int index);

    int getIndex(Object key);
}
