/*
 * A ListStatusFragment of its own type; newInstance stores the value the same way, so it loads and
 * binds exactly as its parent does.
 */
package com.obrolix.newsandvideocollection.Fragments;

public class ListTredingStatusFragment extends ListStatusFragment {

    public static ListTredingStatusFragment newInstance(String parameter1) {
        return withValue(new ListTredingStatusFragment(), parameter1);
    }
}
