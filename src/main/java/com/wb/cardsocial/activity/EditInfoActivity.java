/*
 * Lets the logged-in user change avatar, nickname and sex. init loads the user row once, and each
 * editor (the Matisse image picker, the floating text editor and the options picker) changes only
 * that in-memory User and the views. The changes are written with UserDao.update in onDestroy,
 * followed by a "refreshUser" broadcast, so leaving the screen in any way saves what was changed.
 */
package com.wb.cardsocial.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.wb.cardsocial.MyApplication;
import com.wb.cardsocial.R;
import com.wb.cardsocial.base.BaseActivity;
import com.wb.cardsocial.base.DataBaseManager;
import com.wb.cardsocial.database.User;
import com.wb.cardsocial.database.UserDao;
import com.wb.cardsocial.databinding.ActivityEditInfoBinding;
import com.wb.cardsocial.floating_edit_box.EditorCallback;
import com.wb.cardsocial.floating_edit_box.FloatEditorActivity;
import com.wb.cardsocial.floating_edit_box.InputCheckRule;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.Arrays;
import java.util.List;

public class EditInfoActivity extends BaseActivity implements EditorCallback {

    private ActivityEditInfoBinding editInfoBinding;

    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        editInfoBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_info);

        editInfoBinding.setEditHandler(new EditHandler());

        init();
    }

    private void init() {
        // get(0) throws when no user row exists for MyApplication.getLoginUserId().
        user = DataBaseManager.getINSTANCE().getDaoSession().getUserDao().queryBuilder()
                .where(UserDao.Properties.UserId.eq(MyApplication.getLoginUserId()))
                .list().get(0);

        editInfoBinding.nick.setText(user.getNick());
        // Only a stored sex of 1 shows the first label; every other value, 2 included, shows the
        // second.
        editInfoBinding.sex.setText(user.getSex() == 1 ? "男" : "女");
        Glide.with(getBaseContext()).load(user.getHeadPhoto()).circleCrop().into(editInfoBinding.headPhoto);
    }

    @Override
    public void onAttached(ViewGroup viewGroup) {

    }

    /**
     * EditorCallback from FloatEditorActivity; the new nickname is kept in memory and reaches the
     * database only in onDestroy.
     */
    @Override
    public void onSubmit(String string) {
        editInfoBinding.nick.setText(string);
        user.setNick(string);
    }

    @Override
    public void onCancel() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code passed to forResult in EditHandler, and maxSelectable(1) means
        // the first path is the chosen image.
        if (resultCode == RESULT_OK && requestCode == 1001){
            Glide.with(getActivity())
                    .load(Matisse.obtainPathResult(data).get(0))
                    .circleCrop()
                    .into(editInfoBinding.headPhoto);
            // Only the local file path is stored as the head photo.
            user.setHeadPhoto(Matisse.obtainPathResult(data).get(0));
        }
    }

    /**
     * Builds and shows a one-column options picker over list and writes the chosen entry into
     * textView; options1 is the index of that entry.
     */
    private void select(List<String> list, TextView textView) {
        OptionsPickerView build = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                textView.setText(list.get(options1));

                //性别：1、男，2、女
                if (textView.getId() == R.id.sex) {
                    // Stores index plus one, so picking the second entry (index 1) stores 2,
                    // matching the mapping used at display time in init.
                    user.setSex((byte) (options1 + 1));
                }
            }
        }).isRestoreItem(false)
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)
                .setLabels("", "", "")
                .isRestoreItem(true)
                .setContentTextSize(20)
                .build();

        // A failure in setPicker is only printed, and the picker is still shown.
        try {
            build.setPicker(list);
        } catch (Exception e) {
            e.printStackTrace();
        }

        build.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saves the whole edited User in one update, whether or not anything changed.
        DataBaseManager.getINSTANCE().getDaoSession().getUserDao().update(user);
        sendBroadcast(new Intent("refreshUser"));
    }

    public class EditHandler {
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.back:
                    finish();
                    break;
                case R.id.headPhotoRl:
                    Matisse.from(EditInfoActivity.this)
                            .choose(MimeType.ofImage())
                            .showSingleMediaType(true)
                            .maxSelectable(1)
                            .imageEngine(new GlideEngine())
                            .forResult(1001);
                    break;
                case R.id.nickRl:
                    // Passes this activity as the EditorCallback, so the result comes back through
                    // onSubmit or onCancel.
                    FloatEditorActivity.openDefaultEditor(getBaseContext(), EditInfoActivity.this, new InputCheckRule(15,1));
                    break;
                case R.id.sexRl:
                    // The picker's choices come from the R.array.sex resource, whose order decides
                    // which stored value each entry maps to.
                    select(Arrays.asList(MyApplication.getmContext().getResources().getStringArray(R.array.sex)), editInfoBinding.sex);
                    break;
            }
        }
    }
}
