/*
 * Hosts a video screen with a bottom bar whose two tabs swap the child fragment in
 * R.id.fragment_frame: home shows a FullScreenVideoFragment, and saved shows a
 * SavedFSVideosListFragment. onCreate turns on the options menu so onCreateOptionsMenu can title
 * an item with MainActivity.balance. onCreateView inflates the layout, commits the home child,
 * wires the tab listener, then shrinks the tab icons and labels.
 */
package com.obrolix.newsandvideocollection.Fragments;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obrolix.newsandvideocollection.Activities.MainActivity;
import com.obrolix.newsandvideocollection.R;
import com.obrolix.newsandvideocollection.Utilities.BottomNavigationViewHelper;

public class MainFSVideoFragment extends Fragment {

    private BottomNavigationView mBottomNavigationView;

    /**
     * The framework calls this only because onCreate calls setHasOptionsMenu(true). The menu must
     * already hold R.id.menutext, since findItem returns null for a missing id and setTitle would
     * then throw.
     */
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (menu != null) {
            menu.findItem(R.id.menutext).setTitle(MainActivity.balance);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_video_fs, container, false);


        // This runs on every view creation, so the frame always starts on the full-screen videos.
        // Replace removes any child the frame already held, and commit only schedules the
        // transaction.
        FullScreenVideoFragment fullVideosFragment = FullScreenVideoFragment.newInstance();
        FragmentTransaction transaction1 = getChildFragmentManager().beginTransaction();
        transaction1.replace(R.id.fragment_frame, fullVideosFragment);
        transaction1.commit();

        mBottomNavigationView = rootView.findViewById(R.id.bottom_navigation);

        BottomNavigationViewHelper.disableShiftMode(mBottomNavigationView);

        mBottomNavigationView
                .setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {
                        // Returning true marks the tapped item as selected; an unmatched id
                        // returns false and the previous selection stays.
                        switch (item.getItemId()) {
                            case R.id.action_saved:
                                loadLibraryFragment();
                                return true;
                            case R.id.nav_home:
                                loadFullScreenVideos();


                                return true;
                            default:
                                break;
                        }
                        return false;
                    }
                });


        // Shrink every bottom navigation icon to 18 dp
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) mBottomNavigationView.getChildAt(0);
        // getChildAt(0) relies on the Material bar keeping its item container as its first child.
        // Each icon becomes 18 dp in pixels, truncated by the cast: at density 1.5 that is 27 px.
        for (int i = 0; i < menuView.getChildCount(); i++) {
            View icon = menuView.getChildAt(i).findViewById(R.id.icon);
            ViewGroup.LayoutParams params = icon.getLayoutParams();
            final DisplayMetrics metrics = getResources().getDisplayMetrics();
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, metrics);
            params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, metrics);
            icon.setLayoutParams(params);
        }


        // Looking up a menu item id on the bar finds that tab's view; largeLabel is the label
        // shown while the tab is selected.
        View homeTab = mBottomNavigationView.findViewById(R.id.nav_home);
        TextView homeLabel = homeTab.findViewById(R.id.largeLabel);
        homeLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);


        View savedTab = mBottomNavigationView.findViewById(R.id.action_saved);
        TextView savedLabel = savedTab.findViewById(R.id.largeLabel);
        savedLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        return rootView;
    }


    /**
     * This transaction is not added to the back stack, so Back does not return to the previous
     * tab.
     */
    private void loadFullScreenVideos() {
        FullScreenVideoFragment fullVideosFragment = FullScreenVideoFragment.newInstance();
        FragmentTransaction transaction1 = getChildFragmentManager().beginTransaction();
        transaction1.replace(R.id.fragment_frame, fullVideosFragment);
        transaction1.commit();
    }

    private void loadLibraryFragment() {
        SavedFSVideosListFragment savedVideosFragment = SavedFSVideosListFragment.newInstance();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_frame, savedVideosFragment);
        transaction.commit();
    }
}
