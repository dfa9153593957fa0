/*
 * Holds thirty-five int arrays of attribute ids and the int fields that name positions in them,
 * all fixed once by a single static initializer when the class is first initialized. A caller
 * picks an array and reads one slot through the matching position field, so a position only means
 * something when paired with its own array. The named fields at the end give readable names to the
 * styleable32 and styleable23 arrays and to some of their positions, and they rely on the static
 * block having run first. Every array is stored in ascending order.
 */
package app.resources;

/**
 * Styleable attribute arrays and the positions of their entries; each index field holds a
 * position inside the array whose name it starts with.
 */
public final class AttrIds {
  /**
   * The position fields are blank finals assigned in the static block rather than at declaration,
   * so none is a compile-time constant. Their values are read at run time, and reading one
   * triggers class initialization. None of them can be used as a switch case label or an
   * annotation value. The declaration order here mixes fields from different arrays and has no
   * effect, because each field is set to a literal.
   */
  public static final int styleable04Index12;

  public static final int styleable07Index2;

  public static final int styleable17Index2;

  public static final int styleable26Index2;

  public static final int styleable31Index18;

  public static final int styleable34Index27;

  public static final int styleable04Index13;

  public static final int styleable07Index3;

  public static final int styleable17Index3;

  public static final int styleable26Index3;

  public static final int styleable31Index19;

  public static final int styleable34Index28;

  public static final int styleable04Index14;

  public static final int styleable07Index4;

  public static final int styleable17Index4;

  public static final int styleable26Index4;

  public static final int styleable31Index20;

  public static final int styleable34Index29;

  public static final int styleable04Index15;

  public static final int styleable07Index5;

  public static final int styleable17Index6;

  public static final int styleable26Index5;

  public static final int styleable31Index21;

  public static final int styleable34Index30;

  public static final int styleable04Index16;

  public static final int styleable07Index6;

  public static final int styleable17Index7;

  public static final int styleable26Index6;

  public static final int styleable31Index22;

  public static final int styleable34Index31;

  public static final int styleable17Index8;

  public static final int styleable26Index7;

  public static final int styleable31Index23;

  public static final int styleable34Index32;

  public static final int styleable05Index3;

  public static final int styleable08Index0;

  public static final int styleable17Index9;

  public static final int styleable26Index8;

  public static final int styleable31Index24;

  public static final int styleable34Index33;

  public static final int styleable08Index1;

  public static final int styleable26Index9;

  public static final int styleable31Index25;

  public static final int styleable34Index34;

  public static final int styleable06Index0;

  public static final int styleable18Index0;

  public static final int styleable26Index10;

  public static final int styleable34Index35;

  public static final int styleable06Index1;

  public static final int styleable09Index0;

  public static final int styleable18Index1;

  public static final int styleable32Index0;

  public static final int styleable34Index36;

  public static final int styleable06Index2;

  public static final int styleable09Index1;

  public static final int styleable18Index2;

  public static final int styleable27Index0;

  public static final int styleable32Index1;

  public static final int styleable34Index37;

  public static final int styleable06Index3;

  public static final int styleable09Index2;

  public static final int styleable18Index3;

  public static final int styleable32Index2;

  public static final int styleable34Index38;

  public static final int styleable06Index4;

  public static final int styleable18Index4;

  public static final int styleable28Index0;

  public static final int styleable32Index3;

  public static final int styleable34Index39;

  public static final int styleable06Index5;

  public static final int styleable10Index0;

  public static final int styleable18Index5;

  public static final int styleable32Index4;

  public static final int styleable34Index40;

  public static final int styleable06Index6;

  public static final int styleable10Index1;

  public static final int styleable18Index6;

  public static final int styleable29Index0;

  public static final int styleable32Index5;

  public static final int styleable34Index41;

  public static final int styleable06Index7;

  public static final int styleable18Index7;

  public static final int styleable29Index1;

  public static final int styleable32Index6;

  public static final int styleable34Index42;

  public static final int styleable06Index8;

  public static final int styleable11Index0;

  public static final int styleable18Index8;

  public static final int styleable29Index2;

  public static final int styleable32Index7;

