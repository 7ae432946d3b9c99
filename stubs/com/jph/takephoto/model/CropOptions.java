// Stand-in for the unserved TakePhoto library (com.jph.takephoto.model.CropOptions): the size a photo is cropped to.
package com.jph.takephoto.model;

import java.io.Serializable;

public class CropOptions implements Serializable {

    private int outputX;
    private int outputY;
    private boolean withOwnCrop;

    public int getOutputX() {
        return outputX;
    }

    public int getOutputY() {
        return outputY;
    }

    public boolean isWithOwnCrop() {
        return withOwnCrop;
    }

    public static class Builder {

        private final CropOptions options = new CropOptions();

        public Builder setOutputX(int outputX) {
            options.outputX = outputX;
            return this;
        }

        public Builder setOutputY(int outputY) {
            options.outputY = outputY;
            return this;
        }

        /** The crop is always done here with Bitmap; no outside crop app is asked. */
        public Builder setWithOwnCrop(boolean withOwnCrop) {
            options.withOwnCrop = withOwnCrop;
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
