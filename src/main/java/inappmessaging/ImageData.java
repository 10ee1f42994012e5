/*
 * Value object for an image URL plus an optional decoded Bitmap, held by the banner and card
 * messages.
 */
package inappmessaging;

import android.graphics.Bitmap;

public final class ImageData {
    public final Bitmap bitmap;
    public final String imageUrl;

    public ImageData(String imageUrl2, Bitmap bitmap2) {
        this.imageUrl = imageUrl2;
        this.bitmap = bitmap2;
    }

    @Override
    public final boolean equals(Object id) {
        if (id == this) {
            return true;
        }
        if (!(id instanceof ImageData)) {
            return false;
        }
        ImageData id2 = (ImageData) id;
        // The hash folds in the bitmap's hash, so this early check can reject two objects with the
        // same imageUrl whose bitmaps hash differently.
        if (hashCode() != id2.hashCode()) {
            return false;
        }
        if (!this.imageUrl.equals(id2.imageUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Bitmap bitmap2 = this.bitmap;
        int i = bitmap2 != null ? bitmap2.hashCode() : 0;
        return this.imageUrl.hashCode() + i;
    }
}
