/*
 * Builds the main video screen: a banner slider above a child frame, with a bottom bar that swaps
 * the child among status videos, trending videos, categories and saved videos, or opens
 * StatusActivity. onCreateView commits the home child, then makeJsonObjectRequestBanner fetches
 * banners through Volley. Its response clears arrayList and hands the body to parseBanners, which
 * fills the list, binds the ViewPager and indicator, and starts a Timer that steps the pager. The
 * Timer, Handler and currentPage are fields shared with that callback, and onDestroyView cancels
 * the Timer.
 */
package com.obrolix.newsandvideocollection.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obrolix.newsandvideocollection.Activities.MainActivity;
import com.obrolix.newsandvideocollection.Activities.StatusActivity;
import com.obrolix.newsandvideocollection.Adapters.SliderAdapter;
import com.obrolix.newsandvideocollection.Models.SliderBannerModel;
import com.obrolix.newsandvideocollection.MyApplication;
import com.obrolix.newsandvideocollection.R;
import com.obrolix.newsandvideocollection.Utilities.BottomNavigationViewHelper;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainVideoFragment extends Fragment {
    private BottomNavigationView mBottomNavigationView;

    /**
     * This is called only because onCreate calls setHasOptionsMenu(true). findItem returns null
     * without an R.id.menutext item, which would make setTitle throw.
     */
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (menu != null) {
            menu.findItem(R.id.menutext).setTitle(MainActivity.balance);
        }
    }

    final long DELAY_MS = 1000;//delay in milliseconds before task is to be executed
    final long PERIOD_MS = 5000; // time in milliseconds between successive task executions.
    Timer timer;
    /**
     * The Handler is created when the fragment is constructed and posts to that thread's looper.
     * The Timer thread uses it to move pager updates off itself.
     */
    Handler handler = new Handler();
    LinearLayout sliderll;

    CircleIndicator indicator;
    /**
     * Index 0 is already on screen once the adapter is set, so the first tick moves to 1.
     */
    public static final int PAGE_START = 1;
    // indicates the total pages
    public int TOTAL_PAGES = 14;

    // indicates the current page which Pager is in
    public int currentPage = PAGE_START;
    ViewPager viewPager;
    /**
     * The list is shared by parseBanners, the SliderAdapter and the Update runnable. It is cleared
     * before each parse, so a new response does not append to old banners.
     */
    ArrayList<SliderBannerModel> arrayList = new ArrayList<>();
    int totalpage, divide;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_video, container, false);
        // Child Fragment Transaction
        ListVideoStatusFragment listStatusFragment1 = ListVideoStatusFragment.newInstance("statuslist");
        FragmentTransaction transaction1 = getChildFragmentManager().beginTransaction();
        transaction1.replace(R.id.fragment_frame, listStatusFragment1);
        transaction1.commit();


        sliderll = rootView.findViewById(R.id.sliderll);
        indicator = rootView.findViewById(R.id.indicator);
        viewPager = rootView.findViewById(R.id.viewpager);
        // viewPager and indicator must be found first, because the response callback uses them.
        makeJsonObjectRequestBanner();

        mBottomNavigationView = rootView.findViewById(R.id.bottom_navigation);

        BottomNavigationViewHelper.disableShiftMode(mBottomNavigationView);

        mBottomNavigationView
                .setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {
                        // Every tab but home hides the slider. Status saver starts another
                        // activity and leaves the current child in the frame.
                        switch (item.getItemId()) {
                            case R.id.action_statussaver:
                                sliderll.setVisibility(View.GONE);
                                    loadStatusSaver();
                                return true;
                            case R.id.action_saved:
                                sliderll.setVisibility(View.GONE);
                                    loadLibraryFragment();
                                return true;

                            case R.id.nav_home:
                                sliderll.setVisibility(View.VISIBLE);
                                loadStatusVideos();
                                return true;
                            case R.id.action_popular:
                                sliderll.setVisibility(View.GONE);
                                loadPopularVideos();
                                return true;
                            case R.id.action_categories:
                                sliderll.setVisibility(View.GONE);
                                loadVideoCategories();
                                return true;
                            default:
                                break;
                        }
                        return false;
                    }
                });


        // Shrink every bottom navigation icon to 18 dp
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) mBottomNavigationView.getChildAt(0);
        for (int i = 0; i < menuView.getChildCount(); i++) {
            View icon = menuView.getChildAt(i).findViewById(R.id.icon);
            ViewGroup.LayoutParams params = icon.getLayoutParams();
            final DisplayMetrics metrics = getResources().getDisplayMetrics();
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, metrics);
            params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, metrics);
            icon.setLayoutParams(params);
        }


        // Each tab's view is found by its menu item id, and its selected-state label, largeLabel,
        // is set to 10 sp.
        View homeTab = mBottomNavigationView.findViewById(R.id.nav_home);
        TextView homeLabel = homeTab.findViewById(R.id.largeLabel);
        homeLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

        View popularTab = mBottomNavigationView.findViewById(R.id.action_popular);
        TextView popularLabel = popularTab.findViewById(R.id.largeLabel);
        popularLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);


        View categoriesTab = mBottomNavigationView.findViewById(R.id.action_categories);
        TextView categoriesLabel = categoriesTab.findViewById(R.id.largeLabel);
        categoriesLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

        View savedTab = mBottomNavigationView.findViewById(R.id.action_saved);
        TextView savedLabel = savedTab.findViewById(R.id.largeLabel);
        savedLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

        View statusSaverTab = mBottomNavigationView.findViewById(R.id.action_statussaver);
        TextView statusSaverLabel = statusSaverTab.findViewById(R.id.largeLabel);
        statusSaverLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view sends a new request and schedules a new Timer, so this view's one stops here.
        if (timer != null) {
            timer.cancel();
        }
    }

    private void loadFullScreenVideo() {
        FullScreenVideoFragment fullVideosFragment = FullScreenVideoFragment.newInstance();
        FragmentTransaction transaction1 = getChildFragmentManager().beginTransaction();
        transaction1.replace(R.id.fragment_frame, fullVideosFragment);
        transaction1.commit();
    }

    private void loadStatusVideos() {
        ListVideoStatusFragment listStatusFragment = ListVideoStatusFragment.newInstance("statuslist");
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_frame, listStatusFragment);
        transaction.commit();
    }

    /**
     * The replace transactions here are not put on the back stack, so Back does not step through
     * earlier tabs.
     */
    private void loadPopularVideos() {
        ListTredingVideoFragment listStatusFragment = ListTredingVideoFragment.newInstance("popularstatus");
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_frame, listStatusFragment);
        transaction.commit();
    }

    private void loadVideoCategories() {
        CategoriesVideosFragment categoriesVideosFragment = CategoriesVideosFragment.newInstance();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_frame, categoriesVideosFragment);
        transaction.commit();
    }

    private void loadLibraryFragment() {
        SavedVideosListFragment savedVideosFragment = SavedVideosListFragment.newInstance();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_frame, savedVideosFragment);
        transaction.commit();
    }

    /**
     * This opens StatusActivity from the fragment's context instead of swapping the child frame.
     */
    private void loadStatusSaver() {

        Intent intent = new Intent(getContext(), StatusActivity.class);
        startActivity(intent);
    }

    /**
     * The body must be a JSON object whose "ALL_IN_ONE_VIDEO" array holds objects with integer
     * banner_id and banner_status and string image, thumb and url fields. The integers become
     * strings through "" +.
     */
    private void parseBanners(String s) {
        try {
            JSONObject object = new JSONObject(s);
            JSONArray jsonArray = object.getJSONArray("ALL_IN_ONE_VIDEO");
            // A missing or wrongly typed field throws JSONException out of the loop. Banners added
            // before it stay in arrayList, but no Timer is scheduled and no adapter is set, so the
            // pager stays as it was.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                String id = "" + jsonObject.getInt("banner_id");
                String image = jsonObject.getString("banner_image");
                String imageThumb = jsonObject.getString("banner_image_thumb");
                String url = jsonObject.getString("banner_url");
                String status = "" + jsonObject.getInt("banner_status");


                arrayList.add(new SliderBannerModel(id, image, imageThumb, url, status));
            }


            // Advances the banner slider, wrapping back to the start
            final Runnable Update = new Runnable() {
                // currentPage is the next index to show, starting at PAGE_START. It resets to 0
                // when it passes the last index, so with 4 banners the ticks show 1, 2, 3, 0, 1,
                // 2, 3, 0.
                public void run() {
                    try {
                        if (currentPage == arrayList.size()) {
                            currentPage = 0;
                        }
                        viewPager.setCurrentItem(currentPage++, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            };

            // Each parsed response schedules its own Timer, cancelled in onDestroyView. The first
            // tick comes after DELAY_MS (1000 ms), then one every PERIOD_MS (5000 ms).
            timer = new Timer(); // This will create a new Thread
            timer.schedule(new TimerTask() { // task to be scheduled

                @Override
                public void run() {
                    // TimerTask.run executes on the Timer's own thread, so the page change is
                    // posted through the Handler instead of touching the ViewPager here.
                    handler.post(Update);
                }
            }, DELAY_MS, PERIOD_MS);

            // The first Update waits DELAY_MS, so by then this adapter is already set on the
            // pager.
            SliderAdapter adapter = new SliderAdapter(getContext(), arrayList);
            viewPager.setAdapter(adapter);
            // The indicator takes its pages from the pager's adapter, so it must come after
            // setAdapter.
            indicator.setViewPager(viewPager);
        } catch (JSONException e) {
            Log.e("tagg", "Json parsing error: " + e.getMessage());
        }
    }

    private void makeJsonObjectRequestBanner() {
        // Volley delivers onResponse and onErrorResponse on the main thread, where parseBanners
        // touches views. Errors are only logged, leaving the slider empty.
        final StringRequest jsonObjReq = new StringRequest(Request.Method.GET,
                "http://banners.example/app/api/get_home_banner?api_key=YOUR_API_KEY",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("RESPONSE11", response);
                        arrayList.clear();
                        parseBanners(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("tagg", "Error: " + error.getMessage());
            }
        });

        // Adding request to request queue
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request joins the application-wide queue held by MyApplication.
        MyApplication.getAppInstance().addToRequestQueue(jsonObjReq);
    }

}
