package aztec.encoder;

import com.google.zxing.common.BitArray;

public final class BitsEdge extends Edge {
  // The value to write and the number of bits to write it with.
  public final short value;
  public final short bitCount;

  public BitsEdge(Edge previous, int value, int bitCount) {
    super(previous);
    this.value = (short) value;
    this.bitCount = (short) bitCount;
  }

  @Override
  public final void writeTo(BitArray bits, byte[] bytes) {
    bits.appendBits(value, bitCount);
  }

  @Override
  public final String toString() {
    return "<" + Integer.toBinaryString((1 << bitCount) | (this.value & ((1 << bitCount) - 1))).substring(1) + '>';
  }

}
