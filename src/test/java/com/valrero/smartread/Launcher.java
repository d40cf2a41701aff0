package com.valrero.smartread;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

// The start, not a test: runs the app in Robolectric against the classroom server stand-in,
// prints what the screen shows and writes target/screen.png. Run: mvn -B test -Dtest=Launcher
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        MainActivityTest app = new MainActivityTest();
        app.startServer();
        app.start("reader@school.org");
        System.out.println("Toolbar: " + app.activity.toolbar.getTitle());
        System.out.println("Books: " + app.shown(R.id.bookList));
        System.out.println("Classes: " + app.shown(R.id.classes));
        View screen = app.activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        app.stopServer();
    }
}
