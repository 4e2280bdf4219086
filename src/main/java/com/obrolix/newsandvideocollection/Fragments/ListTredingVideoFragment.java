/*
 * A ListVideoStatusFragment of its own type; newInstance stores the value the same way, so it
 * loads and binds exactly as its parent does.
 */
package com.obrolix.newsandvideocollection.Fragments;

public class ListTredingVideoFragment extends ListVideoStatusFragment {

    public static ListTredingVideoFragment newInstance(String parameter1) {
        return withValue(new ListTredingVideoFragment(), parameter1);
    }
}
