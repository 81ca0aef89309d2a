// Stand-in for the Pangle (ByteDance) ad SDK configuration TTAdConfig; only stores builder values.
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    final Builder values;

    private TTAdConfig(Builder values) {
        this.values = values;
    }

    public static class Builder {
        String appId;
        int[] networkTypes;
        boolean textureView;
        boolean showNotify;
        boolean debug;
        boolean multiProcess;
        String[] clearTaskReset;

        public Builder appId(String id) {
            appId = id;
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            networkTypes = types;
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
            clearTaskReset = activities;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