  public static final int styleable34Index43;

  public static final int styleable06Index9;

  public static final int styleable18Index9;

  public static final int styleable29Index3;

  public static final int styleable32Index8;

  public static final int styleable34Index44;

  public static final int styleable06Index10;

  public static final int styleable12Index0;

  public static final int styleable29Index4;

  public static final int styleable32Index9;

  public static final int styleable34Index45;

  public static final int styleable06Index11;

  public static final int styleable12Index1;

  public static final int styleable19Index0;

  public static final int styleable29Index5;

  public static final int styleable32Index10;

  public static final int styleable34Index46;

  public static final int styleable06Index12;

  public static final int styleable19Index1;

  public static final int styleable29Index6;

  public static final int styleable32Index12;

  public static final int styleable34Index47;

  public static final int styleable06Index13;

  public static final int styleable13Index0;

  public static final int styleable19Index2;

  public static final int styleable29Index7;

  public static final int styleable32Index14;

  public static final int styleable34Index48;

  public static final int styleable06Index14;

  public static final int styleable13Index1;

  public static final int styleable19Index3;

  public static final int styleable29Index8;

  public static final int styleable34Index49;

  public static final int styleable06Index15;

  public static final int styleable13Index2;

  public static final int styleable19Index4;

  public static final int styleable29Index9;

  public static final int styleable33Index0;

  public static final int styleable34Index50;

  public static final int styleable06Index16;

  public static final int styleable19Index5;

  public static final int styleable34Index51;

  public static final int styleable06Index17;

  public static final int styleable14Index0;

  public static final int styleable19Index6;

  public static final int styleable30Index0;

  public static final int styleable34Index0;

  public static final int styleable34Index52;

  public static final int styleable06Index18;

  public static final int styleable19Index10;

  public static final int styleable30Index1;

  public static final int styleable34Index1;

  public static final int styleable34Index53;

  public static final int styleable01Index0;

  public static final int styleable06Index19;

  public static final int styleable15Index0;

  public static final int styleable19Index11;

  public static final int styleable30Index2;

  public static final int styleable34Index2;

  public static final int styleable34Index54;

  public static final int styleable01Index1;

  public static final int styleable06Index20;

  public static final int styleable15Index1;

  public static final int styleable30Index3;

  public static final int styleable34Index3;

  public static final int styleable34Index57;

  public static final int styleable06Index21;

  public static final int styleable15Index2;

  public static final int styleable20Index0;

  public static final int styleable30Index4;

  public static final int styleable34Index4;

  public static final int styleable34Index58;

  public static final int styleable02Index0;

  public static final int styleable06Index22;

  public static final int styleable15Index3;

  public static final int styleable20Index1;

  public static final int styleable30Index5;

  public static final int styleable34Index5;

  public static final int styleable34Index59;

  public static final int styleable02Index1;

  public static final int styleable06Index23;

  public static final int styleable15Index4;

  public static final int styleable30Index6;

  public static final int styleable34Index6;

  public static final int styleable34Index60;

  public static final int styleable02Index2;

  public static final int styleable06Index24;

  public static final int styleable15Index5;

  public static final int styleable21Index0;

  public static final int styleable30Index7;

  public static final int styleable34Index7;

  public static final int styleable34Index61;

  public static final int styleable02Index3;

  public static final int styleable06Index25;

  public static final int styleable15Index6;

  public static final int styleable21Index1;

  public static final int styleable34Index8;

  public static final int styleable34Index62;

  public static final int styleable02Index4;

  public static final int styleable06Index26;

  public static final int styleable15Index7;

  public static final int styleable31Index0;

  public static final int styleable34Index9;

  public static final int styleable34Index63;

  public static final int styleable02Index5;

  public static final int styleable06Index27;

  public static final int styleable15Index8;

  public static final int styleable22Index0;

  public static final int styleable31Index1;

  public static final int styleable34Index10;

  public static final int styleable34Index64;

  public static final int styleable02Index6;

  public static final int styleable06Index28;

  public static final int styleable15Index9;

  public static final int styleable22Index1;

  public static final int styleable31Index2;

  public static final int styleable34Index11;

  public static final int styleable06Index29;

