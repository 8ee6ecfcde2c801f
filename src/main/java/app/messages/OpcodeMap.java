package app.messages;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

// Maps method ordinals to the case numbers used by the message dispatch switches.
public abstract class OpcodeMap {
   /**
    * The length comes from MethodToInvoke.values() (8 values). Indices 0 to 7 are filled below, and
    * any entry left at 0 hits a dispatch switch's default branch.
    */
   public static final int[] codes = new int[MethodToInvoke.values().length];

   static {
      try {
         codes[4] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         codes[0] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         codes[3] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         codes[5] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         codes[1] = 5;
      } catch (NoSuchFieldError e) {
      }

      try {
         codes[2] = 6;
      } catch (NoSuchFieldError e) {
      }

      try {
         codes[6] = 7;
      } catch (NoSuchFieldError e) {
      }

      try {
         codes[7] = 8;
      } catch (NoSuchFieldError e) {
      }

   }
}
