/*
 * Reuses the CategoriesVideosFragment category list for joke categories. One call loads them all,
 * and a tapped category opens as a ListgapaapjoksFragment.
 */
package com.obrolix.newsandvideocollection.Fragments;

import androidx.fragment.app.Fragment;

import com.obrolix.newsandvideocollection.Models.Categorydp;
import com.obrolix.newsandvideocollection.MyApplication;
import com.obrolix.newsandvideocollection.Services.VideoService;

import retrofit2.Call;

public class CategoriesgapagapjokesFragment extends CategoriesVideosFragment {

    public static CategoriesgapagapjokesFragment newInstance() {
        return new CategoriesgapagapjokesFragment();
    }

    @Override
    Call<Categorydp> load(VideoService videoService, int page) {
        // Ending before the call limits the list to this one answer.
        ended = true;
        return videoService.getGapapapCategories(MyApplication.API_KEY);
    }

    @Override
    Fragment categoryList(String vid) {
        return ListgapaapjoksFragment.newInstance(vid);
    }
}
