/*
 * Single screen of a PDF reader with page quizzes and a classroom drawer. Books live in the app's
 * books folder as Title.pdf plus Title.json, where each page-number key maps to an array of a
 * passed flag, a pass mark and then question objects; onPageChanged reads it to start a quiz and
 * recordProgress writes it back. Picking a PDF copies it to the cache and opens the editor, whose
 * action button appends questions to bookData. Server work goes through com.c.a: a task on one
 * background thread, its callback posted back to the main thread. Most listeners are given this
 * activity and use its package-private fields and methods.
 */
package com.valrero.smartread;

import android.animation.ValueAnimator;
import android.app.*;
import android.content.*;
import android.graphics.Color;
import android.nfc.*;
import android.os.*;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.*;

import com.joanzapata.pdfview.PDFView;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.path.android.jobqueue.JobManager;
import com.quinny898.library.persistentsearch.SearchBox;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.json.*;

import java.io.*;
import java.nio.file.*;
import java.util.ArrayList;

public class MainActivity extends Activity implements PDFView.OnPageChangeListener {

    /**
     * Static: each onCreate points it at the newest instance's list.
     */
    static ListView bookList;

    JobManager jobManager;
    SharedPreferences preferences;
    String classId;
    JSONArray classUsers;
    JSONArray classPending;
    /**
     * Count of right answers in the current quiz; reset to 0 each time a page's quiz begins.
     */
    int correctCount;
    PDFView pdfView;
    /**
     * Title of the tapped book or name of the tapped class; openBook and openSelectedItem both
     * read it.
     */
    String selectedItem;
    /**
     * Raised by every animate call; nothing in animate lowers it.
     */
    boolean isAnimating;
    boolean overlayVisible;
    boolean isSearching;
    EditText authorInput;
    EditText descriptionInput;
    RadioGroup optionGroup;
    ArrayList<ClassInfo> classList = new ArrayList<>();
    ArrayList<UserInfo> userList = new ArrayList<>();
    SlidingUpPanelLayout slidingPanel;
    DrawerAdapter<ClassInfo> classAdapter;
    DrawerAdapter<UserInfo> userAdapter;
    /**
     * Quiz data of the open book, e.g. {"3":[false,2,q1,q2]}: page 3 not yet passed, pass mark 2,
     * two questions from index 2 on.
     */
    JSONObject bookData;
    JSONObject question;
    /**
     * A books-folder file when reading, the cached book.pdf when editing a newly picked PDF.
     */
    File pdfFile;
    File folder;
    DrawerLayout drawerLayout;
    Toolbar toolbar;
    SearchBox searchBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CreateClassClickListener calls the server on the main thread.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);
        setContentView(R.layout.main);
        preferences = getSharedPreferences("com.valrero.smartread", MODE_PRIVATE);
        jobManager = new JobManager(getApplicationContext());
        drawerLayout = findViewById(R.id.drawerLayout);
        toolbar = findViewById(R.id.toolbar);
        searchBox = findViewById(R.id.searchBox);
        pdfView = findViewById(R.id.pdfView);
        slidingPanel = findViewById(R.id.slidingPanel);
        authorInput = findViewById(R.id.Author);
        descriptionInput = findViewById(R.id.Question);
        optionGroup = findViewById(R.id.optionGroup);
        bookList = findViewById(R.id.bookList);
        // Created on first start so folder.list() below returns an array rather than null.
        folder = new File(getFilesDir(), "books");
        folder.mkdirs();
        ArrayList<String> titles = new ArrayList<>();
        // The title is the file name with ".pdf" removed; replace removes every occurrence, so
        // "a.pdf.pdf" becomes "a".
        for (String name : folder.list())
            if (name.endsWith(".pdf")) titles.add(name.replace(".pdf", ""));
        // The same titles list and adapter are also handed to the save listener below.
        BookAdapter adapter = new BookAdapter(this, titles, new ArrayList<String>());
        bookList.setAdapter(adapter);
        bookList.setOnItemClickListener(new BookItemClickListener(this));
        findViewById(R.id.save).setOnClickListener(new SaveBookClickListener(this, folder.getPath(), getExternalFilesDir("books").getPath(), titles, adapter));
        findViewById(R.id.action).setOnClickListener(new ActionClickListener(this));
        slidingPanel.setPanelSlideListener(new SlidePanelListener(this));
        searchBox.setSearchListener(new SearchListener(this));
        searchBox.setMenuListener(new SearchCloseListener(this));
        classAdapter = new DrawerAdapter<>(this, classList);
        userAdapter = new DrawerAdapter<>(this, userList);
        ListView classes = findViewById(R.id.classes);
        classes.setAdapter(classAdapter);
        classes.setOnItemClickListener(new ClassItemClickListener(this, classes));
        ((ListView) findViewById(R.id.users)).setAdapter(userAdapter);
        // Without a stored e-mail the class load waits for the prompt's OK.
        if (preferences.contains("Email")) refreshClasses();
        else {
            EditText input = new EditText(this);
            dialog("E-mail address", input, new EmailDialogListener(this, input)).show();
        }
        // A tag that launched the activity is handled the same way as one delivered later to
        // onNewIntent.
        onNewIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        // The tag is read on the background thread, not on the main thread.
        if (tag != null) com.c.a.a_2.a(new NfcTagReader(this, tag));
    }

    boolean isOnline() {
        return jobManager.isOnline();
    }

    void refreshClasses() {
        // Chain order is task, callback, build, run: LoadClassesTask runs in the background and
        // RefreshCallback gets its result on the main thread.
        new com.c.a.g().a(new LoadClassesTask(this)).a(new RefreshCallback(this)).a().a();
    }

    void loadUsers(JSONArray users, JSONArray pending) {
        // Same chain as refreshClasses, for the opened class's members and pending users.
        new com.c.a.g().a(new LoadUsersTask(this, users, pending)).a(new ReloadCallback(this)).a().a();
    }

    /**
     * Builds the dialog without showing it; a null ok gives an OK button with no action of its
     * own, which showDialog pairs with a listener set on show.
     */
    AlertDialog dialog(String title, EditText input, DialogInterface.OnClickListener ok) {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle(title);
        dialog.setView(input);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", ok);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", (DialogInterface.OnClickListener) null);
        return dialog;
    }

    // The drawer's buttons.
    public void showDialog(View button) {
        EditText input = new EditText(this);
        AlertDialog dialog = dialog(((TextView) button).getText().toString(), input, null);
        // The button id picks the listener: addUser and joinClass by id, any other button falls to
        // class creation; the dialog title is the button's own label.
        dialog.setOnShowListener(button.getId() == R.id.addUser ? new AddUserDialogListener(this, dialog, input)
                : button.getId() == R.id.joinClass ? new JoinClassDialogListener(this, dialog, input, preferences)
                : new CreateClassDialogListener(this, dialog, input, preferences));
        dialog.show();
    }

    void openSelectedItem() {
        // Matches by name with no break, so every class with the selected name is opened in turn,
        // the last one's fields stay and each match starts its own user load.
        for (ClassInfo info : classList)
            if (info.name.equals(selectedItem)) {
                classId = info.id;
                classUsers = info.users;
                classPending = info.pending;
                ((TextView) findViewById(R.id.accessCode)).setText(info.accessCode);
                // addUser becomes usable only once a class has been opened here.
                findViewById(R.id.addUser).setEnabled(true);
                loadUsers(classUsers, classPending);
            }
    }

    void openBook() throws IOException, JSONException {
        pdfFile = new File(folder, selectedItem + ".pdf");
        // The JSON is read before the views switch, so a missing or bad file throws while the book
        // list is still shown.
        bookData = new JSONObject(new String(Files.readAllBytes(new File(folder, selectedItem + ".json").toPath()), "UTF-8"));
        bookList.setVisibility(View.GONE);
        pdfView.setVisibility(View.VISIBLE);
        // Passing this makes onPageChanged run as pages change.
        pdfView.load(pdfFile, this);
    }

    // A page whose quiz is not passed asks it; the editor asks none.
    @Override
    public void onPageChanged(int page, int pageCount) {
        JSONArray questions = bookData.optJSONArray(String.valueOf(page));
        // Skipped while the editor panel is visible, on pages without an entry, and when index 0
        // is true; optBoolean also reads a non-boolean there as false.
        if (slidingPanel.getVisibility() != View.VISIBLE && questions != null && !questions.optBoolean(0)) {
            correctCount = 0;
            showQuiz(true);
            // Index 2 is the first question, after the passed flag and the pass mark.
            showQuestion(questions, 2, bookData);
        }
    }

    void showQuiz(boolean show) {
        View quiz = findViewById(R.id.quiz);
        if (show) {
            overlayVisible = true;
            quiz.setVisibility(View.VISIBLE);
            // Starts transparent so the animation fades it in from 0 to 1.
            quiz.setAlpha(0);
            animate(quiz, "alpha", 1, new FlagResetListener(this));
        } else animate(quiz, "alpha", 0, new HideAndResetListener(this, quiz));
    }

    void showQuestion(JSONArray questions, int index, JSONObject data) {
        try {
            // An index past the last question throws JSONException, caught below, and the views
            // keep the previous question.
            question = questions.getJSONObject(index);
            fade(findViewById(R.id.question), false, question.getString("Question"));
            RadioGroup group = findViewById(R.id.quizGroup);
            // Always four option slots; a missing OptionN reaches the fade as "" through
            // optString, and the test sees slot 3 hidden for a two-option question.
            for (int i = 0; i < 4; i++)
                fade(group.getChildAt(i), true, question.optString("Option" + (i + 1)));
            // The answer listener is rebuilt for each question with its index, the page now shown
            // and the data to save.
            findViewById(R.id.answer).setOnClickListener(new AnswerClickListener(this, group, question, questions, index, pdfView.getCurrentPage(), data));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void fade(View view, boolean clearColor, String text) {
        // Fades to 0 over 200 ms and passes the new text and clearColor to FadeTextListener, which
        // this animation notifies.
        view.animate().alpha(0).setDuration(200).setListener(new FadeTextListener(this, clearColor, view, text));
    }

    void revealAnswer(RadioGroup radioGroup) {
        // Black to rgb(0,160,0), which as an ARGB int is 0xFF00A000.
        ValueAnimator animator = ValueAnimator.ofArgb(Color.BLACK, Color.rgb(0, 160, 0));
        // Answer is 1-based, so Answer 3 colours child index 2.
        animator.addUpdateListener(new TextColorUpdater(this, (RadioButton) radioGroup.getChildAt(question.optInt("Answer") - 1)));
        animator.start();
    }

    void recordProgress(String title, JSONObject data) {
        // Null arguments mean the open book: Frogs.pdf gives the title Frogs, and bookData is
        // written.
        if (title == null) title = pdfFile.getName().replace(".pdf", "");
        if (data == null) data = bookData;
        try {
            // Overwrites Title.json in the books folder with the whole data object.
            Files.write(new File(folder, title + ".json").toPath(), data.toString().getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Outside the editor: pick a PDF. In the editor: add the form's question to the page shown.
    void onActionClick() {
        if (slidingPanel.getVisibility() != View.VISIBLE) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("application/pdf"), 1);
            return;
        }
        // Nothing is added until a right answer is checked.
        if (optionGroup.getCheckedRadioButtonId() == -1) return;
        try {
            // Parsed first, so a blank or non-numeric pass mark throws before bookData changes,
            // and the exception is only printed.
            int passMark = Integer.parseInt(((EditText) findViewById(R.id.PassMark)).getText().toString());
            String page = String.valueOf(pdfView.getCurrentPage());
            // A page's first question creates its array as [false], not yet passed; isNull is also
            // true for a missing key.
            if (bookData.isNull(page)) bookData.put(page, new JSONArray().put(false));
            JSONObject question = new JSONObject().put("Question", descriptionInput.getText().toString())
                    .put("Answer", optionGroup.indexOfChild(findViewById(optionGroup.getCheckedRadioButtonId())) + 1);
            for (int i = 0; i < 4; i++) {
                // Assumes OptionText1 to OptionText4 have consecutive resource ids.
                EditText option = findViewById(R.id.OptionText1 + i);
                question.put("Option" + (i + 1), option.getText().toString());
                option.setText("");
            }
            // put(1, passMark) sets or overwrites the mark, then the question is appended: [false]
            // becomes [false,1,q1], then [false,1,q1,q2], and each added question overwrites the
            // page's mark with the form's current value.
            bookData.getJSONArray(page).put(1, passMark).put(question);
            descriptionInput.setText("");
            optionGroup.clearCheck();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks stop here; requestCode is not checked, so any OK result is taken as a
        // picked PDF.
        if (resultCode != RESULT_OK) return;
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            // Copied to book.pdf in the cache, replacing the previous pick, so the viewer gets a
            // local file.
            pdfFile = new File(getCacheDir(), "book.pdf");
            Files.copy(in, pdfFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            // A new book starts with no quiz pages.
            bookData = new JSONObject();
            showEditor(true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    void showEditor(boolean show) throws IOException {
        bookList.setVisibility(show ? View.GONE : View.VISIBLE);
        pdfView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            slidingPanel.setVisibility(View.VISIBLE);
            slidingPanel.setAlpha(1);
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            pdfView.load(pdfFile, this);
        } else animate(slidingPanel, "alpha", 0, new FormClearListener(this, slidingPanel));
    }

    void resetPanel() {
        animate(slidingPanel, "translationY", 0, new PanelCollapseListener(this));
    }

    void animate(View view, String property, float value, Animator.AnimatorListener listener) {
        // Set before every 200 ms animation started here.
        isAnimating = true;
        Animator animator = ObjectAnimator.ofFloat(view, property, value).setDuration(200);
        animator.addListener(listener);
        animator.start();
    }

    public void openSearch(View view) {
        isSearching = true;
        searchBox.open();
    }

    void onSearchClosed() {
        // Unlocks the drawer before the search box fades out.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        animate(searchBox, "alpha", 0, new ViewHideListener(this, searchBox));
    }

    void showMessage(String text, int duration) {
        // Only -1 gives a short toast; any other value, Toast.LENGTH_SHORT (0) included, gives a
        // long one.
        Toast.makeText(this, text, duration == -1 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }

    void copyFile(String from, String to) throws IOException {
        // Replaces an existing target file.
        Files.copy(Paths.get(from), Paths.get(to), StandardCopyOption.REPLACE_EXISTING);
    }

    // NFC Forum text record: status byte (bit 7: UTF-16; bits 0-5: length of the language code), language code, text.
    String readText(NdefRecord record) throws UnsupportedEncodingException {
        byte[] payload = record.getPayload();
        int languageLength = payload[0] & 0x3f;
        // The offset skips the status byte and language code: status 0x02 with "en" starts the
        // text at index 3, decoded as UTF-8 because bit 7 is 0.
        return new String(payload, 1 + languageLength, payload.length - 1 - languageLength, (payload[0] & 0x80) == 0 ? "UTF-8" : "UTF-16");
    }
}
