/*
 * Holds a table as long as the result of ArrayFactory.values(3), with slot 0 set to 1 and every
 * other slot 0.
 */
package unnamed;

public abstract class EnumOrdinalMap {
   public static final int[] ordinalMap;

   static {
      int[] map = new int[ArrayFactory.values(3).length];

      try {
         map[0] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      ordinalMap = map;
   }
}
