/*
 * Shows every word from the bundled word asset as one comma-separated block of text. onCreate
 * creates the list and starts WordLoadTask, which reads the asset in doInBackground. onPostExecute
 * then runs on the UI thread after that load has returned and writes the joined words into the
 * text view. The words list is shared between the two steps, so it is read only after the
 * background append has finished.
 */
package com.brabenia.weirdwords;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.brabenia.weirdwords.utils.AppUtils;
import com.brabenia.weirdwords.utils.ScreenTracker;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class Dictionary extends AppCompatActivity {

    TextView wordsView;
    /**
     * Filled by WordLoadTask off the main thread and read only in onPostExecute, after that work
     * has ended.
     */
    private ArrayList<String> words;

    /**
     * Appends each line of the asset to words; failures print the stack trace and show a toast
     * with the message. Here it runs inside the task's background step.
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
                words.add(line);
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

        setContentView(R.layout.activity_dictionary);
        wordsView = (TextView) findViewById(R.id.dictionary_words_tv);
        // Created before the task starts so the background load has a list to append to.
        words = new ArrayList<>();
        new WordLoadTask().execute();
    }

    private class WordLoadTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            loadWords(Dictionary.this);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // With no words loaded, the view keeps its layout text. Example: the words "a" and "b"
            // give the text "a, b, ".
            if(!words.isEmpty()){
                String wordString = "";
                for (String w: words) {
                    wordString += w + ", ";
                }
                wordsView.setText(wordString);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new tracker is built on each resume, and the screen is reported every time.
        ScreenTracker tracker = new ScreenTracker(this);
        tracker.trackScreen("Dictionary");
    }
}
