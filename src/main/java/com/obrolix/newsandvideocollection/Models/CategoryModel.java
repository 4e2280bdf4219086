/*
 * Mutable holder that pairs a vid string with a categories string; the constructor sets both, and
 * plain getters and setters change them.
 */
package com.obrolix.newsandvideocollection.Models;

public class CategoryModel {
    String vid;
    String categories;

    public CategoryModel(String vid, String categories) {
        this.vid = vid;
        this.categories = categories;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getCategories() {
        return categories;
    }

    public void setCategories(String categories) {
        this.categories = categories;
    }
}
