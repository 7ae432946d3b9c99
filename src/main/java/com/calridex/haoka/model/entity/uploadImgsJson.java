/*
 * Holds the display and upload paths of one stored image file as strings, the same pair of keys
 * UCUploadImgPicJson reads, but without its base class.
 */
package com.calridex.haoka.model.entity;

public class uploadImgsJson {


    /**
     * showFileUrl : /Storage/Common/Original/20190320173277867.png
     */

    private String showFileUrl;
    private String uploadFileUrl;

    public String getShowFileUrl() {
        return showFileUrl;
    }

    public void setShowFileUrl(String showFileUrl) {
        this.showFileUrl = showFileUrl;
    }

    public String getUploadFileUrl() {
        return uploadFileUrl;
    }

    public void setUploadFileUrl(String uploadFileUrl) {
        this.uploadFileUrl = uploadFileUrl;
    }
}
