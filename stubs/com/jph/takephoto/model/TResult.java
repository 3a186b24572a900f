// Stands in for the photo-picking library's TResult: the pictures a pick produced.
package com.jph.takephoto.model;

import java.util.List;

public class TResult {
    private final List<TImage> images;

    public TResult(List<TImage> images) {
        this.images = images;
    }

    public TImage getImage() {
        return images.isEmpty() ? null : images.get(0);
    }

    public List<TImage> getImages() {
        return images;
    }
}
