package aztec.encoder;

public final class EncodingState {
  // The current mode, used as an index into the mode tables.
  public final int mode;

  // The number of bytes in the current binary shift run.
  public final int byteCount;

  // The number of encoded bits so far.
  public final int bitCount;

  // The last edge in the encoding.
  public final Edge previous;

  public static final EncodingState START = new EncodingState(Edge.ROOT, 0, 0, 0);

  public EncodingState(Edge previous, int mode, int byteCount, int bitCount) {
    this.previous = previous;
    this.mode = mode;
    this.byteCount = byteCount;
    this.bitCount = bitCount;
  }

  /**
   * Closes the current binary shift run, if any, which ends just before input position {@code v}.
   *
   * @param v the input position just past the run.
   */
  public final EncodingState withBinaryShift(int v) {
    if (this.byteCount == 0) {
      return this;
    }
    Edge edge = new ByteEdge(this.previous, v - this.byteCount, this.byteCount);
    return new EncodingState(edge, this.mode, 0, this.bitCount);
  }

  /**
   * Shifts to {@code mode} for one character and appends {@code digit} in 5 bits.
   *
   * @param mode the mode shifted to.
   * @param digit the value written after the shift.
   */
  public final EncodingState withWordRun(int mode, int digit) {
    int[] dv;
    Edge edge = this.previous;
    int modeN = this.mode;
    int bitPos = this.bitCount;
    int bits; // width of the shift code
    if (modeN == 2) // mode 2 uses 4-bit codes
    {
      bits = 4;
      dv = ModeTables.SHIFTS[2];
    } else {
      bits = 5;
      dv = ModeTables.SHIFTS[modeN];
    }
    edge = new BitsEdge(edge, dv[mode], bits);
    edge = new BitsEdge(edge, digit, 5);
    return new EncodingState(edge, modeN, 0, bitPos + bits + 5);
  }


  /**
   * Latches to {@code newMode} if needed and appends {@code ordinal} in that mode's width.
   *
   * @param newMode the new mode.
   * @param ordinal the value written in the new mode.
   */
  public final EncodingState withShift(int newMode, int ordinal) {
    int indexBits = this.bitCount;
    Edge edge = this.previous;
    int modeN = this.mode;
    int bitCount;
    if (newMode != modeN) {
      // Latch to the new mode first.
      int[] shifts = ModeTables.LATCHES[modeN];
      int latch = shifts[newMode];
      edge = new BitsEdge(edge, latch & 0xffff, latch >> 16);
      indexBits += latch >> 16;
    }
    if (newMode == 2) {
      // Mode 2 writes 4-bit values.
      bitCount = 4;
    } else {
      bitCount = 5;
    }
    edge = new BitsEdge(edge, ordinal, bitCount);
    return new EncodingState(edge, newMode, 0, indexBits + bitCount);
  }

  /**
   * Adds one byte to the current binary shift run, latching from modes 2 and 4 to mode 0 first.
   *
   * @param bits the input position of the added byte.
   */
  public final EncodingState withLatch(int bits) {
    Edge edge = this.previous;
    int indexBits2 = this.bitCount;
    int modeN = this.mode;
    int n;
    // Modes 4 and 2 latch to mode 0 first.
    if ((modeN == 4) || (modeN == 2))
    {
      int[] shifts = ModeTables.LATCHES[modeN];
      int charModeIndex = 0;
      int latch = shifts[charModeIndex];
      edge = new BitsEdge(edge, latch & 0xffff, latch >> 16);
      indexBits2 += latch >> 16;
      modeN = charModeIndex;
    }
    // Bits added by this byte, including any block header.
    if (this.byteCount == 0 || this.byteCount == 31) {
      n = 18;
    } else if (this.byteCount == 62)
    {
      n = 9;
    } else {
      n = 8;
    }
    EncodingState resultState = new EncodingState(edge, modeN, this.byteCount + 1, indexBits2 + n);
    if (resultState.byteCount == 2078) {
      // Close the run once it holds 2078 bytes.
      resultState = resultState.withBinaryShift(bits + 1);
    }
    return resultState;
  }

  // Returns true if "this" state is better to be in than "that"
  // state.
  public final boolean isBetterThan(EncodingState that) {
    int cost = this.bitCount + (ModeTables.LATCHES[this.mode][that.mode] >> 16);
    if (that.byteCount > 0) {
      if (this.byteCount == 0 || this.byteCount > that.byteCount) {
        cost += 10;
      }
    }
    return cost <= that.bitCount;
  }

  @Override
  public final String toString() {
    return String.format("%s bits=%d bytes=%d", ModeTables.NAMES[this.mode],
        this.bitCount,
        this.byteCount);
  }


}
