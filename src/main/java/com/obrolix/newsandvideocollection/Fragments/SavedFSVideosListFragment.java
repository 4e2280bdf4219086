package com.obrolix.newsandvideocollection.Fragments;

/** The full-screen videos downloaded into the folder SavedFS. */
public class SavedFSVideosListFragment extends SavedVideosListFragment {

    public static SavedFSVideosListFragment newInstance() {
        return new SavedFSVideosListFragment();
    }

    @Override
    String folder() {
        return "SavedFS";
    }
}
