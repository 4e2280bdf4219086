/*
 * Lists the files in the app's external folder named by folder() and opens a tapped one in a video
 * player. The file is shared as a FileProvider content uri, with read permission granted to the
 * receiving app. The static fileList builds the list for this fragment and for StatusActivity,
 * each passing its own folder and tap action.
 */
package com.obrolix.newsandvideocollection.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;

/** The videos downloaded into the folder Saved; a tap plays one. */
public class SavedVideosListFragment extends Fragment {

    public static SavedVideosListFragment newInstance() {
        return new SavedVideosListFragment();
    }

    /**
     * A subclass overrides this to list another folder. The name must match the folder that
     * downloads were saved into.
     */
    String folder() {
        return "Saved";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final File dir = getContext().getExternalFilesDir(folder());
        // The authority must match a provider declared for the app whose paths cover this folder,
        // or getUriForFile throws IllegalArgumentException.
        return fileList(getContext(), dir, (parent, view, position, id) -> startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(getContext(), "com.obrolix.newsandvideocollection.files",
                        new File(dir, (String) parent.getItemAtPosition(position))), "video/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)));
    }

    /** A row for each file in dir but .nomedia. */
    public static ListView fileList(Context context, File dir, AdapterView.OnItemClickListener listener) {
        // File.list returns null when dir is missing or not a directory, and the next lines show
        // an empty list for that case. Names come in no set order.
        String[] names = dir.list((folder, name) -> !name.equals(".nomedia"));
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names == null ? new String[0] : names));
        listView.setOnItemClickListener(listener);
        return listView;
    }
}
