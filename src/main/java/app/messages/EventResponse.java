// Stand-in written for this app's ad component: the ad server's "ev" reply. Its fields are not known;
// any it has are kept as unknown fields. A parsed reply means the event was taken.
package app.messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * The message declares no fields, so each field parsed from input is kept in unknownFields and
 * writeTo writes those bytes back unchanged.
 */
public final class EventResponse extends GeneratedMessageLite<EventResponse, EventResponse.Builder> {
   public static final EventResponse DEFAULT_INSTANCE = new EventResponse();
   private static volatile Parser<EventResponse> PARSER;

   /**
    * Resolves through dynamicMethod's GET_PARSER case, so every call returns the one lazily built
    * PARSER for this class.
    */
   public Parser<EventResponse> getParser() {
      return getParserForType();
   }

   @Override
   protected final Object dynamicMethod(MethodToInvoke method, Object variant, Object arg) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new EventResponse();
         // IS_INITIALIZED falls through to return DEFAULT_INSTANCE; with no required fields, a
         // non-null result reports every instance as initialized.
         case IS_INITIALIZED:
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case MAKE_IMMUTABLE:
            return null;
         case NEW_BUILDER:
            return new Builder();
         case VISIT:
            return this;
         // Tags are read until end of input (tag 0) or until parseUnknownField returns false, as
         // it does for an end-group tag. Every other field is stored as unknown, and both
         // exception kinds are wrapped in RuntimeException, with an IOException first turned into
         // InvalidProtocolBufferException.
         case MERGE_FROM_STREAM: {
            CodedInputStream input = (CodedInputStream) variant;
            try {
               boolean done = false;
               while (!done) {
                  int tag = input.readTag();
                  if (tag == 0 || !parseUnknownField(tag, input)) {
                     done = true;
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               throw new RuntimeException(e);
            } catch (IOException e) {
               throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
            }
            // The parsed data is in this instance; the returned value is not the parse result.
            return DEFAULT_INSTANCE;
         }
         case GET_PARSER:
            // Double-checked locking on the volatile PARSER builds only one parser, even when
            // several threads make the first call at once.
            if (PARSER == null) {
               synchronized (EventResponse.class) {
                  if (PARSER == null) {
                     PARSER = new DefaultInstanceBasedParser<EventResponse>(DEFAULT_INSTANCE);
                  }
               }
            }
            return PARSER;
         default:
            throw new UnsupportedOperationException();
      }
   }

   @Override
   public final void writeTo(CodedOutputStream output) throws IOException {
      unknownFields.writeTo(output);
   }

   @Override
   public final int getSerializedSize() {
      // The value -1 means not yet computed; after the first call the cached size is returned
      // without re-measuring unknownFields.
      int size = memoizedSerializedSize;
      if (size != -1) {
         return size;
      }
      size = unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
   }

   static {
      DEFAULT_INSTANCE.makeImmutable();
   }

   /**
    * The package-private constructor means a Builder comes only from NEW_BUILDER, and it always
    * starts from DEFAULT_INSTANCE.
    */
   public static final class Builder extends GeneratedMessageLite.Builder<EventResponse, Builder> {
      Builder() {
         super(DEFAULT_INSTANCE);
      }
   }
}
