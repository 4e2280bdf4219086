/*
 * Lists video categories as text rows, all loaded in a single call through PagedListFragment. A
 * tap replaces the content of R.id.fragment_frame with the list that categoryList returns for the
 * category's vid. Subclasses override load and categoryList to reuse the same rows and tap
 * handling for other kinds of category.
 */
package com.obrolix.newsandvideocollection.Fragments;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obrolix.newsandvideocollection.Models.Category;
import com.obrolix.newsandvideocollection.Models.CategoryModel;
import com.obrolix.newsandvideocollection.MyApplication;
import com.obrolix.newsandvideocollection.R;
import com.obrolix.newsandvideocollection.Services.VideoService;

import retrofit2.Call;

/** The video categories; a tap shows that category's videos in the same frame. */
public class CategoriesVideosFragment extends PagedListFragment<CategoryModel> {

    public static CategoriesVideosFragment newInstance() {
        return new CategoriesVideosFragment();
    }

    @Override
    Call<? extends Category> load(VideoService videoService, int page) {
        // Set before the call so that loadPage, which checks ended, never asks for a second page;
        // the page argument is ignored.
        ended = true;
        return videoService.getCategories(MyApplication.API_KEY);
    }

    /** The list that a tap on a category shows. */
    Fragment categoryList(String vid) {
        return ListVideoStatusFragment.newInstance(vid);
    }

    @Override
    int row() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    void bind(View view, final CategoryModel item) {
        ((TextView) view).setText(item.getCategories());
        // getFragmentManager gives the manager that holds this fragment, so fragment_frame must
        // belong to the same host. The swap isn't added to the back stack.
        view.setOnClickListener(v -> getFragmentManager().beginTransaction()
                .replace(R.id.fragment_frame, categoryList(item.getVid())).commit());
    }
}
