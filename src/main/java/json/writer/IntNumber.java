/*
 * Wraps an int as a JSON number. It prints as plain integer text and builds its BigDecimal for
 * equality and hashing only once, on first request.
 */
package json.writer;

import java.math.BigDecimal;

public final class IntNumber extends JsonNumber {

    public final int value;

    public BigDecimal cachedDecimal;

    public IntNumber(int value) {
        this.value = value;
    }

    @Override
    public BigDecimal toBigDecimal() {

        BigDecimal decimal = cachedDecimal;
        if(decimal == null) {

            decimal = new BigDecimal(value);
            cachedDecimal = decimal;
        }

        return decimal;
    }

    @Override
    public String toString() {
        return Integer.toString(value);
    }

}