  public static final int styleable15Index10;

  public static final int styleable31Index3;

  public static final int styleable34Index12;

  public static final int styleable35Index0;

  public static final int styleable03Index0;

  public static final int styleable06Index30;

  public static final int styleable15Index11;

  public static final int styleable23Index0;

  public static final int styleable31Index4;

  public static final int styleable34Index13;

  public static final int styleable35Index1;

  public static final int styleable06Index31;

  public static final int styleable15Index12;

  public static final int styleable23Index1;

  public static final int styleable31Index5;

  public static final int styleable34Index14;

  public static final int styleable35Index2;

  public static final int styleable04Index0;

  public static final int styleable06Index32;

  public static final int styleable15Index13;

  public static final int styleable23Index2;

  public static final int styleable31Index6;

  public static final int styleable34Index15;

  public static final int styleable04Index1;

  public static final int styleable06Index33;

  public static final int styleable15Index14;

  public static final int styleable31Index7;

  public static final int styleable34Index16;

  public static final int styleable04Index2;

  public static final int styleable06Index34;

  public static final int styleable15Index15;

  public static final int styleable24Index0;

  public static final int styleable31Index8;

  public static final int styleable34Index17;

  public static final int styleable04Index3;

  public static final int styleable06Index35;

  public static final int styleable15Index16;

  public static final int styleable24Index1;

  public static final int styleable31Index9;

  public static final int styleable34Index18;

  public static final int styleable04Index4;

  public static final int styleable06Index36;

  public static final int styleable15Index19;

  public static final int styleable24Index2;

  public static final int styleable31Index10;

  public static final int styleable34Index19;

  public static final int styleable04Index5;

  public static final int styleable06Index37;

  public static final int styleable15Index20;

  public static final int styleable31Index11;

  public static final int styleable34Index20;

  public static final int styleable04Index6;

  public static final int styleable06Index39;

  public static final int styleable25Index0;

  public static final int styleable31Index12;

  public static final int styleable34Index21;

  public static final int styleable04Index7;

  public static final int styleable06Index40;

  public static final int styleable16Index0;

  public static final int styleable25Index1;

  public static final int styleable31Index13;

  public static final int styleable34Index22;

  public static final int styleable04Index8;

  public static final int styleable06Index41;

  public static final int styleable16Index1;

  public static final int styleable25Index2;

  public static final int styleable31Index14;

  public static final int styleable34Index23;

  public static final int styleable04Index9;

  public static final int styleable16Index2;

  public static final int styleable31Index15;

  public static final int styleable34Index24;

  public static final int styleable04Index10;

  public static final int styleable07Index0;

  public static final int styleable26Index0;

  public static final int styleable31Index16;

  public static final int styleable34Index25;

  public static final int styleable04Index11;

  public static final int styleable07Index1;

  public static final int styleable17Index1;

  public static final int styleable26Index1;

  public static final int styleable31Index17;

  public static final int styleable34Index26;

  /**
   * Two entries, positions 0 and 1, and styleable01Index0 and styleable01Index1 cover both.
   */
  public static final int[] styleable01;

  /**
   * Seven entries, and styleable02Index0 through styleable02Index6 name every position.
   */
  public static final int[] styleable02;

  /**
   * A single entry, read through styleable03Index0.
   */
  public static final int[] styleable03;

  /**
   * Eighteen entries with valid positions 0 to 17, and fields name positions 0 through 16. For
   * example, styleable04Index16 is 16 and reads the seventeenth entry.
   */
  public static final int[] styleable04;

  /**
   * Thirteen entries, of which only position 3 has a field (styleable05Index3).
   */
  public static final int[] styleable05;

  /**
   * Forty-two entries with valid positions 0 to 41. Fields name positions 0 to 37 and 39 to 41,
   * and the shared value at position 37 also appears in styleable04, styleable15 and styleable34.
   */
  public static final int[] styleable06;

  /**
   * Seven entries, all named by styleable07Index0 through styleable07Index6.
   */
  public static final int[] styleable07;

  /**
   * Two entries, both named.
   */
  public static final int[] styleable08;

