/*
 * Pause menu dialog shown over a running activity. Resume closes it, two rows open the
 * achievements or dictionary screen, quit finishes the host activity, and two buttons share the
 * app link or open its store page. onCreate inflates the layout, logs the screen, wires every
 * clickable view to the shared onClick and loads a native ad. The context passed in is cast to
 * Activity for screen tracking and for quitting, so it must be one.
 */
package com.brabenia.weirdwords.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.NativeExpressAdView;
import com.brabenia.weirdwords.Achievements;
import com.brabenia.weirdwords.Dictionary;
import com.brabenia.weirdwords.R;
import com.brabenia.weirdwords.utils.AppUtils;
import com.brabenia.weirdwords.utils.ScreenTracker;

public class PauseDialog extends Dialog implements View.OnClickListener {

    /**
     * Host context, used to start activities, read resources and finish the host on quit.
     */
    private final Context context;
    private TextView resumeTv;
    private TextView achievementsTv;
    private TextView dictionaryTv;
    private TextView quitTv;
    private Button shareButton;
    private Button rateButton;

    public PauseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_button:
                // Sends a plain-text share of the link string through the system chooser, so the
                // user picks the target app each time.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "The weirdest game ever");
                shareIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.share_link_url));
                shareIntent.putExtra(Intent.EXTRA_TITLE, context.getResources().getString(R.string.app_name));
                context.startActivity(Intent.createChooser(shareIntent, "Share via"));
                break;
            case R.id.rate_button:
                // The market scheme opens the Play Store app directly when one is installed.
                Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store page off the back stack, and NEW_DOCUMENT with
                // MULTIPLE_TASK opens it as its own task rather than on top of the game.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    context.startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
                }

                break;
            case R.id.resume_tv:
                dismiss();
                break;
            case R.id.achievements_tv:
                AppUtils.startActivity(context, Achievements.class);
                break;
            case R.id.dictionary_tv:
                AppUtils.startActivity(context, Dictionary.class);
                break;
            case R.id.quit_tv:
                ((Activity) context).finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_pause_dialog);
        new ScreenTracker((Activity) context).trackScreen("PauseDialog");
        resumeTv = (TextView) findViewById(R.id.resume_tv);
        achievementsTv = (TextView) findViewById(R.id.achievements_tv);
        dictionaryTv = (TextView) findViewById(R.id.dictionary_tv);
        quitTv = (TextView) findViewById(R.id.quit_tv);
        shareButton = (Button) findViewById(R.id.share_button);
        rateButton = (Button) findViewById(R.id.rate_button);

        resumeTv.setOnClickListener(this);
        achievementsTv.setOnClickListener(this);
        dictionaryTv.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        quitTv.setOnClickListener(this);
        // The ad load comes after setContentView because the ad view only exists once the layout
        // is inflated.
        AppUtils.loadAd((NativeExpressAdView) findViewById(R.id.adView));
    }
}
