// Stands in for the photo-picking library's CropOptions: accepted, the picked image is not cropped.
package com.jph.takephoto.model;

public class CropOptions {
    private CropOptions() {
    }

    public static class Builder {
        public Builder setAspectX(int aspectX) {
            return this;
        }

        public Builder setAspectY(int aspectY) {
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            return this;
        }

        public CropOptions create() {
            return new CropOptions();
        }
    }
}
