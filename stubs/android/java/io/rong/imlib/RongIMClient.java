// Stand-in for RongCloud IM's client callbacks (io.rong.imlib).
package io.rong.imlib;

public class RongIMClient {
    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(String reason);
    }
}
