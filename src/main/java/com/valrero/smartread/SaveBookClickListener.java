/*
 * Saves the book being edited once both author and title are filled in. It stores them in the
 * activity's bookData, copies the PDF into folderPath under the title, and writes bookData there
 * as JSON. It then copies both files to secondaryFolderPath, rebuilds titles from the PDFs in
 * folderPath, queues a SyncBookJob, and resets the panel and editor.
 */
package com.valrero.smartread;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

class SaveBookClickListener implements View.OnClickListener {

    final MainActivity activity;
    final String folderPath;
    final String secondaryFolderPath;
    final ArrayList titles;
    final ArrayAdapter adapter;

    SaveBookClickListener(MainActivity activity_arg, String folderPath_arg, String secondaryFolderPath_arg, ArrayList titles_arg, ArrayAdapter adapter_arg) {
        activity = activity_arg;
        folderPath = folderPath_arg;
        secondaryFolderPath = secondaryFolderPath_arg;
        titles = titles_arg;
        adapter = adapter_arg;
    }

    @Override
    public void onClick(View v) {
        // If either field is empty, the click does nothing and the editor stays open.
        if (!activity.authorInput.getText().toString().equals("") && !((EditText) activity.findViewById(R.id.Title)).getText().toString().equals("")) {
            try {
                activity.bookData.put("Author", activity.authorInput.getText().toString());
                activity.bookData.put("Title", ((EditText) activity.findViewById(R.id.Title)).getText());
                activity.copyFile(activity.pdfFile.getPath(), folderPath + "/" + ((EditText) activity.findViewById(R.id.Title)).getText() + ".pdf");
                File file = new File(folderPath + "/" + ((EditText) activity.findViewById(R.id.Title)).getText() + ".json");
                if (!file.exists()) file.createNewFile();
                // Opening with append set to false overwrites any earlier JSON saved for the same
                // title.
                try (FileOutputStream fos = new FileOutputStream(file, false)) {
                    fos.write(activity.bookData.toString().getBytes());
                }
                activity.copyFile(activity.pdfFile.getPath(), secondaryFolderPath + "/" + ((EditText) activity.findViewById(R.id.Title)).getText() + ".pdf");
                activity.copyFile(file.getPath(), secondaryFolderPath + "/" + ((EditText) activity.findViewById(R.id.Title)).getText() + ".json");
                // titles is rebuilt from disk rather than appended to, so a re-saved title still
                // appears only once.
                titles.clear();
                File fileOrDirectory = new File(folderPath);
                File[] files = fileOrDirectory.listFiles();
                if (files != null) {
                    for (File child : files) {
                        if (child.getName().endsWith(".pdf")) {
                            // For example, a file named Notes.pdf becomes the title Notes.
                            titles.add(child.getName().replace(".pdf", ""));
                        }
                    }
                }
                activity.jobManager.addJobInBackground(new SyncBookJob(secondaryFolderPath, folderPath, ((EditText) activity.findViewById(R.id.Title)).getText().toString(), activity.pdfFile.getPath(), file.getPath()));
                adapter.notifyDataSetChanged();
                activity.resetPanel();
                activity.showEditor(false);
            } catch (Exception e) {
                // Any failure, including a copy or write error, shows Book not saved; steps that
                // already finished, such as copies made, are not undone.
                e.printStackTrace();
                activity.showMessage("Book not saved", 1);
            }
        }
    }
}
