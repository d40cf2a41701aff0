/*
 * Robolectric tests that drive MainActivity end to end against an in-process ClassroomServer. The
 * app's plain http URLs reach it because startServer sets the http proxy properties to the
 * server's local port. Each test launches the activity with start, with or without a stored
 * e-mail, then calls settle after actions so background tasks and their main-thread callbacks
 * finish before asserting. Helpers write minimal PDF files, answer the latest dialog, click views
 * and read list rows as strings.
 */
package com.valrero.smartread;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.*;
import android.nfc.*;
import android.os.*;
import android.support.v4.widget.DrawerLayout;
import android.view.*;
import android.view.inputmethod.EditorInfo;
import android.widget.*;

import classroom.ClassroomServer;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    ClassroomServer server;
    ActivityController<MainActivity> controller;
    MainActivity activity;
    /**
     * The same folder MainActivity lists on start, so files written before start appear as books.
     */
    File books = new File(RuntimeEnvironment.getApplication().getFilesDir(), "books");
    /**
     * The same preference file as the activity, so a stored Email skips the e-mail prompt.
     */
    SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("com.valrero.smartread", Context.MODE_PRIVATE);

    @Before
    public void startServer() throws Exception {
        // The port is not fixed; it is read back from the server's bound address below.
        server = new ClassroomServer(0);
        // Through the proxy every plain http URL, whatever its host, goes to the local server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.server.getAddress().getPort());
        books.mkdirs();
    }

    @After
    public void stopServer() {
        server.server.stop(0);
        // Only the host is cleared; without a host the leftover port is not used.
        System.clearProperty("http.proxyHost");
    }

    // Waits for the background work, then runs the main looper's posts and animations.
    static void settle() throws Exception {
        // Three rounds also run work that callbacks queue, up to two further hops.
        for (int i = 0; i < 3; i++) {
            // The background executor has one thread, so this empty task finishes only after
            // everything queued before it, and get() waits for that.
            com.c.a.a_2.BACKGROUND.submit(() -> { }).get();
            // Idling the main looper a second runs posted callbacks and lets the 200 ms animations
            // end.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    void start(String email) throws Exception {
        // commit writes synchronously before the activity starts; null leaves the preferences as
        // they are.
        if (email != null) preferences.edit().putString("Email", email).commit();
        // setup drives the activity through create, start and resume to a visible state.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        settle();
    }

    static File pdf(File file, int pages) throws Exception {
        // A PDF header plus one page-object line per page, e.g. pages 2 writes two.
        Files.write(file.toPath(), ("%PDF-1.4\n" + "1 0 obj <</Type /Page>> endobj\n".repeat(pages)).getBytes());
        return file;
    }

    static AlertDialog answer(String text) throws Exception {
        // Settles first so the dialog opened by the last action exists; it is returned so a test
        // can check whether it stayed open.
        settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        return dialog;
    }

    void click(int id) {
        activity.findViewById(id).performClick();
    }

    void setText(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    List<String> shown(int id) {
        ListView list = activity.findViewById(id);
        List<String> items = new ArrayList<>();
        // Rows come through toString, so classes show by name and users as "name (email)".
        for (int i = 0; i < list.getCount(); i++) items.add(list.getItemAtPosition(i).toString());
        return items;
    }

    void openFirst(int id) throws Exception {
        ((ListView) activity.findViewById(id)).performItemClick(null, 0, 0);
        settle();
    }

    @Test
    public void firstStartAsksForTheEmailAndShowsTheBooks() throws Exception {
        pdf(new File(books, "Frogs.pdf"), 1);
        // No stored e-mail, so onCreate shows the prompt answered next.
        start(null);
        answer("new@school.org");
        assertEquals("new@school.org", preferences.getString("Email", null));
        assertEquals("SmartRead", activity.toolbar.getTitle());
        assertEquals(asList("Frogs"), shown(R.id.bookList));
    }

    @Test
    public void classIsMadeJoinedOpenedAndFilled() throws Exception {
        start("t@school.org");
        click(R.id.createClass);
        // An empty class name keeps the dialog open; a real name closes it.
        assertTrue(answer("").isShowing());
        assertFalse(answer("Reading 1").isShowing());
        String code = server.classes.get(0).code;
        // A second account joins the class with the code.
        preferences.edit().putString("Email", "p@school.org").commit();
        click(R.id.joinClass);
        // Upper-cased to check the code is accepted in either case.
        answer(code.toUpperCase());
        assertEquals(asList("Reading 1"), shown(R.id.classes));
        openFirst(R.id.classes);
        assertEquals(code, ((TextView) activity.findViewById(R.id.accessCode)).getText().toString());
        click(R.id.addUser);
        answer("u@school.org");
        openFirst(R.id.classes);
        // t made the class, u was added and p joined.
        assertEquals(asList("t (t@school.org)", "u (u@school.org)", "p (p@school.org)"), shown(R.id.users));
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE));
        // With no active network the next add is not sent yet.
        connectivity.setActiveNetworkInfo(null);
        click(R.id.addUser);
        answer("v@school.org");
        // Only ids 1 and 3 are members while v's add waits.
        assertEquals(asList(1, 3), server.classes.get(0).users);
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, 1, 0, true, NetworkInfo.State.CONNECTED));
        // The connectivity broadcast brings the network back, and the waiting add then reaches the
        // server as id 4.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
        assertEquals(asList(1, 3, 4), server.classes.get(0).users);
    }

    void addQuestion(String text, int answer) {
        // Fills the editor form, with option 1 set to "yes", and presses the action button.
        setText(R.id.PassMark, "1");
        setText(R.id.Question, text);
        setText(R.id.OptionText1, "yes");
        // answer is 1-based, so answer - 1 is the radio's child index.
        activity.optionGroup.check(activity.optionGroup.getChildAt(answer - 1).getId());
        click(R.id.action);
    }

    @Test
    public void addBookSavesOnlyWithAuthor() throws Exception {
        start("t@school.org");
        // Outside the editor the action button starts a picker, answered below with a 2-page PDF.
        click(R.id.action);
        Intent picked = new Intent().setData(Uri.fromFile(pdf(new File(activity.getCacheDir(), "picked.pdf"), 2)));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        addQuestion("Green?", 1);
        // A click on the PDF view turns one page here, so Blue? is stored under key "2".
        activity.pdfView.performClick();
        addQuestion("Blue?", 2);
        setText(R.id.Title, "Frogs");
        click(R.id.save);
        // Without an author nothing is written.
        assertFalse(new File(books, "Frogs.json").exists());
        setText(R.id.Author, "Ann");
        click(R.id.save);
        settle();
        String saved = new String(Files.readAllBytes(new File(books, "Frogs.json").toPath()));
        // Index 2 of page 2's array is its first question, whose Answer is 2.
        assertEquals(2, new JSONObject(saved).getJSONArray("2").getJSONObject(2).getInt("Answer"));
        // Saving also copies the PDF to the external books folder and uploads the JSON byte for
        // byte.
        assertTrue(new File(activity.getExternalFilesDir("books"), "Frogs.pdf").exists());
        assertEquals(asList("Frogs"), shown(R.id.bookList));
        assertEquals(saved, new String(server.uploads.get("Frogs.json")));
    }

    @Test
    public void searchFiltersTheBooks() throws Exception {
        pdf(new File(books, "Frogs.pdf"), 1);
        pdf(new File(books, "Trains.pdf"), 1);
        start("r@school.org");
        activity.openSearch(null);
        // Opening search locks the drawer closed.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, activity.drawerLayout.getDrawerLockMode(Gravity.START));
        // Upper-case text still filters, as BookAdapter lower-cases both sides; the toolbar title
        // shows the query.
        activity.searchBox.setText("FRO");
        assertEquals("FRO", activity.toolbar.getTitle());
        assertEquals(asList("Frogs"), shown(R.id.bookList));
        activity.searchBox.onEditorAction(EditorInfo.IME_ACTION_DONE); // closes the search
        settle();
        assertEquals("SmartRead", activity.toolbar.getTitle());
        // Closing the search clears the filter, so both books show again.
        assertEquals(2, shown(R.id.bookList).size());
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, activity.drawerLayout.getDrawerLockMode(Gravity.START));
    }

    void turnToPage3() throws Exception {
        activity.pdfView.a(1);
        activity.pdfView.performClick();
        activity.pdfView.performClick();
        // Settling lets the quiz fade-in finish before asserting.
        settle();
    }

    void choose(int option) throws Exception {
        // 0 leaves nothing checked to press Answer with no choice; otherwise the radio is found by
        // id name, e.g. 2 gives Option2.
        if (option > 0) ((RadioGroup) activity.findViewById(R.id.quizGroup)).check(activity.getResources().getIdentifier("Option" + option, "id", activity.getPackageName()));
        click(R.id.answer);
        settle();
    }

    // Page 3's quiz: two questions, pass mark 2; options 2 and 3 are right.
    @Test
    public void quizFailsBackThenPasses() throws Exception {
        pdf(new File(books, "Frogs.pdf"), 3);
        // org.json's lenient parser accepts the single quotes.
        Files.write(new File(books, "Frogs.json").toPath(), ("{'3':[false,2,{'Question':'Q1','Option1':'a','Option2':'b','Answer':2},"
                + "{'Question':'Q2','Option1':'c','Option2':'d','Option3':'e','Answer':3}]}").getBytes());
        start("r@school.org");
        openFirst(R.id.bookList);
        turnToPage3();
        // Q1 has two options, so slot 3 is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.Option3).getVisibility());
        // Answering with nothing checked keeps Q1 on screen.
        choose(0);
        assertEquals("Q1", ((TextView) activity.findViewById(R.id.question)).getText().toString());
        // Right on Q1, then wrong on Q2: one right answer misses the pass mark of 2.
        choose(2);
        choose(1);
        // Q2's right option, slot 3, turns green.
        assertEquals(0xFF00A000, ((RadioButton) activity.findViewById(R.id.Option3)).getCurrentTextColor());
        // After the failed quiz the viewer is on page 1 and the quiz is hidden.
        assertEquals(1, activity.pdfView.getCurrentPage());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.quiz).getVisibility());
        // The quiz comes back on the next visit to page 3.
        turnToPage3();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.quiz).getVisibility());
        // Both right meets the mark of 2, and the passed flag is saved to Frogs.json.
        choose(2);
        choose(3);
        assertTrue(new JSONObject(new String(Files.readAllBytes(new File(books, "Frogs.json").toPath()))).getJSONArray("3").getBoolean(0));
        // A passed page no longer asks.
        turnToPage3();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.quiz).getVisibility());
    }

    void scan(String text) throws Exception {
        Bundle extras = new Bundle();
        // A standard NFC text record in English, the layout readText decodes.
        extras.putParcelable("ndefmsg", new NdefMessage(NdefRecord.createTextRecord("en", text)));
        // createMockTag is reached by reflection because it is not public API.
        Object tag = Tag.class.getMethod("createMockTag", byte[].class, int[].class, Bundle[].class, long.class)
                .invoke(null, new byte[]{1}, new int[]{6}, new Bundle[]{extras}, 0L);
        // newIntent delivers the tag to onNewIntent as if it were seen while the app is open.
        controller.newIntent(new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, (Tag) tag));
        settle();
    }

    @Test
    public void tagOfTheAppAddsItsBook() throws Exception {
        start("r@school.org");
        // Text without the app's prefix adds no book and shows no toast.
        scan("Other text");
        assertNull(server.books.get("r@school.org"));
        assertNull(ShadowToast.getTextOfLatestToast());
        // The prefix is dropped and the rest is added as a book for the stored e-mail.
        scan("SmartReadSome Title");
        assertEquals(asList("Some Title"), server.books.get("r@school.org"));
        assertEquals("Book added", ShadowToast.getTextOfLatestToast());
    }
}
