/*
 * Shows which achievements the player has unlocked and how many words they have unlocked out of
 * the bundled word list. onCreate builds the word list, reads seven stored boolean flags and marks
 * each set one green, then compares the stored unlocked-word count with the list size. The word
 * list is filled synchronously by loadWords before the progress text is computed, so the total
 * depends on that load finishing first. The home arrow closes the screen, and every resume reports
 * a screen view.
 */
package com.brabenia.weirdwords;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.gms.ads.NativeExpressAdView;
import com.brabenia.weirdwords.utils.AppUtils;
import com.brabenia.weirdwords.utils.PreferenceStore;
import com.brabenia.weirdwords.utils.ScreenTracker;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class Achievements extends AppCompatActivity {

    /**
     * Lines read from the word asset; it is created in onCreate before loadWords runs, because
     * loadWords only appends to it.
     */
    private ArrayList<String> allWords;
    TextView fourLetterWordView;
    TextView fiveLetterWordView;
    TextView sixLetterWordView;
    TextView beastLevelView;
    TextView rockstarLevelView;
    TextView legendLevelView;
    TextView virtuosoLevelView;
    TextView progressView;

    PreferenceStore storage;

    /**
     * Marks one achievement row as unlocked by replacing its text with "Yeah" and turning it
     * green; rows whose flag is unset keep the text from the layout.
     */
    private void markAchieved(TextView view){
        view.setText("Yeah");
        view.setTextColor(getResources().getColor(R.color.green));
    }

    /**
     * Reads the asset on the calling thread, one line at a time, and appends every line, including
     * blank ones, to allWords; open and read errors print their stack trace and show a toast with
     * the exception message. Each call appends, so a second call would count every word twice.
     */
    public final void loadWords(Context activity){
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(
                    new InputStreamReader(activity.getAssets().open("words_from_old_game.txt")));
        } catch (IOException e) {
            e.printStackTrace();
            AppUtils.showToast(activity,e.getMessage());
        }

        String line;
        try {
            line = reader.readLine();
            while(line != null){
                allWords.add(line);
                line = reader.readLine();
            }

            reader.close();

        } catch (IOException e) {
            e.printStackTrace();
            AppUtils.showToast(activity,e.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_achievements);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AppUtils.loadAd((NativeExpressAdView) findViewById(R.id.adView));

        // The list must exist before loadWords fills it, and loadWords must finish before the
        // total is read further down.
        allWords = new ArrayList<>();
        loadWords(this);
        storage = new PreferenceStore(this);
        fourLetterWordView = (TextView) findViewById(R.id.achievement1);
        fiveLetterWordView = (TextView) findViewById(R.id.achievement2);
        sixLetterWordView = (TextView) findViewById(R.id.achievement3);
        beastLevelView = (TextView) findViewById(R.id.achievement4);
        rockstarLevelView = (TextView) findViewById(R.id.achievement5);
        legendLevelView = (TextView) findViewById(R.id.achievement6);
        virtuosoLevelView = (TextView) findViewById(R.id.achievement7);
        progressView = (TextView) findViewById(R.id.achievement8);

        // Each of the seven flags is checked on its own, so any mix of rows can show as unlocked.
        if(storage.getBoolean("isFourLetterWordTyped")){
            markAchieved(fourLetterWordView);
        }
        if(storage.getBoolean("isFiveLetterWordTyped")){
            markAchieved(fiveLetterWordView);
        }
        if(storage.getBoolean("isSixLetterWordTyped")){
            markAchieved(sixLetterWordView);
        }
        if(storage.getBoolean("isBeastLevelReached")){
            markAchieved(beastLevelView);
        }
        if(storage.getBoolean("isRockstarLevelReached")){
            markAchieved(rockstarLevelView);
        }
        if(storage.getBoolean("isLegendLevelReached")){
            markAchieved(legendLevelView);
        }
        if(storage.getBoolean("isVirtuosoLevelReached")){
            markAchieved(virtuosoLevelView);
        }
        // Progress of unlocked words against the full word list
        int played = storage.getStringList("unlockedWords").size();
        // Example: 12 unlocked words against 300 loaded lines shows "12/300"; only counts that
        // match exactly show the green "Hell Yeah!" text.
        int total = allWords.size();
        if(played != total){
            progressView.setText(played+"/"+total);
        }else{
            progressView.setText("Hell Yeah!");
            progressView.setTextColor(getResources().getColor(R.color.green));
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared menu; the up arrow enabled in onCreate arrives in
        // onOptionsItemSelected as android.R.id.home.
        getMenuInflater().inflate(R.menu.generic_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow finishes this activity instead of navigating to a parent, so the user
            // returns to whichever screen opened it.
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reported on every resume, so coming back from another screen counts as a new view.
        new ScreenTracker(this).trackScreen("Achievements");
    }
}
