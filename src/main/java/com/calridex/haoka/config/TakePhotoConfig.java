/*
 * Builds a GalleryFinal FunctionConfig for picking photos: the camera and editing are always
 * enabled, and the caller supplies the crop box size.
 */
package com.calridex.haoka.config;

import cn.finalteam.galleryfinal.FunctionConfig;

public class TakePhotoConfig {
    public static final int THUMB_WIDTH = 120;
    public static final int THUMB_HEIGHT = 120;
    public static final int CROP_WIDTH = 300;
    public static final int CROP_HEIGHT = 300;

    /**
     * static_selected_pic_size_noCut sets the multi-select limit. enableCrop both allows and
     * forces cropping, but the crop edit step is never forced.
     */
    public static FunctionConfig getDefaultConfig(int static_selected_pic_size_noCut, boolean enableCrop,int cropWidth,int cropHeight) {
        return new FunctionConfig.Builder()
                .setMutiSelectMaxSize(static_selected_pic_size_noCut)
                .setEnableCamera(true)
                .setEnableCrop(enableCrop)
                .setEnableEdit(true)
                .setForceCrop(enableCrop)
                .setForceCropEdit(false)
                .setCropWidth(cropWidth)
                .setCropHeight(cropHeight)
                .build();
    }
}
