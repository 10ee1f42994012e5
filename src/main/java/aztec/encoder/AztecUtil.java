/*
 * Helpers for Aztec symbol encoding built on ZXing's BitArray, BitMatrix and Reed-Solomon classes.
 * drawCentreGrid marks concentric square rings and corner marks in a matrix. stuffBits rewrites a
 * bit stream so that no word has all of its upper bits equal. stuffWords splits such a stream into
 * words, appends Reed-Solomon check words and left-pads the result to a fixed bit length. The
 * methods share no state.
 */
package aztec.encoder;

import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;

import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;

import com.google.zxing.common.reedsolomon.GenericGF;

public abstract class AztecUtil {

  /**
   * Zero-length array shared by callers; being empty, it has no contents to change.
   */
  public static final int[] EMPTY = {};

  // Draws the rings around the centre and the marks at three corners.
  public static void drawCentreGrid(BitMatrix matrix, int centre, int size) {
    int center = centre;

    // Draws one square outline for each even radius below size. With size 5 the radii are 0, 2 and
    // 4, which gives the centre module plus 5x5 and 9x9 outlines.
    for (int i = 0; i < size; i += 2) {
      for (int j = center - i; j <= center + i; ++j) {
        matrix.set(j, center - i);
        matrix.set(j, center + i);
        matrix.set(center - i, j);
        matrix.set(center + i, j);
      }
    }
    int left = center - size;
    int top = left;
    matrix.set(left, top);
    matrix.set(left + 1, top);
    matrix.set(left, top + 1);
    int right = left + 2 * size;
    matrix.set(right, top);
    matrix.set(right, top + 1);
    matrix.set(right, right - 1);
  }

  public static BitArray stuffWords(BitArray stuffedBits, int slope, int wordSize) {
    int length = stuffedBits.getSize() / wordSize;
    GenericGF correctionAlgorithm;
    switch (wordSize) {
      case 4:
        correctionAlgorithm = GenericGF.AZTEC_PARAM;
        break;
      case 6:
        correctionAlgorithm = GenericGF.AZTEC_DATA_6;
        break;
      case 8:
        correctionAlgorithm = GenericGF.AZTEC_DATA_8;
        break;
      case 10:
        correctionAlgorithm = GenericGF.AZTEC_DATA_10;
        break;
      case 12:
        correctionAlgorithm = GenericGF.AZTEC_DATA_12;
        break;
      default:
        throw new IllegalArgumentException("Unsupported word size " + wordSize);
    }
    ReedSolomonEncoder rs = new ReedSolomonEncoder(correctionAlgorithm);
    // size is how many whole words fit in slope bits, and the input must not hold more words than
    // that. Example: slope 100, wordSize 8 and 64 input bits give size 12 and length 8, so 4 check
    // words are added, and offset adds 4 zero bits so the output is exactly 100 bits.
    int size = slope / wordSize;
    int[] checkWords = new int[size];
    int wordCount = stuffedBits.getSize() / wordSize;
    for (int i = 0; i < wordCount; i++) {
      int bitStart = i * wordSize;
      int v = 0;
      for (int j = 0; j < wordSize; j++) {
        v |= stuffedBits.get(bitStart + j) ? (1 << (wordSize - j - 1)) : 0;
      }
      checkWords[i] = v;
    }
    rs.encode(checkWords, size - length);
    int offset = slope % wordSize;
    BitArray editBits = new BitArray();
    editBits.appendBits(0, offset);
    for (int word : checkWords) {
      editBits.appendBits(word, wordSize);
    }
    return editBits;
  }

  // Words whose upper bits are all ones or all zeros are written with a changed last bit,
  // and that input bit is read again as part of the next word.
  public static BitArray stuffBits(int wordSize, BitArray bits) {
    BitArray out = new BitArray();

    int n = bits.getSize();
    // mask keeps every bit except the lowest; for wordSize 6 it is 111110. Bits past the end of
    // the input count as ones.
    int mask = (1 << wordSize) - 2;
    for (int i = 0; i < n; i += wordSize) {
      int word = 0;
      for (int j = 0; j < wordSize; j++) {
        if (i + j >= n || bits.get(i + j)) {
          word |= 1 << (wordSize - 1 - j);
        }
      }
      if ((word & mask) == mask) {
        out.appendBits(word & mask, wordSize);
        // Steps back one bit, so the loop's i += wordSize starts the next word at this word's last
        // input bit.
        i--;
      } else if ((word & mask) == 0) {
        out.appendBits(word | 1, wordSize);
        i--;
      } else {
        out.appendBits(word, wordSize);
      }
    }
    return out;
  }



}
