/*
 * Offers a helper that capitalizes the first letter, and a fixed map from class references
 * obtained through ClassReflection.classOf to serializers. The map covers strings, primitives,
 * primitive arrays, unsigned number types and their arrays, Unit, Void and durations. It is built
 * once in the static initializer from an array of SerializerEntry pairs and is assigned nowhere
 * else in this class. capitalize does not touch it.
 */
package unnamed;

import java.util.Map;

public abstract class SerializerRegistry {
   public static final Map serializers;

   /**
    * Returns text unchanged when it is empty. Otherwise only the first char may change, through
    * CharUtils.titlecase, and only when it is lowercase. For example, "abc" becomes titlecase('a')
    * followed by "bc", while "Xyz" and "9ab" come back with the same characters. A null text
    * throws on length().
    */
   public static final String capitalize(String text) {
      if (text.length() > 0) {
         StringBuilder builder = new StringBuilder();
         char first = text.charAt(0);
         String head;
         if (Character.isLowerCase(first)) {
            head = String.valueOf(CharUtils.titlecase(first));
         } else {
            head = String.valueOf(first);
         }

         builder.append(head);
         // substring(1) keeps everything after the first char. For a one-char string it is empty,
         // so "a" yields just the converted head.
         text = builder.append(text.substring(1)).toString();
      }

      return text;
   }

   static {
      // Scalar types get serializers looked up from their companion objects through
      // SerializerLookup.serializer. Array types use ready codec singletons directly, and Void is
      // paired with NothingCodec.
      SerializerEntry[] entries = new SerializerEntry[]{
         new SerializerEntry(ClassReflection.classOf(String.class), SerializerLookup.serializer(StringCompanion.INSTANCE)),
         new SerializerEntry(ClassReflection.classOf(char.class), SerializerLookup.serializer(CharCompanion.INSTANCE)),
         new SerializerEntry(ClassReflection.classOf(char[].class), CharArrayCodec.INSTANCE),
         new SerializerEntry(ClassReflection.classOf(double.class), SerializerLookup.serializer(DoubleCompanion.INSTANCE)),
         new SerializerEntry(ClassReflection.classOf(double[].class), DoubleArrayCodec.INSTANCE),
         new SerializerEntry(ClassReflection.classOf(float.class), SerializerLookup.serializer(FloatCompanion.INSTANCE)),
         new SerializerEntry(ClassReflection.classOf(float[].class), FloatArrayCodec.INSTANCE),
         new SerializerEntry(ClassReflection.classOf(long.class), SerializerLookup.serializer(LongCompanion.INSTANCE)),
         new SerializerEntry(ClassReflection.classOf(long[].class), LongArrayCodec.INSTANCE),
         new SerializerEntry(ClassReflection.classOf(UnsignedLong.class), SerializerLookup.serializer(UnsignedLong.COMPANION)),
         new SerializerEntry(ClassReflection.classOf(UnsignedLongArray.class), UnsignedLongArrayCodec.INSTANCE),
         new SerializerEntry(ClassReflection.classOf(int.class), SerializerLookup.serializer(IntCompanion.INSTANCE)),
         new SerializerEntry(ClassReflection.classOf(int[].class), IntArrayCodec.INSTANCE),
         new SerializerEntry(ClassReflection.classOf(UnsignedInt.class), SerializerLookup.serializer(UnsignedInt.COMPANION)),
         new SerializerEntry(ClassReflection.classOf(UnsignedIntArray.class), UnsignedIntArrayCodec.INSTANCE),
         new SerializerEntry(ClassReflection.classOf(short.class), SerializerLookup.serializer(ShortCompanion.INSTANCE)),
         new SerializerEntry(ClassReflection.classOf(short[].class), ShortArrayCodec.INSTANCE),
         new SerializerEntry(ClassReflection.classOf(UnsignedShort.class), SerializerLookup.serializer(UnsignedShort.COMPANION)),
         new SerializerEntry(ClassReflection.classOf(UnsignedShortArray.class), UnsignedShortArrayCodec.INSTANCE),
         new SerializerEntry(ClassReflection.classOf(byte.class), SerializerLookup.serializer(ByteCompanion.INSTANCE)),
         new SerializerEntry(ClassReflection.classOf(byte[].class), ByteArrayCodec.INSTANCE),
         new SerializerEntry(ClassReflection.classOf(UnsignedByte.class), SerializerLookup.serializer(UnsignedByte.COMPANION)),
         new SerializerEntry(ClassReflection.classOf(UnsignedByteArray.class), UnsignedByteArrayCodec.INSTANCE),
         new SerializerEntry(ClassReflection.classOf(boolean.class), SerializerLookup.serializer(BooleanCompanion.INSTANCE)),
         new SerializerEntry(ClassReflection.classOf(boolean[].class), BooleanArrayCodec.INSTANCE),
         new SerializerEntry(ClassReflection.classOf(UnitValue.class), SerializerLookup.serializer(UnitValue.INSTANCE)),
         new SerializerEntry(ClassReflection.classOf(Void.class), NothingCodec.INSTANCE),
         new SerializerEntry(ClassReflection.classOf(DurationValue.class), SerializerLookup.serializer(DurationValue.COMPANION))
      };
      // The field is a raw Map, so a value read from it comes back as Object and callers must cast
      // it. The keys are the class references listed above.
      serializers = MapFactory.mapOf(entries);
   }
}
