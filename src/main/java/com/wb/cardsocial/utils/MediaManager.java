/*
 * Plays one sound at a time through a static MediaPlayer. Each playSound resets the existing
 * player, sets the new path and completion listener, and starts playback once asynchronous
 * preparation finishes.
 */
package com.wb.cardsocial.utils;

import android.media.MediaPlayer;

/**
 * One shared MediaPlayer; release() frees it and the next playSound makes a new one.
 */
public class MediaManager {

    private static MediaPlayer mediaPlayer;

    public static void playSound(String path, MediaPlayer.OnCompletionListener listener) {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            } else {
                // reset returns a used player to its idle state, which setDataSource requires.
                mediaPlayer.reset();
            }
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnCompletionListener(listener);
            // Starting in the prepared callback is needed because prepareAsync returns before the
            // player is ready.
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public static void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
