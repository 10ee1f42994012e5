package aztec.encoder;

import androidx.recyclerview.widget.y2_2;

import bitutil.BitBuffer;
import bitutil.BitGrid;

import galois.GaloisField;

public abstract class AztecUtil {

  public static final int[] EMPTY = {};

  // Draws the rings around the centre and the marks at three corners.
  public static void drawCentreGrid(BitGrid matrix, int centre, int size) {
    int center = centre;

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

  public static BitBuffer stuffWords(BitBuffer stuffedBits, int slope, int wordSize) {
    int length = stuffedBits.size / wordSize;
    GaloisField correctionAlgorithm;
    switch (wordSize) {
      case 4:
        correctionAlgorithm = GaloisField.WORD_4;
        break;
      case 6:
        correctionAlgorithm = GaloisField.WORD_6;
        break;
      case 8:
        correctionAlgorithm = GaloisField.WORD_8;
        break;
      case 10:
        correctionAlgorithm = GaloisField.WORD_10;
        break;
      case 12:
        correctionAlgorithm = GaloisField.WORD_12;
        break;
      default:
        throw new IllegalArgumentException("Unsupported word size " + wordSize);
    }
    y2_2 rs = new y2_2(correctionAlgorithm);
    int size = slope / wordSize;
    int[] checkWords = new int[size];
    int wordCount = stuffedBits.size / wordSize;
    for (int i = 0; i < wordCount; i++) {
      int bitStart = i * wordSize;
      int v = 0;
      for (int j = 0; j < wordSize; j++) {
        v |= stuffedBits.get(bitStart + j) ? (1 << (wordSize - j - 1)) : 0;
      }
      checkWords[i] = v;
    }
    rs.h(checkWords, size - length);
    int offset = slope % wordSize;
    BitBuffer editBits = new BitBuffer();
    editBits.append(0, offset);
    for (int word : checkWords) {
      editBits.append(word, wordSize);
    }
    return editBits;
  }

  // Words whose upper bits are all ones or all zeros are written with a changed last bit,
  // and that input bit is read again as part of the next word.
  public static BitBuffer stuffBits(int wordSize, BitBuffer bits) {
    BitBuffer out = new BitBuffer();

    int n = bits.size;
    int mask = (1 << wordSize) - 2;
    for (int i = 0; i < n; i += wordSize) {
      int word = 0;
      for (int j = 0; j < wordSize; j++) {
        if (i + j >= n || bits.get(i + j)) {
          word |= 1 << (wordSize - 1 - j);
        }
      }
      if ((word & mask) == mask) {
        out.append(word & mask, wordSize);
        i--;
      } else if ((word & mask) == 0) {
        out.append(word | 1, wordSize);
        i--;
      } else {
        out.append(word, wordSize);
      }
    }
    return out;
  }



}
