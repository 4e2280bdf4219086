/*
 * Shows a section whose bottom bar switches the child in R.id.fragment_frame among three
 * fragments: a ListgapaapjoksFragment list, a ListTrendinggapagapjoksFragment list and a
 * CategoriesgapagapjokesFragment. It starts on the first. Each switch replaces the current child
 * through the child fragment manager. newInstance packs a string argument, and the options-menu
 * item R.id.menutext shows MainActivity.balance.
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

public class MainjoksFragment extends Fragment {

    private BottomNavigationView mBottomNavigationView;


    /**
     * This runs only because onCreate calls setHasOptionsMenu(true). The menu needs an
     * R.id.menutext item, since findItem returns null otherwise and setTitle would throw.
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

    /**
     * The string is stored in the arguments Bundle under "ABCDDDD". The framework keeps arguments
     * set this way when it recreates the fragment, unlike constructor parameters.
     */
    public static MainjoksFragment newInstance(String parameter1) {
        MainjoksFragment mainFragment = new MainjoksFragment();
        Bundle args = new Bundle();
        args.putString("ABCDDDD", parameter1);
        mainFragment.setArguments(args);
        return mainFragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dp, container, false);
        // Child Fragment Transaction
        ListgapaapjoksFragment dpListFragment = ListgapaapjoksFragment.newInstance("statuslist");
        FragmentTransaction transaction1 = getChildFragmentManager().beginTransaction();
        transaction1.replace(R.id.fragment_frame, dpListFragment);
        transaction1.commit();

        mBottomNavigationView=rootView.findViewById(R.id.bottom_navigation);

        BottomNavigationViewHelper.disableShiftMode(mBottomNavigationView);

        mBottomNavigationView
                .setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {
                        // Returning true selects the tapped tab; unknown ids fall through to false
                        // and the selection does not change.
                        switch (item.getItemId()) {
                            case R.id.action_popular:
                                loadPopularDP();
                                return true;
                            case R.id.action_categories:
                                loadDPCategories();
                                return true;

                            case R.id.nav_home:
                                loadHomeDP();
                                return true;
                            default:
                                break;
                        }
                        return false;
                    }
                });
        return rootView;
    }


    private void loadDPCategories() {
        CategoriesgapagapjokesFragment dpCategoriesFragment = CategoriesgapagapjokesFragment.newInstance();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_frame, dpCategoriesFragment);
        transaction.commit();
    }

    private void loadPopularDP() {
        // This passes "popularstatus" where the home list passes "statuslist". No back stack is
        // used, so Back leaves the screen rather than returning to the previous tab.
        ListTrendinggapagapjoksFragment dpListFragment = ListTrendinggapagapjoksFragment.newInstance("popularstatus");
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_frame, dpListFragment);
        transaction.commit();
    }

    private void loadHomeDP() {
        ListgapaapjoksFragment dpListFragment = ListgapaapjoksFragment.newInstance("statuslist");
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_frame, dpListFragment);
        transaction.commit();
    }
}
