/*
 * Tests ReleaseWorksActivity, where the icon button records, stops, plays and pauses in turn and
 * release posts the work. photoAndRecording() leaves the screen with a picked photo and a finished
 * recording. Later icon taps then drive a MediaPlayer whose shadow is captured. Release is refused
 * with a toast while the photo or the kept recording is missing. Destroying the screen must
 * release both the recorder and MediaManager's player.
 */
package com.wb.cardsocial;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.next.easynavigation.view.EasyNavigationBar;
import com.wb.cardsocial.activity.MainActivity;
import com.wb.cardsocial.activity.ReleaseWorksActivity;
import com.wb.cardsocial.utils.AudioRecordUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** The centre button's dialog opens ReleaseWorksActivity: photo, recording, playback, release; leaving frees recorder and player. */
public class ReleaseTest extends AppTestBase {
    private Activity r;

    private void tap(int id) {
        r.findViewById(id).performClick();
        // Idling the main looper runs the work the tap posted before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String ps() {
        return ((TextView) r.findViewById(R.id.ps)).getText().toString();
    }

    private void photoAndRecording() {
        tap(R.id.add_photo);
        SignUpTest.pick(r);
        // Granted just before recording so that the first icon tap records.
        shadowOf(r.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        tap(R.id.icon);
        assertEquals("正在录音，点击停止", ps());
        tap(R.id.icon);
        // The delete button appears once the recording has been stopped.
        assertEquals(View.VISIBLE, r.findViewById(R.id.delete).getVisibility());
    }

    @Test
    public void recordedWorkIsPlayedPausedAndReleased() {
        SignUpTest.signIn(1001);
        Activity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EasyNavigationBar) m.findViewById(R.id.easyBar)).getAddImage().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.release).performClick();
        Intent i = shadowOf(m).getNextStartedActivity();
        assertEquals(ReleaseWorksActivity.class.getName(), i.getComponent().getClassName());
        r = Robolectric.buildActivity(ReleaseWorksActivity.class, i).setup().get();
        photoAndRecording();
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        // The create listener captures the shadow of the player the screen makes, and the provider
        // gives any source 1000 ms of media.
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player[0] = shadow);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        tap(R.id.icon);
        assertEquals(State.STARTED, player[0].getState());
        assertEquals("点击暂停", ps());
        tap(R.id.icon);
        // The second tap moves the player to END, the state after release, and the hint returns to
        // 点击播放.
        assertEquals(State.END, player[0].getState());
        assertEquals("点击播放", ps());
        tap(R.id.release);
        waitUntil(r::isFinishing);
        assertEquals("发布成功，请等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.received.get("release").size());
    }

    @Test
    public void leavingWhileRecordingOrPlayingFreesRecorderAndPlayer() throws Exception {
        ActivityController<ReleaseWorksActivity> c = Robolectric.buildActivity(ReleaseWorksActivity.class).setup();
        r = c.get();
        shadowOf(r.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        tap(R.id.icon);
        // Reads the screen's AudioRecordUtils and its MediaRecorder by reflection to check the
        // recorder's state after destroy.
        Field utils = ReleaseWorksActivity.class.getDeclaredField("audioRecordUtils"), field = AudioRecordUtils.class.getDeclaredField("mediaRecorder");
        utils.setAccessible(true);
        field.setAccessible(true);
        MediaRecorder recorder = (MediaRecorder) field.get(utils.get(r));
        c.pause().stop().destroy();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());

        // A fresh screen repeats the check for playback: destroy must leave MediaManager holding
        // no player.
        c = Robolectric.buildActivity(ReleaseWorksActivity.class).setup();
        r = c.get();
        photoAndRecording();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        tap(R.id.icon);
        assertTrue(MainTest.player().isPlaying());
        c.pause().stop().destroy();
        assertNull(MainTest.player());
    }

    @Test
    public void releaseNeedsPhotoAndKeptRecordingAndDenialResetsRecorder() {
        r = Robolectric.buildActivity(ReleaseWorksActivity.class).setup().get();
        tap(R.id.release);
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        tap(R.id.icon);
        // Result -1 is PERMISSION_DENIED for the audio request, which must show a dialog.
        r.onRequestPermissionsResult(100, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{-1});
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        photoAndRecording();
        // Deleting the recording hides the delete button, so the release below is refused for
        // missing audio, giving the second toast of the test.
        tap(R.id.delete);
        assertEquals(View.GONE, r.findViewById(R.id.delete).getVisibility());
        tap(R.id.release);
        assertEquals("请录制音频", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
