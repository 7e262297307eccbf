/*
 * Picks random reaction and splash texts from string array resources; each call reloads the array
 * and picks an index uniformly with a shared Random.
 */
package com.brabenia.weirdwords.utils;

import android.content.Context;

import com.brabenia.weirdwords.R;

import java.util.Random;

public class ReactionMessages {

    Context context;
    Random random = new Random();

    public ReactionMessages(Context context) {
        this.context = context;
    }

    public String randomCloseReaction() {
        String[] arr = context.getResources().getStringArray(R.array.close_reactions);
        // nextInt(length) returns a value in [0, length), so a four-item array gives 0 to 3; an
        // empty array makes nextInt throw IllegalArgumentException.
        return arr[random.nextInt(arr.length)];
    }

    public String randomWrongReaction() {
        String[] arr = context.getResources().getStringArray(R.array.wrong_reactions);
        return arr[random.nextInt(arr.length)];
    }

    public String randomTerribleEndReaction() {
        String[] arr = context.getResources().getStringArray(R.array.terrible_end_reactions);
        return arr[random.nextInt(arr.length)];
    }

    public String randomSplashMessage() {
        String[] arr = context.getResources().getStringArray(R.array.splash_messages);
        return arr[random.nextInt(arr.length)];
    }
}
