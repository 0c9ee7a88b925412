/*
 * Plays short success or failure sounds through one shared static MediaPlayer. Each play request
 * first releases any existing player, then creates a fresh one from a raw resource and starts it.
 * The player releases itself when playback completes, and onStop releases it early.
 */
package com.galriria.life.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import com.galriria.life.R;

/**
 * @noinspection ALL
 */
public class PlayerService {
    /**
     * Holds at most one player at a time and is null whenever nothing is loaded.
     */
    private static MediaPlayer mediaPlayer;

    private static void playAudio(Context context, int audioResource) {
        stopAndReleaseMediaPlayer(); // Stop any currently playing audio

        mediaPlayer = MediaPlayer.create(context, audioResource);

        // MediaPlayer.create returns null when the resource cannot be prepared, so the sound is
        // skipped without error.
        if (mediaPlayer == null) {
            return;
        }

        mediaPlayer.setLooping(false); // Set to true if you want the sound to loop
        mediaPlayer.setVolume(1.0f, 1.0f);
        mediaPlayer.setOnCompletionListener(mp -> {
            Log.d("MediaPlayer", "Playback completed!");
            stopAndReleaseMediaPlayer();
        });

        mediaPlayer.start();
    }

    public static void onSuccess(Context context) {
        playAudio(context, R.raw.success_audio);
    }

    public static void onFailed(Context context) {
        playAudio(context, R.raw.failed_audio);
    }

    public static void stopAndReleaseMediaPlayer() {
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            } catch (Exception e) {
                Log.e("MediaPlayer", "Error stopping player: " + e.getMessage());
            }
            // Cleared even when stop or release threw, so the next play never reuses the old
            // player.
            mediaPlayer = null;
        }
    }

    public static void onStop() {
        stopAndReleaseMediaPlayer();
    }
}
