// Stands in for the photo-picking library's CompressConfig: accepted, the picked file is used as is.
package com.jph.takephoto.compress;

public class CompressConfig {
    private CompressConfig() {
    }

    public static class Builder {
        public Builder setMaxSize(int maxSize) {
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            return this;
        }

        public Builder enableReserveRaw(boolean reserveRaw) {
            return this;
        }

        public CompressConfig create() {
            return new CompressConfig();
        }
    }
}
