/*
 * Shows one row per subfolder of WhatsApp/Media, with the number of files it holds at any depth
 * and their total size. Tapping a row asks for confirmation and then deletes that folder's files.
 * refresh fills rows and folders in step, so a row's position indexes its folder, and walk does
 * both the counting and the deleting. After a delete, refresh rescans the disk so the row shows
 * the new totals.
 */
package webtools.webclone.whatzwebstatussaver.whatscleaner;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import webtools.webclone.whatzwebstatussaver.R;

/**
 * Lists each WhatsApp media folder with its file count and size, and deletes a folder's files once
 * the user confirms.
 */
public class CleanerMainActivity extends Activity implements AdapterView.OnItemClickListener {
    ListView list;
    /**
     * Cleared and refilled by every refresh; entry i always matches row i of the adapter.
     */
    List<File> folders = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        list = findViewById(R.id.list);
        list.setOnItemClickListener(this);
        refresh();
    }

    private void refresh() {
        // Null when the Media folder is missing, which leaves an empty list.
        File[] found = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media").listFiles();
        folders.clear();
        List<String> rows = new ArrayList<>();
        if (found != null) {
            Arrays.sort(found);
            for (File folder : found) {
                // Loose files directly inside Media get no row and are never counted or deleted.
                if (folder.isDirectory()) {
                    // Index 0 counts files and index 1 sums bytes: a.jpg of 10 bytes plus
                    // Sent/b.jpg of 20 bytes gives {2, 30}.
                    long[] countAndSize = new long[2];
                    walk(folder, countAndSize, false);
                    folders.add(folder);
                    rows.add(getString(R.string.folder_row, folder.getName(), countAndSize[0],
                            Formatter.formatFileSize(this, countAndSize[1])));
                }
            }
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    // Adds the number of files under folder, subfolders included, and their bytes, or deletes those
    // files (the folders themselves stay).
    private static void walk(File folder, long[] countAndSize, boolean delete) {
        File[] files = folder.listFiles();
        // A folder that cannot be listed is skipped, so the scan does not fail.
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                walk(file, countAndSize, delete);
            } else if (delete) {
                file.delete();
            } else {
                countAndSize[0]++;
                countAndSize[1] += file.length();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final File folder = folders.get(position);
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.clean_confirm, folder.getName()))
                .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The array may be null here because the delete branch never touches it.
                        // The emptied folders remain, so the row stays with 0 files.
                        walk(folder, null, true);
                        refresh();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
