package com.obrolix.newsandvideocollection.Models;

/** Every answer of the content server: its rows under "ALL_IN_ONE_VIDEO". */
public class AllInOne<T> {
    public java.util.List<T> ALL_IN_ONE_VIDEO;
}
