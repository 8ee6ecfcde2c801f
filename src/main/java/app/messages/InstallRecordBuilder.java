// Stand-in written for this app's ad component: the builder of an InstallRecord. copyOnWrite() is
// public here, and record() gives the instance to write after it, for callers in other packages.
package app.messages;

import com.google.protobuf.GeneratedMessageLite;

public final class InstallRecordBuilder extends GeneratedMessageLite.Builder<InstallRecord, InstallRecordBuilder> {
   InstallRecordBuilder() {
      super(InstallRecord.DEFAULT_INSTANCE);
   }

   @Override
   public void copyOnWrite() {
      super.copyOnWrite();
   }

   /** The instance being built; call copyOnWrite() before writing to it. */
   public InstallRecord record() {
      return instance;
   }

   public InstallRecordBuilder setState(int state) {
      copyOnWrite();
      instance.presenceBits |= 1;
      instance.state = state;
      return this;
   }
}
