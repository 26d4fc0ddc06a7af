// A stand-in for the Qiniu upload SDK's Configuration (com.qiniu.android.storage), written from
// its callers: chunk size, threshold, timeouts, https and region. Uploads stay on this device
// (see UploadManager), where none of them applies, so the builder only takes them.
package com.qiniu.android.storage;

import com.qiniu.android.common.AutoZone;

public final class Configuration {
    private Configuration() {
    }

    public static class Builder {
        public Builder chunkSize(int size) {
            return this;
        }

        public Builder putThreshhold(int size) {
            return this;
        }

        public Builder connectTimeout(int seconds) {
            return this;
        }

        public Builder responseTimeout(int seconds) {
            return this;
        }

        public Builder useHttps(boolean https) {
            return this;
        }

        public Builder zone(AutoZone zone) {
            return this;
        }

        public Configuration build() {
            return new Configuration();
        }
    }
}
