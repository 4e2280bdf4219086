/*
 * A ListgapaapjoksFragment of its own type; newInstance stores the value the same way, so it loads
 * and binds exactly as its parent does.
 */
package com.obrolix.newsandvideocollection.Fragments;

public class ListTrendinggapagapjoksFragment extends ListgapaapjoksFragment {

    public static ListTrendinggapagapjoksFragment newInstance(String parameter1) {
        return withValue(new ListTrendinggapagapjoksFragment(), parameter1);
    }
}
