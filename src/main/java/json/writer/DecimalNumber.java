/*
 * Wraps a BigDecimal as a JSON number; its text and equality come from that value.
 */
package json.writer;

import java.math.BigDecimal;

public final class DecimalNumber extends JsonNumber  {

    public final BigDecimal value;

    public DecimalNumber(BigDecimal value) {
        this.value = value;
    }

    @Override
    public BigDecimal toBigDecimal() {
        return value;
    }
}
