/*
 * Plays short game sounds from a SoundPool of up to ten streams. loadSound stores the pool's
 * sample id in a slot, playSound plays that slot unless muted, and release frees the pool, which
 * cannot be used after that.
 */
package com.brabenia.weirdwords.utils;

import android.app.Activity;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

public class SoundPlayer {
    private SoundPool soundPool;

    private Context context;
    private boolean muted;

    /**
     * Slots 0 to 9 map track numbers to sample ids; a track outside that range throws
     * ArrayIndexOutOfBoundsException.
     */
    int[] soundIds = new int[10];

     public SoundPlayer(Context appContext)
     {
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
             AudioAttributes audioAttributes = new AudioAttributes.Builder()
                     .setUsage(AudioAttributes.USAGE_GAME)
                     .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                     .build();

             soundPool = new SoundPool.Builder()
                     .setMaxStreams(10)
                     .setAudioAttributes(audioAttributes)
                     .build();
         } else {
             soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
         }

         context = appContext;
         ((Activity) context).setVolumeControlStream(AudioManager.STREAM_MUSIC);
         muted = new PreferenceStore(appContext).getBoolean("isSoundEnabled");
     }

    public void release() {
        soundPool.release();
    }

     public void playSound(int track)
     {
         if (!muted) {
            // Plays at 0.8 volume on both channels, with priority 1, no loop and normal rate.
            soundPool.play(soundIds[track], 0.8f, 0.8f, 1, 0, 1.0f);
         }
     }

     public void loadSound(int track, int resSound)
     {
            soundIds[track] = soundPool.load(context, resSound, 1);
     }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
