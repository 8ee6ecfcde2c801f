package app.messages;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The concrete builder SettingEntry returns for NEW_BUILDER. Adds nothing to
 * GeneratedMessageLite.Builder; the given message is passed straight through.
 */
public final class SettingEntryBuilder extends GeneratedMessageLite.Builder<SettingEntry, SettingEntryBuilder> {
   public SettingEntryBuilder(SettingEntry message) {
      super(message);
   }
}
