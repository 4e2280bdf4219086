/*
 * An image answer: each row has an id and the image's url.
 */
package com.obrolix.newsandvideocollection.Models;

public class Images extends AllInOne<Images.Image> {
    public static class Image {
        public String id, image;
    }
}
