/*
 * Reuses the CategoriesVideosFragment category list for text-status categories. The categories
 * load through the status-categories call, and a tapped category opens as a ListStatusFragment.
 */
package com.obrolix.newsandvideocollection.Fragments;

import androidx.fragment.app.Fragment;

import com.obrolix.newsandvideocollection.Models.Categorystatus;
import com.obrolix.newsandvideocollection.MyApplication;
import com.obrolix.newsandvideocollection.Services.VideoService;

import retrofit2.Call;

public class CategoriesStatusFragment extends CategoriesVideosFragment {

    public static CategoriesStatusFragment newInstance() {
        return new CategoriesStatusFragment();
    }

    @Override
    Call<Categorystatus> load(VideoService videoService, int page) {
        // All categories come in one call, so setting ended here stops any further page load.
        ended = true;
        return videoService.getStatusCategories(MyApplication.API_KEY);
    }

    @Override
    Fragment categoryList(String vid) {
        return ListStatusFragment.newInstance(vid);
    }
}
