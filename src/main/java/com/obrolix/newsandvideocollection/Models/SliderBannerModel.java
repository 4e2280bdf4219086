/*
 * Mutable holder for one slider banner, keeping an id, an image, a thumbnail, a link and a status
 * as strings, each exposed through a getter and setter.
 */
package com.obrolix.newsandvideocollection.Models;

public class SliderBannerModel {
    String b_id;
    String banner_image;
    String b_image_thumb;

    public String getB_image_thumb() {
        return b_image_thumb;
    }

    public void setB_image_thumb(String b_image_thumb) {
        this.b_image_thumb = b_image_thumb;
    }

    public String getB_url() {
        return b_url;
    }

    public void setB_url(String b_url) {
        this.b_url = b_url;
    }

    /**
     * Declared after the first accessors, but the constructor still sets it like the other four
     * fields.
     */
    String b_url;
    String banner_status;

    /**
     * The argument order is id, image, thumbnail, url, status; swapping two strings still compiles
     * but stores the values in the wrong fields.
     */
    public SliderBannerModel(String b_id, String banner_image, String b_image_thumb, String b_url,String banner_status) {
        this.b_id = b_id;
        this.banner_image = banner_image;
        this.b_image_thumb = b_image_thumb;
        this.b_url=b_url;

        this.banner_status = banner_status;
    }

    public String getB_id() {
        return b_id;
    }

    public void setB_id(String b_id) {
        this.b_id = b_id;
    }

    public String getBanner_image() {
        return banner_image;
    }

    public void setBanner_image(String banner_image) {
        this.banner_image = banner_image;
    }

    public String getBanner_status() {
        return banner_status;
    }

    public void setBanner_status(String banner_status) {
        this.banner_status = banner_status;
    }
}
