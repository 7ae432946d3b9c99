// Stand-in for the unserved library GalleryFinal (cn.finalteam.galleryfinal): only the members this app calls.
package cn.finalteam.galleryfinal;

/** Options of a photo pick: how many, camera, crop and edit. */
public class FunctionConfig {

    /**
     * The options are only stored: this stub has no getters and nothing reads them, unlike
     * GalleryFinal, whose picker reads them back.
     */
    private int mutiSelectMaxSize;
    private boolean enableCamera;
    private boolean enableCrop;
    private boolean enableEdit;
    private boolean forceCrop;
    private boolean forceCropEdit;
    private int cropWidth;
    private int cropHeight;

    private FunctionConfig() {
    }

    public static class Builder {
        private final FunctionConfig config = new FunctionConfig();

        public Builder setMutiSelectMaxSize(int size) {
            config.mutiSelectMaxSize = size;
            return this;
        }

        public Builder setEnableCamera(boolean enable) {
            config.enableCamera = enable;
            return this;
        }

        public Builder setEnableCrop(boolean enable) {
            config.enableCrop = enable;
            return this;
        }

        public Builder setEnableEdit(boolean enable) {
            config.enableEdit = enable;
            return this;
        }

        public Builder setForceCrop(boolean force) {
            config.forceCrop = force;
            return this;
        }

        public Builder setForceCropEdit(boolean force) {
            config.forceCropEdit = force;
            return this;
        }

        public Builder setCropWidth(int width) {
            config.cropWidth = width;
            return this;
        }

        public Builder setCropHeight(int height) {
            config.cropHeight = height;
            return this;
        }

        public FunctionConfig build() {
            return config;
        }
    }
}
