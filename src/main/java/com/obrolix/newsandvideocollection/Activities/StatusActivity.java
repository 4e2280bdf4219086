/*
 * Lists the files of the statuses folder under external storage and copies a tapped one into the
 * app's own "Saved" folder, where SavedVideosListFragment lists it.
 * SavedVideosListFragment.fileList builds the list; this activity supplies only the folder and the
 * tap action.
 */
package com.obrolix.newsandvideocollection.Activities;

import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obrolix.newsandvideocollection.Fragments.SavedVideosListFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Lists WhatsApp's statuses; a tap copies one into the folder Saved. */
public class StatusActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final File dir = new File(Environment.getExternalStorageDirectory() + "/WhatsApp/Media/.Statuses");
        setContentView(SavedVideosListFragment.fileList(this, dir,
                (parent, view, position, id) -> save(new File(dir, (String) parent.getItemAtPosition(position)))));
    }

    private void save(File file) {
        try (InputStream in = new FileInputStream(file);
             OutputStream out = new FileOutputStream(new File(getExternalFilesDir("Saved"), file.getName()))) {
            byte[] buffer = new byte[8192];
            // Copies 8 KiB at a time until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            Toast.makeText(this, "Saved " + file.getName(), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            // Any read or write failure, including a missing source file, only shows this toast.
            Toast.makeText(this, "Could not save " + file.getName(), Toast.LENGTH_SHORT).show();
        }
    }
}
