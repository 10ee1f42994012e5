/*
 * Wraps a long as a JSON number; toString gives plain integer text. The BigDecimal used for
 * equality is created lazily and cached, so LongNumber 5 equals IntNumber 5.
 */
package json.writer;

import java.math.BigDecimal;

final public class LongNumber  extends JsonNumber {

    public final long value;

    public BigDecimal cachedDecimal;

    public LongNumber(long value) {
        this.value = value;
    }

    @Override
    public BigDecimal toBigDecimal()  {

        BigDecimal decimal = cachedDecimal;
        if(decimal == null) {

            decimal = new BigDecimal(value);
            cachedDecimal = decimal;
        }

        return decimal;
    }

    @Override
    public String toString() {
        return Long.toString(value);
    }

}
