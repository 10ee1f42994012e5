package aztec.encoder;

import com.google.zxing.common.BitArray;

public final class ByteEdge extends Edge {
  // Start position in the input and the number of bytes written with this edge.
  public final short start;
  public final short end;

  public ByteEdge(Edge previous, int start, int byteCount) {
    super(previous);
    this.start = (short) start;
    this.end = (short) byteCount;
  }

  @Override
  public final void writeTo(BitArray bits, byte[] bytes) {
    for (int i = 0; i < this.end; i++) {
      if (i == 0 || (i == 31 && this.end <= 62)) {
        // first byte or previous multiple of 31: write a new block length
        bits.appendBits(31, 5);
        if (this.end > 62) {
          bits.appendBits(this.end - 31, 16);
        } else if (i == 0) {
          bits.appendBits(Math.min(this.end, 31), 5);
        } else {
          bits.appendBits(this.end - 31, 5);
        }
      }
      bits.appendBits(bytes[this.start + i], 8);
    }
  }

  @Override
  public final String toString() {
    return "<" + start + "::" + (start + end - 1) + ">";
  }
}