  /**
   * Three entries, all named. The value at position 1 is also the only entry of styleable27.
   */
  public static final int[] styleable09;

  /**
   * Two entries, both named. styleable11 holds this array's first value alone, so
   * styleable10Index0 and styleable11Index0, both 0, read the same id from two different arrays.
   */
  public static final int[] styleable10;

  /**
   * A one-entry array whose value equals styleable10 position 0.
   */
  public static final int[] styleable11;

  /**
   * Two entries, both named.
   */
  public static final int[] styleable12;

  /**
   * Three entries, all named.
   */
  public static final int[] styleable13;

  /**
   * A single entry, read through styleable14Index0.
   */
  public static final int[] styleable14;

  /**
   * Twenty-one entries with valid positions 0 to 20. Fields name positions 0 through 16, 19 and
   * 20, so styleable15Index20 reads the last entry.
   */
  public static final int[] styleable15;

  /**
   * Three entries, all named. Its values at positions 1 and 2 match styleable07 positions 4 and 6,
   * so a styleable16 position must not be applied to styleable07.
   */
  public static final int[] styleable16;

  /**
   * Ten entries with valid positions 0 to 9. Fields name positions 1 through 4 and 6 through 9.
   */
  public static final int[] styleable17;

  /**
   * Ten entries, all named by styleable18Index0 through styleable18Index9.
   */
  public static final int[] styleable18;

  /**
   * Twelve entries with valid positions 0 to 11. Fields name positions 0 through 6, 10 and 11.
   */
  public static final int[] styleable19;

  /**
   * Two entries, both named. styleable21 holds the same two values but is a separate array object,
   * so writing into one does not change the other.
   */
  public static final int[] styleable20;

  /**
   * Two entries, identical in content to styleable20, with their own position fields.
   */
  public static final int[] styleable21;

  /**
   * Two entries, both named. Both values also appear at later positions in styleable04,
   * styleable06, styleable15, styleable19 and styleable34.
   */
  public static final int[] styleable22;

  /**
   * Three entries, all named. The same array object is exposed below as materialTextAppearance.
   */
  public static final int[] styleable23;

  /**
   * Three entries, all named. Positions 1 and 2 hold the same values as styleable23 positions 1
   * and 2, but position 0 differs.
   */
  public static final int[] styleable24;

  /**
   * Three entries, all named.
   */
  public static final int[] styleable25;

  /**
   * Eleven entries, all named by styleable26Index0 through styleable26Index10.
   */
  public static final int[] styleable26;

  /**
   * A single entry, equal to styleable09 position 1.
   */
  public static final int[] styleable27;

  /**
   * A single entry, read through styleable28Index0.
   */
  public static final int[] styleable28;

  /**
   * Ten entries, all named.
   */
  public static final int[] styleable29;

  /**
   * Eight entries, all named by styleable30Index0 through styleable30Index7.
   */
  public static final int[] styleable30;

  /**
   * Twenty-six entries, and every position from 0 to 25 has a field.
   */
  public static final int[] styleable31;

  /**
   * Sixteen entries with valid positions 0 to 15. Fields name positions 0 through 10, 12 and 14,
   * and the same array object is exposed below as textAppearance.
   */
  public static final int[] styleable32;

  /**
   * A single entry, read through styleable33Index0.
   */
  public static final int[] styleable33;

  /**
   * Sixty-five entries with valid positions 0 to 64. Fields name positions 0 through 54 and 57
   * through 64.
   */
  public static final int[] styleable34;

  /**
   * Three entries, all named.
   */
  public static final int[] styleable35;

