/*
 * Builds a themed dialog from an inflated layout with two controls: one starts the works-release
 * screen from the given activity and then dismisses the dialog, and the other only dismisses it.
 */
package com.wb.cardsocial.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.wb.cardsocial.R;
import com.wb.cardsocial.activity.ReleaseWorksActivity;
import com.wb.cardsocial.databinding.DialogReleaseBinding;

/**
 * 发布弹窗：打开发布作品页或关闭
 */
public class ReleaseDialog extends Dialog {

    public ReleaseDialog(final Activity activity) {
        super(activity, R.style.NoTitleDialogTheme);
        // Inflated with a null parent, so the layout's own root becomes the dialog's content view.
        DialogReleaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_release, null, false);
        setContentView(binding.getRoot());
        binding.release.setOnClickListener(v -> {
            activity.startActivity(new Intent(activity, ReleaseWorksActivity.class));
            dismiss();
        });
        binding.close.setOnClickListener(v -> dismiss());
    }
}
