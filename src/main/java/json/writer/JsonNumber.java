/*
 * Base for JSON numbers with type code 4, which compare and hash by their BigDecimal value.
 */
package json.writer;

import java.math.BigDecimal;

import json.JsonValue;

public abstract class JsonNumber implements JsonValue {

    @Override
    public final int typeCode() {
        return 4;
    }

    public abstract BigDecimal toBigDecimal();

    @Override
    public final boolean equals(Object o) {

        if(this == o) {
            return true;
        }

        if(!(o instanceof JsonNumber)) {
            return false;
        }

        JsonNumber other = (JsonNumber) o;

        BigDecimal thisDecimal = this.toBigDecimal();
        BigDecimal otherDecimal = other.toBigDecimal();

        // BigDecimal.equals also compares scale, so DecimalNumbers 2 and 2.0 are unequal, while
        // IntNumber 2 equals LongNumber 2.
        return thisDecimal.equals(otherDecimal);
    }

    @Override
    public final int hashCode() {

         BigDecimal dec = toBigDecimal();
         return dec.hashCode();
    }

    @Override
    public String toString() {
        return toBigDecimal().toString();
    }
}