  static {
    // Each position equals the number after Index in its field's name; for example,
    // styleable04Index12 is 12. Java requires every blank final to be assigned exactly once in
    // this block, so adding a position field needs both a declaration and one assignment here, or
    // the class will not compile.
    styleable04Index12 = 12;
    styleable07Index2 = 2;
    styleable17Index2 = 2;
    styleable26Index2 = 2;
    styleable31Index18 = 18;
    styleable34Index27 = 27;
    styleable04Index13 = 13;
    styleable07Index3 = 3;
    styleable17Index3 = 3;
    styleable26Index3 = 3;
    styleable31Index19 = 19;
    styleable34Index28 = 28;
    styleable04Index14 = 14;
    styleable07Index4 = 4;
    styleable17Index4 = 4;
    styleable26Index4 = 4;
    styleable31Index20 = 20;
    styleable34Index29 = 29;
    styleable04Index15 = 15;
    styleable07Index5 = 5;
    styleable17Index6 = 6;
    styleable26Index5 = 5;
    styleable31Index21 = 21;
    styleable34Index30 = 30;
    styleable04Index16 = 16;
    styleable07Index6 = 6;
    styleable17Index7 = 7;
    styleable26Index6 = 6;
    styleable31Index22 = 22;
    styleable34Index31 = 31;
    styleable17Index8 = 8;
    styleable26Index7 = 7;
    styleable31Index23 = 23;
    styleable34Index32 = 32;
    styleable05Index3 = 3;
    styleable08Index0 = 0;
    styleable17Index9 = 9;
    styleable26Index8 = 8;
    styleable31Index24 = 24;
    styleable34Index33 = 33;
    styleable08Index1 = 1;
    styleable26Index9 = 9;
    styleable31Index25 = 25;
    styleable34Index34 = 34;
    styleable06Index0 = 0;
    styleable18Index0 = 0;
    styleable26Index10 = 10;
    styleable34Index35 = 35;
    styleable06Index1 = 1;
    styleable09Index0 = 0;
    styleable18Index1 = 1;
    styleable32Index0 = 0;
    styleable34Index36 = 36;
    styleable06Index2 = 2;
    styleable09Index1 = 1;
    styleable18Index2 = 2;
    styleable27Index0 = 0;
    styleable32Index1 = 1;
    styleable34Index37 = 37;
    styleable06Index3 = 3;
    styleable09Index2 = 2;
    styleable18Index3 = 3;
    styleable32Index2 = 2;
    styleable34Index38 = 38;
    styleable06Index4 = 4;
    styleable18Index4 = 4;
    styleable28Index0 = 0;
    styleable32Index3 = 3;
    styleable34Index39 = 39;
    styleable06Index5 = 5;
    styleable10Index0 = 0;
    styleable18Index5 = 5;
    styleable32Index4 = 4;
    styleable34Index40 = 40;
    styleable06Index6 = 6;
    styleable10Index1 = 1;
    styleable18Index6 = 6;
    styleable29Index0 = 0;
    styleable32Index5 = 5;
    styleable34Index41 = 41;
    styleable06Index7 = 7;
    styleable18Index7 = 7;
    styleable29Index1 = 1;
    styleable32Index6 = 6;
    styleable34Index42 = 42;
    styleable06Index8 = 8;
    styleable11Index0 = 0;
    styleable18Index8 = 8;
    styleable29Index2 = 2;
    styleable32Index7 = 7;
    styleable34Index43 = 43;
    styleable06Index9 = 9;
    styleable18Index9 = 9;
    styleable29Index3 = 3;
    styleable32Index8 = 8;
    styleable34Index44 = 44;
    styleable06Index10 = 10;
    styleable12Index0 = 0;
    styleable29Index4 = 4;
    styleable32Index9 = 9;
    styleable34Index45 = 45;
    styleable06Index11 = 11;
    styleable12Index1 = 1;
    styleable19Index0 = 0;
    styleable29Index5 = 5;
    styleable32Index10 = 10;
    styleable34Index46 = 46;
    styleable06Index12 = 12;
    styleable19Index1 = 1;
    styleable29Index6 = 6;
    styleable32Index12 = 12;
    styleable34Index47 = 47;
    styleable06Index13 = 13;
    styleable13Index0 = 0;
    styleable19Index2 = 2;
    styleable29Index7 = 7;
    styleable32Index14 = 14;
    styleable34Index48 = 48;
    styleable06Index14 = 14;
    styleable13Index1 = 1;
    styleable19Index3 = 3;
    styleable29Index8 = 8;
    styleable34Index49 = 49;
    styleable06Index15 = 15;
    styleable13Index2 = 2;
    styleable19Index4 = 4;
    styleable29Index9 = 9;
    styleable33Index0 = 0;
    styleable34Index50 = 50;
    styleable06Index16 = 16;
    styleable19Index5 = 5;
    styleable34Index51 = 51;
    styleable06Index17 = 17;
    styleable14Index0 = 0;
    styleable19Index6 = 6;
    styleable30Index0 = 0;
    styleable34Index0 = 0;
    styleable34Index52 = 52;
    styleable06Index18 = 18;
    styleable19Index10 = 10;
    styleable30Index1 = 1;
    styleable34Index1 = 1;
    styleable34Index53 = 53;
    styleable01Index0 = 0;
    styleable06Index19 = 19;
    styleable15Index0 = 0;
    styleable19Index11 = 11;
    styleable30Index2 = 2;
    styleable34Index2 = 2;
    styleable34Index54 = 54;
    styleable01Index1 = 1;
    styleable06Index20 = 20;
    styleable15Index1 = 1;
    styleable30Index3 = 3;
    styleable34Index3 = 3;
    styleable34Index57 = 57;
    styleable06Index21 = 21;
    styleable15Index2 = 2;
    styleable20Index0 = 0;
    styleable30Index4 = 4;
    styleable34Index4 = 4;
    styleable34Index58 = 58;
    styleable02Index0 = 0;
    styleable06Index22 = 22;
    styleable15Index3 = 3;
    styleable20Index1 = 1;
    styleable30Index5 = 5;
    styleable34Index5 = 5;
    styleable34Index59 = 59;
    styleable02Index1 = 1;
    styleable06Index23 = 23;
    styleable15Index4 = 4;
    styleable30Index6 = 6;
    styleable34Index6 = 6;
    styleable34Index60 = 60;
    styleable02Index2 = 2;
    styleable06Index24 = 24;
    styleable15Index5 = 5;
    styleable21Index0 = 0;
    styleable30Index7 = 7;
    styleable34Index7 = 7;
    styleable34Index61 = 61;
    styleable02Index3 = 3;
    styleable06Index25 = 25;
    styleable15Index6 = 6;
    styleable21Index1 = 1;
    styleable34Index8 = 8;
    styleable34Index62 = 62;
    styleable02Index4 = 4;
    styleable06Index26 = 26;
    styleable15Index7 = 7;
    styleable31Index0 = 0;
    styleable34Index9 = 9;
    styleable34Index63 = 63;
    styleable02Index5 = 5;
    styleable06Index27 = 27;
    styleable15Index8 = 8;
    styleable22Index0 = 0;
    styleable31Index1 = 1;
    styleable34Index10 = 10;
    styleable34Index64 = 64;
    styleable02Index6 = 6;
    styleable06Index28 = 28;
    styleable15Index9 = 9;
    styleable22Index1 = 1;
    styleable31Index2 = 2;
    styleable34Index11 = 11;
    styleable06Index29 = 29;
    styleable15Index10 = 10;
    styleable31Index3 = 3;
    styleable34Index12 = 12;
    styleable35Index0 = 0;
    styleable03Index0 = 0;
    styleable06Index30 = 30;
    styleable15Index11 = 11;
    styleable23Index0 = 0;
    styleable31Index4 = 4;
    styleable34Index13 = 13;
    styleable35Index1 = 1;
    styleable06Index31 = 31;
    styleable15Index12 = 12;
    styleable23Index1 = 1;
    styleable31Index5 = 5;
    styleable34Index14 = 14;
    styleable35Index2 = 2;
    styleable04Index0 = 0;
    styleable06Index32 = 32;
    styleable15Index13 = 13;
    styleable23Index2 = 2;
    styleable31Index6 = 6;
    styleable34Index15 = 15;
    styleable04Index1 = 1;
    styleable06Index33 = 33;
    styleable15Index14 = 14;
    styleable31Index7 = 7;
    styleable34Index16 = 16;
    styleable04Index2 = 2;
    styleable06Index34 = 34;
    styleable15Index15 = 15;
    styleable24Index0 = 0;
    styleable31Index8 = 8;
    styleable34Index17 = 17;
    styleable04Index3 = 3;
    styleable06Index35 = 35;
    styleable15Index16 = 16;
    styleable24Index1 = 1;
    styleable31Index9 = 9;
    styleable34Index18 = 18;
    styleable04Index4 = 4;
    styleable06Index36 = 36;
    styleable15Index19 = 19;
    styleable24Index2 = 2;
    styleable31Index10 = 10;
    styleable34Index19 = 19;
    styleable04Index5 = 5;
    styleable06Index37 = 37;
    styleable15Index20 = 20;
    styleable31Index11 = 11;
    styleable34Index20 = 20;
    styleable04Index6 = 6;
    styleable06Index39 = 39;
    styleable25Index0 = 0;
    styleable31Index12 = 12;
    styleable34Index21 = 21;
    styleable04Index7 = 7;
    styleable06Index40 = 40;
    styleable16Index0 = 0;
    styleable25Index1 = 1;
    styleable31Index13 = 13;
    styleable34Index22 = 22;
    styleable04Index8 = 8;
    styleable06Index41 = 41;
    styleable16Index1 = 1;
    styleable25Index2 = 2;
    styleable31Index14 = 14;
    styleable34Index23 = 23;
    styleable04Index9 = 9;
    styleable16Index2 = 2;
    styleable31Index15 = 15;
    styleable34Index24 = 24;
    styleable04Index10 = 10;
    styleable07Index0 = 0;
    styleable26Index0 = 0;
    styleable31Index16 = 16;
    styleable34Index25 = 25;
    styleable04Index11 = 11;
    styleable07Index1 = 1;
    styleable17Index1 = 1;
    styleable26Index1 = 1;
    styleable31Index17 = 17;
    styleable34Index26 = 26;
    // The arrays are built after the positions, but because the positions are literals the order
    // inside this block changes no value. The same id can sit at different positions in different
    // arrays: the value at styleable04 position 16 is also at styleable06 position 37, styleable15
    // position 18 and styleable34 position 55. A position field is therefore only valid against
    // its own array.
    styleable01 = new int[]{2130969200, 2130969201};
    styleable02 = new int[]{2130968651, 2130968661, 2130968663, 2130969050, 2130969278, 2130969344, 2130969690};
    styleable03 = new int[]{2130969087};
    styleable04 = new int[]{16843039, 16843840, 2130968659, 2130968670, 2130968671, 2130968672, 2130968673, 2130968674, 2130968676, 2130968677, 2130968678, 2130969029, 2130969358, 2130969360, 2130969361, 2130969364, 2130969455, 2130969458};
    styleable05 = new int[]{16843071, 16843072, 2130968721, 2130968722, 2130968723, 2130968725, 2130968726, 2130968727, 2130968841, 2130968842, 2130968844, 2130968845, 2130968847};
    styleable06 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968744, 2130968745, 2130968748, 2130968749, 2130968751, 2130968752, 2130968753, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968766, 2130968767, 2130968768, 2130968770, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968952, 2130969041, 2130969053, 2130969058, 2130969433, 2130969455, 2130969458, 2130969469, 2130969598, 2130969607};
    styleable07 = new int[]{2130968743, 2130968762, 2130968763, 2130968764, 2130969452, 2130969476, 2130969478};
    styleable08 = new int[]{2130968785, 2130968788};
    styleable09 = new int[]{2130968786, 2130969270, 2130969453};
    styleable10 = new int[]{2130968668, 2130968669};
    styleable11 = new int[]{2130968668};
    styleable12 = new int[]{2130969101, 2130969208};
    styleable13 = new int[]{16843017, 16843264, 2130969025};
    styleable14 = new int[]{16843296};
    styleable15 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968659, 2130968660, 2130968857, 2130968938, 2130969052, 2130969054, 2130969055, 2130969056, 2130969059, 2130969060, 2130969433, 2130969455, 2130969458, 2130969512, 2130969513};
    styleable16 = new int[]{2130968742, 2130969452, 2130969478};
    styleable17 = new int[]{16843277, 2130968884, 2130968885, 2130968886, 2130968887, 2130969342, 2130969419, 2130969716, 2130969717, 2130969718};
    styleable18 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969085, 2130969094, 2130969095, 2130969102, 2130969103, 2130969107};
    styleable19 = new int[]{16843237, 2130968724, 2130968744, 2130968746, 2130968747, 2130968748, 2130969433, 2130969455, 2130969458, 2130969506, 2130969512, 2130969513};
    styleable20 = new int[]{2130968712, 2130969686};
    styleable21 = new int[]{2130968712, 2130969686};
    styleable22 = new int[]{2130969455, 2130969458};
    styleable23 = new int[]{16843958, 16844159, 2130969207};
    styleable24 = new int[]{16842804, 16844159, 2130969207};
    styleable25 = new int[]{2130969335, 2130969517, 2130969633};
    styleable26 = new int[]{2130968659, 2130968938, 2130969084, 2130969089, 2130969090, 2130969093, 2130969105, 2130969106, 2130969107, 2130969115, 2130969286};
    styleable27 = new int[]{2130969270};
    styleable28 = new int[]{2130968675};
    styleable29 = new int[]{2130968852, 2130968853, 2130968854, 2130968855, 2130968856, 2130968858, 2130968859, 2130968860, 2130968861, 2130968862};
    styleable30 = new int[]{16843039, 2130968614, 2130968634, 2130968656, 2130968659, 2130968660, 2130968938, 2130969276};
    styleable31 = new int[]{2130969536, 2130969537, 2130969538, 2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969545, 2130969546, 2130969547, 2130969548, 2130969549, 2130969550, 2130969551, 2130969552, 2130969553, 2130969554, 2130969555, 2130969556, 2130969557, 2130969558, 2130969560, 2130969561, 2130969562};
    styleable32 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969013, 2130969022, 2130969568, 2130969602};
    styleable33 = new int[]{2130969600};
    // With sixty-five entries, this array's last valid position is 64, the value of
    // styleable34Index64. Inserting a value while keeping the ascending order shifts every later
    // entry, so each Index field above would then point at a different id.
    styleable34 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968863, 2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130968956, 2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968966, 2130969036, 2130969037, 2130969038, 2130969039, 2130969044, 2130969045, 2130969046, 2130969047, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969382, 2130969383, 2130969384, 2130969405, 2130969406, 2130969407, 2130969455, 2130969458, 2130969498, 2130969499, 2130969500, 2130969501, 2130969502, 2130969521, 2130969522, 2130969523};
    styleable35 = new int[]{16842804, 2130968950, 2130968951};
  }

  /**
   * The names that app.text.TextAppearance reads: the TextAppearance array (styleable32) with its
   * positions, and the MaterialTextAppearance array (styleable23) with letterSpacing at 0.
   */
  public static final int[] textAppearance = styleable32;

  /**
   * Resolves to 0, so textAppearance[textSize] is the first of the sixteen entries. Like the field
   * it copies, it is not a compile-time constant.
   */
  public static final int textSize = styleable32Index0;

  public static final int typeface = styleable32Index1;

  public static final int textStyle = styleable32Index2;

  public static final int textColor = styleable32Index3;

  public static final int textColorHint = styleable32Index4;

  public static final int textColorLink = styleable32Index5;

  /**
   * shadowColor through shadowRadius copy styleable32Index6 through styleable32Index9, so they
   * name four consecutive slots, 6 to 9.
   */
  public static final int shadowColor = styleable32Index6;

  public static final int shadowDx = styleable32Index7;

  public static final int shadowDy = styleable32Index8;

  public static final int shadowRadius = styleable32Index9;

  /**
   * Resolves to 10, while fontFamily below resolves to 12, so the two read different entries of
   * the same array.
   */
  public static final int androidFontFamily = styleable32Index10;

  public static final int fontFamily = styleable32Index12;

  /**
   * Resolves to 14, which is within the sixteen-entry array.
   */
  public static final int textAllCaps = styleable32Index14;

  /**
   * Refers to the same three-entry array object as styleable23. styleable24 ends with the same two
   * values but is a separate array.
   */
  public static final int[] materialTextAppearance = styleable23;

  /**
   * Resolves to 0 and reads the first of the three entries. Applied to textAppearance instead, it
   * would read that array's first entry, the same slot as textSize.
   */
  public static final int letterSpacing = styleable23Index0;
}
