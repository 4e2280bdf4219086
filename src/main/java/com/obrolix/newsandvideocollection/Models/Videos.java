/*
 * A video answer: each row has an id, a title, the video url and the thumbnail url.
 */
package com.obrolix.newsandvideocollection.Models;

public class Videos extends AllInOne<Videos.Video> {
    public static class Video {
        public String id, video_title, video_url, video_thumbnail;
    }
}
