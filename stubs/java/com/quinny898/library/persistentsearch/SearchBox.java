// Stand-in for the persistent search library's SearchBox: a text field; its done key is the back button.
package com.quinny898.library.persistentsearch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class SearchBox extends EditText {

    r searchListener;
    o menuListener;

    public SearchBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSearchListener(r listener) {
        searchListener = listener;
    }

    public void setMenuListener(o listener) {
        menuListener = listener;
    }

    public void open() {
        setVisibility(VISIBLE);
        setAlpha(1);
        searchListener.a();
    }

    @Override
    public void onEditorAction(int actionCode) {
        menuListener.a();
        setText("");
        searchListener.c();
        searchListener.b();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if (searchListener != null) searchListener.a(text.toString());
    }
}
