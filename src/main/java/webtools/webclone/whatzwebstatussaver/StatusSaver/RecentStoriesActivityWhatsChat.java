/*
 * Lists the files of a status folder by name and copies a tapped file into the shared saved
 * folder. onCreate gets the folder through the overridable folder() and sorts its entries. It
 * fills stories and the row names in the same order, so a row's position indexes its File, and
 * onItemClick relies on that.
 */
package webtools.webclone.whatzwebstatussaver.StatusSaver;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import webtools.webclone.whatzwebstatussaver.R;

/**
 * Lists the statuses that WhatsApp keeps on the device; tapping one saves a copy into the app's
 * saved folder.
 */
public class RecentStoriesActivityWhatsChat extends Activity implements AdapterView.OnItemClickListener {
    List<File> stories = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // listFiles gives null when the folder is missing or unreadable; the list is then empty
        // and nothing fails.
        File[] found = folder().listFiles();
        List<String> names = new ArrayList<>();
        if (found != null) {
            // File order compares paths, and all entries share one parent, so this is name order:
            // a.jpg comes before b.mp4.
            Arrays.sort(found);
            for (File file : found) {
                // Subfolders and the .nomedia marker never become rows.
                if (file.isFile() && !file.getName().equals(".nomedia")) {
                    stories.add(file);
                    names.add(file.getName());
                }
            }
        }
        ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(this);
    }

    // The folder this screen lists.
    File folder() {
        return new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
    }

    static File savedFolder() {
        return new File(Environment.getExternalStorageDirectory(), "StatusSaver");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        File story = stories.get(position);
        // The copy keeps the original name, so saving the same status again overwrites the earlier
        // copy.
        File saved = new File(savedFolder(), story.getName());
        // If the folder cannot be made, opening the output throws FileNotFoundException and the
        // failure toast shows.
        savedFolder().mkdirs();
        try (InputStream in = new FileInputStream(story); OutputStream out = new FileOutputStream(saved)) {
            byte[] buffer = new byte[8192];
            // read gives -1 at end of file. A 4-byte file is copied in one write of 4 bytes, and
            // then the loop stops.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            Toast.makeText(this, getString(R.string.status_saved, saved.getPath()), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, R.string.status_not_saved, Toast.LENGTH_SHORT).show();
        }
    }
}
