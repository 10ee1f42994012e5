package aztec.encoder;

/**
 * The mode names and the latch and shift codes that EncodingState reads, written from that caller with
 * the values of zxing core's aztec HighLevelEncoder tables, which are package-private there. A latch
 * holds its bit count above bit 16 and its code below; a shift of -1 means there is none.
 */
final class ModeTables {
  static final String[] NAMES = {"UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT"};

  static final int[][] LATCHES = {
      {0, 327708, 327710, 327709, 656318},
      {590318, 0, 327710, 327709, 656318},
      {262158, 590300, 0, 590301, 932798},
      {327709, 327708, 656318, 0, 327710},
      {327711, 656380, 656382, 656381, 0},
  };

  static final int[][] SHIFTS = {
      {-1, -1, -1, -1, 0, -1},
      {28, -1, -1, -1, 0, -1},
      {15, -1, -1, -1, 0, -1},
      {-1, -1, -1, -1, 0, -1},
      {-1, -1, -1, -1, -1, -1},
      {-1, -1, -1, -1, -1, -1},
  };
}
