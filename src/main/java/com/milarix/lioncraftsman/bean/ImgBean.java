/*
 * Mutable record of one file path with two independent flags: whether the file is an image and
 * whether its compression is done. The constructor sets all three, and the setters change them one
 * at a time.
 */
package com.milarix.lioncraftsman.bean;

public class ImgBean {
    /**
     * 文件路径
     */
    private String psth;
    /**
     * 是否是图片
     */
    private boolean isImg;
    /**
     * 压缩完成
     */
    private boolean isCompressed;

    public ImgBean(String psth, boolean isImg, boolean isCompressed) {
        this.psth = psth;
        this.isImg = isImg;
        this.isCompressed = isCompressed;
    }

    public String getPsth() {
        return psth;
    }

    public void setPsth(String psth) {
        this.psth = psth;
    }



    public boolean isImg() {
        return isImg;
    }

    public void setImg(boolean img) {
        isImg = img;
    }

    public boolean isCompressed() {
        return isCompressed;
    }

    public void setCompressed(boolean compressed) {
        isCompressed = compressed;
    }
}
