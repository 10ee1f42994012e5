package aztec.encoder;

import com.google.zxing.common.BitArray;

public abstract class Edge {
  public final Edge previous;

  // Root edge, with default values
  public static final BitsEdge ROOT = new BitsEdge(null, 0, 0);

  /**
   * @param previous The edge we're continuing from.
   */
  public Edge(Edge previous) {
    this.previous = previous;
  }

  /** Writes the encoded data to a buffer. */
  public abstract void writeTo(BitArray buffer, byte[] bytes);
}
