/*
 * Runnable that uploads a saved book's PDF and then its JSON quiz file to the classroom server,
 * one POST each, named after the title.
 */
package com.valrero.smartread;

import android.net.Uri;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

class SyncBookJob implements Runnable {

    final String title;
    final String pdfPath;
    final String jsonPath;

    SyncBookJob(String secondaryFolderPath_arg, String folderPath_arg, String title_arg, String pdfPath_arg, String jsonPath_arg) {
        title = title_arg;
        pdfPath = pdfPath_arg;
        jsonPath = jsonPath_arg;
    }

    @Override
    public void run() {
        try {
            // Each name is the title plus the path's own extension, e.g. title Frogs with path
            // /x/Frogs.json gives Frogs.json; a read failure ends the loop, so the JSON is not
            // sent if the PDF can't be read.
            for (String path : new String[]{pdfPath, jsonPath})
                WebUtils.post("http://classroom.example/upload_book.php?name=" + Uri.encode(title + path.substring(path.lastIndexOf('.'))), Files.readAllBytes(Paths.get(path)));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
