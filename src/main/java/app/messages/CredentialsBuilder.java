package app.messages;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The concrete builder Credentials returns for NEW_BUILDER. Adds nothing to
 * GeneratedMessageLite.Builder; the given message is passed straight through.
 */
public final class CredentialsBuilder extends GeneratedMessageLite.Builder<Credentials, CredentialsBuilder> {
   public CredentialsBuilder(Credentials message) {
      super(message);
   }
}
