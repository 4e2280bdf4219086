/*
 * A text-status answer: each row has an id and the status text.
 */
package com.obrolix.newsandvideocollection.Models;

public class TextStatus extends AllInOne<TextStatus.Status> {
    public static class Status {
        public String id, status;
    }
}
