/*
 * Shows a status section whose bottom bar switches the child in R.id.fragment_frame among three
 * fragments: a ListStatusFragment for home, a ListTredingStatusFragment for popular and a
 * CategoriesStatusFragment for categories. Each switch is a replace on the child fragment manager,
 * so only one child sits in the frame at a time. The options-menu item R.id.menutext is titled
 * with MainActivity.balance.
 */
package com.obrolix.newsandvideocollection.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obrolix.newsandvideocollection.Activities.MainActivity;
import com.obrolix.newsandvideocollection.R;
import com.obrolix.newsandvideocollection.Utilities.BottomNavigationViewHelper;

public class MainStatusFragment extends Fragment {

    private BottomNavigationView mBottomNavigationView;

    /**
     * This is invoked only because onCreate calls setHasOptionsMenu(true). findItem returns null
     * if the menu lacks R.id.menutext, and setTitle would then throw.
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
        View rootView = inflater.inflate(R.layout.fragment_status, container, false);


        // This is the same "statuslist" child that loadHomeStatus builds, so the first screen
        // matches a tap on the home tab.
        ListStatusFragment listStatusFragment = ListStatusFragment.newInstance("statuslist");
        FragmentTransaction transaction1 = getChildFragmentManager().beginTransaction();
        transaction1.replace(R.id.fragment_frame, listStatusFragment);
        transaction1.commit();

        mBottomNavigationView = rootView.findViewById(R.id.bottom_navigation);

        // Shift mode is turned off through BottomNavigationViewHelper before the listener is
        // attached.
        BottomNavigationViewHelper.disableShiftMode(mBottomNavigationView);

        mBottomNavigationView
                .setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {
                        // Returning true makes the bar select the tapped tab; unmatched ids return
                        // false, leaving the selection as it was.
                        switch (item.getItemId()) {
                            case R.id.action_popular:
                                loadPopularStatus();
                                return true;
                            case R.id.action_categories:
                                loadStatusCategories();
                                return true;

                            case R.id.nav_home:
                                loadHomeStatus();
                                return true;
                            default:
                                break;
                        }
                        return false;
                    }
                });

        return rootView;
    }

    private void loadStatusCategories() {
        CategoriesStatusFragment categoriesStatusFragment = CategoriesStatusFragment.newInstance();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_frame, categoriesStatusFragment);
        transaction.commit();
    }

    private void loadPopularStatus() {
        // This passes "popularstatus" where the home list passes "statuslist". The transaction
        // skips the back stack, so Back leaves the screen instead of going to the previous tab.
        ListTredingStatusFragment listStatusFragment = ListTredingStatusFragment.newInstance("popularstatus");
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_frame, listStatusFragment);
        transaction.commit();
    }

    private void loadHomeStatus() {
        ListStatusFragment listStatusFragment = ListStatusFragment.newInstance("statuslist");
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_frame, listStatusFragment);
        transaction.commit();
    }
}
