// Stand-in for the PDF view library's PDFView, no renderer: shows the file and page, a tap turns the page.
package com.joanzapata.pdfview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class PDFView extends TextView implements View.OnClickListener {

    public interface OnPageChangeListener {
        void onPageChanged(int page, int pageCount);
    }

    File file;
    int page;
    int pageCount;
    OnPageChangeListener listener;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void load(File file_arg, OnPageChangeListener listener_arg) throws IOException {
        file = file_arg;
        listener = listener_arg;
        // Pages are counted by splitting the raw bytes on page-type markers, not by parsing: three
        // markers give four pieces, so 3.
        pageCount = new String(Files.readAllBytes(file.toPath()), "ISO-8859-1").split("/Type\\s*/Page\\b", -1).length - 1;
        a(1);
    }

    public void a(int page_arg) {
        page = page_arg;
        setText(file.getName() + "\n" + page + " / " + pageCount);
        listener.onPageChanged(page, pageCount);
    }

    public int getCurrentPage() {
        return page;
    }

    public void onClick(View v) {
        if (page < pageCount) a(page + 1);
    }
}
