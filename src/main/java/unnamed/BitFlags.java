package unnamed;

import java.util.ArrayList;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;

public abstract class BitFlags {
  public static final void throwUnknownBits(int mappedByScalarForSerialization, int bitValue, SerialDescriptor descriptor) {
    ArrayList unknownFlags = new ArrayList<>();
    int remaining = bitValue & (~mappedByScalarForSerialization);

    for (int i = 0; i < 32; ++i) {
      if ((remaining & 1) != 0) {
        unknownFlags.add(descriptor.getElementName(i));
      }
      remaining >>>= 1;
    }
    throw new MissingFieldException(unknownFlags, descriptor.getSerialName());
  }
}
