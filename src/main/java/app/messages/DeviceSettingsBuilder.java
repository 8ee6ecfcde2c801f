package app.messages;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds nothing to GeneratedMessageLite.Builder; the given message is passed straight through.
 */
public final class DeviceSettingsBuilder extends GeneratedMessageLite.Builder<DeviceSettings, DeviceSettingsBuilder> {
   public DeviceSettingsBuilder(DeviceSettings message) {
      super(message);
   }
}
