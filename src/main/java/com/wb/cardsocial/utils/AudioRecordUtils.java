/*
 * startRecord and stopRecord must be called in that order on one instance. Start names a new file
 * after the current time and starts a MediaRecorder writing microphone AAC audio in an MPEG-4
 * container. Stop ends and releases the recorder and hands the file path to the listener, which
 * must be set by then.
 */
package com.wb.cardsocial.utils;

import android.media.MediaRecorder;

import com.wb.cardsocial.MyApplication;

/**
 * Records from the microphone into an .m4a file in the app's files directory.
 */
public class AudioRecordUtils {

    private MediaRecorder mediaRecorder;
    private String filePath;
    private OnAudioStatusUpdateListener audioStatusUpdateListener;

    public interface OnAudioStatusUpdateListener {
        void onUpdate(double db, long time);

        void onStop(String filePath);
    }

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener audioStatusUpdateListener) {
        this.audioStatusUpdateListener = audioStatusUpdateListener;
    }

    public void startRecord() {
        filePath = MyApplication.getmContext().getFilesDir() + "/" + System.currentTimeMillis() + ".m4a";
        try {
            mediaRecorder = new MediaRecorder();
            // MediaRecorder requires this order: source, output format, encoder, output file,
            // prepare, then start. Setting the encoder before the format throws
            // IllegalStateException.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(filePath);
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopRecord() {
        try {
            // stop throws a RuntimeException when no valid audio was captured. Catching it lets
            // the recorder still be released and the listener still be told.
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        mediaRecorder.release();
        mediaRecorder = null;
        audioStatusUpdateListener.onStop(filePath);
    }
}
