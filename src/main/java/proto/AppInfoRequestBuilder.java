// Stand-in written for this app's ad component: the builder of an AppInfoRequest, with a public setter
// for callers in other packages.
package proto;

import com.google.protobuf.GeneratedMessageLite;

public final class AppInfoRequestBuilder extends GeneratedMessageLite.Builder<AppInfoRequest, AppInfoRequestBuilder> {
   AppInfoRequestBuilder() {
      super(AppInfoRequest.DEFAULT_INSTANCE);
   }

   public AppInfoRequestBuilder setActionTaken(boolean actionTaken) {
      copyOnWrite();
      instance.fieldBits |= 0x10;
      instance.actionTaken = actionTaken;
      return this;
   }
}
