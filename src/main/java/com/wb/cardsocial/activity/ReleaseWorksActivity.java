/*
 * Lets the user pick one image and record one voice clip, then sends a release request and closes
 * when the request ends in the success case. A state field with four values drives the record
 * button: 0 means nothing recorded, 1 recording, 2 clip ready and 3 playing. Taps on the icon, the
 * recorder's onStop callback, the player's onCompletion callback and the delete button move it
 * between these values. The image path arrives through onActivityResult from the Matisse picker
 * and the clip path through onStop, and both must be non-empty before release sends anything.
 * Recording starts only once RECORD_AUDIO is granted, either at once or after the permission
 * result comes back.
 */
package com.wb.cardsocial.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.wb.cardsocial.MyApplication;
import com.wb.cardsocial.R;
import com.wb.cardsocial.base.BaseActivity;
import com.wb.cardsocial.databinding.ActivityReleaseWorksBinding;
import com.wb.cardsocial.entity.BaseEntity;
import com.wb.cardsocial.network.BaseNetWork;
import com.wb.cardsocial.network.NetWorkApi;
import com.wb.cardsocial.utils.AudioRecordUtils;
import com.wb.cardsocial.utils.MediaManager;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReleaseWorksActivity extends BaseActivity implements AudioRecordUtils.OnAudioStatusUpdateListener, MediaPlayer.OnCompletionListener {

    private ActivityReleaseWorksBinding releaseWorksBinding;
    /**
     * Path of the picked image; empty means none picked, which blocks release.
     */
    private String photoStr = "";
    /**
     * Path of the finished recording, set in onStop and cleared by delete; empty blocks release.
     */
    private String voiceStr = "";
    /**
     * Read by the icon tap, onDestroy and the permission result; only the values 0 to 3 are used.
     */
    private int state = 0;
    /**
     * Created anew each time recording starts, so it stays null until the permission is granted.
     */
    private AudioRecordUtils audioRecordUtils;

    /**
     * Permissions needed before recording; mPermissionList holds those still missing and is
     * rebuilt on each check.
     */
    String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO};
    List<String> mPermissionList = new ArrayList<>();
    /**
     * Must match the case checked in onRequestPermissionsResult.
     */
    private final int mRequestCode = 100;
    /**
     * Created on the first denial and reused after that.
     */
    AlertDialog mPermissionDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        releaseWorksBinding = DataBindingUtil.setContentView(this, R.layout.activity_release_works);
        releaseWorksBinding.setReleaseHandler(new ReleaseHandler());
    }

    /**
     * Leaving while recording stops and frees the recorder; leaving while playing frees the shared
     * player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (state == 1 && audioRecordUtils != null) {
            audioRecordUtils.stopRecord();
        } else if (state == 3) {
            MediaManager.pause();
            MediaManager.release();
        }
    }

    /**
     * Level and elapsed-time updates are ignored; the screen only changes when recording stops.
     */
    @Override
    public void onUpdate(double db, long time) {
    }

    /**
     * Recorder stop callback: stores the clip path, moves to state 2 so the next icon tap plays
     * it, and shows the delete button.
     */
    @Override
    public void onStop(String filePath) {
        state = 2;
        voiceStr = filePath;
        releaseWorksBinding.delete.setVisibility(View.VISIBLE);
    }

    /**
     * Fires when playback ends by itself; going back to 2 makes the next tap replay the clip
     * instead of stopping it.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        state = 2;
        releaseWorksBinding.ps.setText("点击播放");
    }

    /**
     * Bound through data binding, so each button in the layout routes here and the view id picks
     * the action.
     */
    public class ReleaseHandler {
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.add_photo:
                    // The picker is limited to one image, so the result handler reads only index
                    // 0; 1001 must match the check in onActivityResult.
                    Matisse.from(ReleaseWorksActivity.this)
                            .choose(MimeType.ofImage())
                            .showSingleMediaType(true)
                            .maxSelectable(1)
                            .imageEngine(new GlideEngine())
                            .forResult(1001);
                    break;
                case R.id.release:

                    // The photo is checked before the clip, so with neither set only the photo
                    // prompt shows.
                    if (photoStr.equals("")) {
                        showToast("请选择图片");
                        return;
                    }
                    if (voiceStr.equals("")) {
                        showToast("请录制音频");
                        return;
                    }

                    // Only a fixed path value of "0" goes into the map; MyApplication.setParams
                    // builds the final request parameters from it.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("path", "0");

                    BaseNetWork.getInstance().
                            createService(NetWorkApi.class).
                            release(MyApplication.setParams(map)).
                            subscribeOn(Schedulers.io()).
                            observeOn(AndroidSchedulers.mainThread()).
                            subscribe(new Observer<BaseEntity>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(BaseEntity entity) {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A parse error whose text says an array was expected but a
                                    // string arrived is handled as success: toast and close. Any
                                    // other error shows its message and keeps the screen open.
                                    if (e.toString().contains("BEGIN_ARRAY but was STRING")) {
                                        showToast("发布成功，请等待审核");
                                        finish();
                                    } else {
                                        showToast(e.getMessage());
                                    }
                                }

                                @Override
                                public void onComplete() {
                                }
                            });

                    break;
                case R.id.icon:
                    // State is set to 1 right after initPermission, even while the permission
                    // dialog is still pending; a denial sets it back to 0.
                    if (state == 0) {
                        initPermission();
                        state = 1;
                    } else if (state == 1) {
                        // Stopping leaves state unchanged here; it becomes 2 when onStop is called
                        // with the file path.
                        audioRecordUtils.stopRecord();
                        releaseWorksBinding.ps.setText("点击播放");
                    } else if (state == 2) {
                        // Passes this activity, which implements the completion listener, so
                        // onCompletion can reset the state when the clip ends.
                        MediaManager.playSound(voiceStr, ReleaseWorksActivity.this);
                        releaseWorksBinding.ps.setText("点击暂停");
                        state = 3;
                    } else if (state == 3) {
                        // Pause and release the shared player, then return to 2 so the next tap
                        // plays again.
                        MediaManager.pause();
                        MediaManager.release();
                        state = 2;
                        releaseWorksBinding.ps.setText("点击播放");
                    }
                    break;
                case R.id.delete:
                    // Discarding the clip returns to 0 so the next icon tap records again, and
                    // clearing voiceStr blocks release until then.
                    state = 0;
                    voiceStr = "";
                    releaseWorksBinding.delete.setVisibility(View.GONE);
                    break;
            }
        }
    }

    // 如果权限都已经申请通过了，则开始录音，否则申请权限
    private void initPermission() {
        // Cleared first so permissions found missing on an earlier call are not counted twice.
        mPermissionList.clear();
        // 判断哪些权限未授予
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }
        // 判断是否为空
        if (!(mPermissionList.size() > 0)) {//未授予的权限为空，表示都授予了
            // Everything is already granted, so recording starts now and the state stays at the 1
            // the caller sets.
            audioRecordUtils = new AudioRecordUtils();
            audioRecordUtils.setOnAudioStatusUpdateListener(this);
            audioRecordUtils.startRecord();
            releaseWorksBinding.ps.setText("正在录音，点击停止");
        } else {//请求权限方法
            // Otherwise the answer arrives later in onRequestPermissionsResult under mRequestCode.
            ActivityCompat.requestPermissions(this, permissions, mRequestCode);
        }
    }

    /**
     * 检查权限后的回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case mRequestCode:
                boolean hasPermissionDismiss = false;
                for (int i = 0; i < grantResults.length; i++) {
                    // A single denial is enough to skip recording.
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        hasPermissionDismiss = true;
                    }
                }
                //如果有权限没有被允许
                if (hasPermissionDismiss) {
                    // 未开始录音，回到初始状态
                    state = 0;
                    showPermissionDialog();//提示去系统设置页面手动授予权限
                } else {
                    //全部权限通过，可以进行下一步操作。。。
                    audioRecordUtils = new AudioRecordUtils();
                    audioRecordUtils.setOnAudioStatusUpdateListener(this);
                    audioRecordUtils.startRecord();
                    releaseWorksBinding.ps.setText("正在录音，点击停止");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 权限被拒绝时的展示对话框
     */
    private void showPermissionDialog() {
        // Built only once; later denials just show the same dialog again.
        if (mPermissionDialog == null) {
            mPermissionDialog = new AlertDialog.Builder(this)
                    .setMessage("已禁用权限，请手动授予")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();

                            // Opens this app's details page in system settings, where the
                            // permission can be granted by hand; the state is already 0, so the
                            // next tap checks again.
                            Uri packageURI = Uri.parse("package:" + getBaseContext().getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            cancelPermissionDialog();
                        }
                    })
                    .create();
        }
        mPermissionDialog.show();
    }
    /**
     * 关闭对话框
     */
    private void cancelPermissionDialog() {

        mPermissionDialog.cancel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick from the 1001 request is used; a cancelled pick keeps the
        // previous photo.
        if (resultCode == RESULT_OK && requestCode == 1001) {

            Glide.with(getActivity())
                    .load(Matisse.obtainPathResult(data).get(0))
                    .centerCrop()
                    .into(releaseWorksBinding.photo);

            // Stored after the preview load starts; release only checks that this is non-empty.
            photoStr = Matisse.obtainPathResult(data).get(0);
        }
    }
}
