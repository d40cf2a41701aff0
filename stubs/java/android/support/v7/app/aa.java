// Stand-in for the support library's AlertDialog: a(int) is getButton.
package android.support.v7.app;

import android.content.Context;
import android.widget.Button;

public class aa extends android.app.AlertDialog {

    public aa(Context context) {
        super(context);
    }

    public Button a(int which) {
        return getButton(which);
    }
}
