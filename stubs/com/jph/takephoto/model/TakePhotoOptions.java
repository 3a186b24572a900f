// Stands in for the photo-picking library's TakePhotoOptions: with its own gallery the pick goes
// through ACTION_PICK on the images store, else through ACTION_GET_CONTENT.
package com.jph.takephoto.model;

public class TakePhotoOptions {
    private final boolean withOwnGallery;

    private TakePhotoOptions(boolean withOwnGallery) {
        this.withOwnGallery = withOwnGallery;
    }

    public boolean isWithOwnGallery() {
        return withOwnGallery;
    }

    public static class Builder {
        private boolean withOwnGallery;

        public Builder setWithOwnGallery(boolean withOwnGallery) {
            this.withOwnGallery = withOwnGallery;
            return this;
        }

        // Pictures are handed over as the provider gives them.
        public Builder setCorrectImage(boolean correctImage) {
            return this;
        }

        public TakePhotoOptions create() {
            return new TakePhotoOptions(withOwnGallery);
        }
    }
}
