/*
 * Shows a list dialog of four fixed reasons with a cancel button; picking a reason posts it as the
 * "report" parameter to the report endpoint. The request runs on an IO thread and is observed on
 * the main thread. Only onError shows a toast: the success text when the error text contains the
 * Gson type-mismatch message, and the error message otherwise.
 */
package com.wb.cardsocial.dialog;

import android.app.Activity;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.wb.cardsocial.MyApplication;
import com.wb.cardsocial.entity.BaseEntity;
import com.wb.cardsocial.network.BaseNetWork;
import com.wb.cardsocial.network.NetWorkApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 举报：选择原因后发送举报请求，取消则关闭
 */
public class ReportDialog {

    /**
     * Indexed by the which argument of the item click, so each list position sends its own reason
     * string unchanged.
     */
    private final String[] reasons = {"色情低俗", "政治敏感", "广告骚扰", "其他"};
    private final AlertDialog dialog;

    public ReportDialog(final Activity activity) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle("举报")
                .setItems(reasons, (d, which) -> report(activity, reasons[which]))
                .setNegativeButton("取消", null)
                .create();
    }

    public void show() {
        dialog.show();
    }

    private void report(final Activity activity, String reason) {
        HashMap<String, String> params = new HashMap<>();
        params.put("report", reason);
        // setParams turns the one-entry map into the encoded string that NetWorkApi posts as its
        // params field.
        BaseNetWork.getInstance().createService(NetWorkApi.class).report(MyApplication.setParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity entity) {

                    }

                    // As elsewhere in the app, this parse error is the reply taken as success.
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(activity, e.toString().contains("BEGIN_ARRAY but was STRING") ? "举报成功" : e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
