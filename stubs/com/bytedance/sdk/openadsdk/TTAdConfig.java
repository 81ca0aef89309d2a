// Stand-in for the Pangle (ByteDance) ad SDK configuration TTAdConfig; only stores builder values.
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    final String appId;
    final int[] directDownloadNetworkType;
    final boolean useTextureView;
    final boolean allowShowNotify;
    final boolean debug;
    final boolean supportMultiProcess;
    final String[] needClearTaskReset;

    private TTAdConfig(Builder b) {
        appId = b.appId;
        directDownloadNetworkType = b.networkTypes;
        useTextureView = b.textureView;
        allowShowNotify = b.showNotify;
        debug = b.debug;
        supportMultiProcess = b.multiProcess;
        needClearTaskReset = b.clearTaskReset;
    }

    public static class Builder {
        private String appId;
        private int[] networkTypes = new int[0];
        private boolean textureView;
        private boolean showNotify;
        private boolean debug;
        private boolean multiProcess;
        private String[] clearTaskReset = new String[0];

        public Builder appId(String id) {
            appId = id;
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            networkTypes = types == null ? new int[0] : types.clone();
            return this;
        }

        public Builder useTextureView(boolean v) {
            textureView = v;
            return this;
        }

        public Builder allowShowNotify(boolean v) {
            showNotify = v;
            return this;
        }

        public Builder debug(boolean v) {
            debug = v;
            return this;
        }

        public Builder supportMultiProcess(boolean v) {
            multiProcess = v;
            return this;
        }

        public Builder needClearTaskReset(String... activities) {
            clearTaskReset = activities == null ? new String[0] : activities.clone();
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
