/*
 * Collects a new profile (avatar, nickname, sex and introduction) into an in-memory User created
 * in init. A TextWatcher fills the introduction and the bound handler fills the nickname as the
 * user types, while picker results fill the head photo and sex. The login button checks the
 * required fields, inserts the User through UserManager, opens MainActivity, saves the login state
 * and calls removeALLActivity.
 */
package com.wb.cardsocial.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import com.wb.cardsocial.database.User;
import com.wb.cardsocial.database.UserManager;
import com.wb.cardsocial.databinding.ActivityFillInInfoBinding;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.Arrays;
import java.util.List;

public class FillInInfoActivity extends BaseActivity {

    private ActivityFillInInfoBinding fillInInfoBinding;

    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fillInInfoBinding = DataBindingUtil.setContentView(this, R.layout.activity_fill_in_info);
        fillInInfoBinding.setFillInInfoHandler(new FillInInfoHandler());
        init();
    }

    /**
     * Must run before any handler call, since every handler and listener writes into this User.
     */
    private void init() {
        user = new User();
        // Every profile made here gets this same fixed id, which is also the value later passed to
        // saveLoginState.
        user.setUserId(258963L);

        // The introduction uses an explicit TextWatcher, while the nickname is fed through the
        // data-binding handler onAfterTextChanged.
        fillInInfoBinding.introduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Set on every change, so once the field has been edited the sign is never null,
                // but it may be empty after trimming.
                user.setSign(s.toString().trim());
            }
        });
    }

    public class FillInInfoHandler {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.headPhoto:
                    // Opens the image picker with request code 1001, whose result is read in
                    // onActivityResult.
                    Matisse.from(FillInInfoActivity.this)
                            .choose(MimeType.ofImage())
                            .showSingleMediaType(true)
                            .maxSelectable(1)
                            .imageEngine(new GlideEngine())
                            .forResult(1001);
                    break;
                case R.id.sex:
                    // An empty label is passed, so the picker shows no unit text beside the
                    // options.
                    select(Arrays.asList(MyApplication.getmContext().getResources().getStringArray(R.array.sex)), fillInInfoBinding.sex, "");
                    break;
                case R.id.login:
                    // Text fields that were edited and then cleared hold "" and count as missing.
                    // Sex is not checked.
                    if (user.getHeadPhoto() == null) {
                        // The head photo stays null until an image comes back through
                        // onActivityResult.
                        showToast("请上传头像");
                        return;
                    }
                    if (TextUtils.isEmpty(user.getNick())) {
                        showToast("请输入昵称");
                        return;
                    }
                    if (TextUtils.isEmpty(user.getSign())) {
                        showToast("请输入自我介绍");
                        return;
                    }

                    // Stored before MainActivity starts, so the new user row already exists when
                    // that screen opens.
                    UserManager.getINSTANCE().insert(user);
                    Intent intent = new Intent(getBaseContext(), MainActivity.class);
                    startActivity(intent);
                    // Saves the fixed id from init as the logged-in user.
                    saveLoginState(user.getUserId());
                    removeALLActivity();
                    break;
            }
        }

        public void onAfterTextChanged(Editable s) {
            // Trimmed, so a nickname of only spaces is stored as "" and fails the check on login.
            user.setNick(s.toString().trim());
        }
    }

    /**
     * Same picker as in EditInfoActivity, with label as the text of the first column.
     */
    private void select(List<String> list, TextView textView, String label) {
        OptionsPickerView build = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                textView.setText(list.get(options1));

                //性别：1、男，2、女
                if (textView.getId() == R.id.sex) {
                    // Index plus one: the first entry stores 1 and the second stores 2.
                    user.setSex((byte) (options1 + 1));
                }
            }
        }).isRestoreItem(false)
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)
                .setLabels(label, "", "")
                .isRestoreItem(true)
                .setContentTextSize(20)
                .build();

        try {
            build.setPicker(list);
        } catch (Exception e) {
            e.printStackTrace();
        }

        build.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Runs only for a confirmed pick from the 1001 request; a cancelled pick leaves the head
        // photo null, so login keeps asking for it.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            Glide.with(getActivity())
                    .load(Matisse.obtainPathResult(data).get(0))
                    .circleCrop()
                    .into(fillInInfoBinding.headPhoto);
            // Only the local file path of the chosen image is kept on the User.
            user.setHeadPhoto(Matisse.obtainPathResult(data).get(0));
        }
    }
}
