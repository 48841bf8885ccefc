/*
 * Opens an editor screen through a static entry that first stores the callback and the length rule
 * in static fields, then starts the activity. onCreate inflates the layout, wires cancel and
 * submit to this activity, and hands the root to the callback. A click either submits trimmed text
 * that fits the rule or cancels, and then finishes. onCreate and onClick read the statics without
 * checks, so they must be set before the activity is created.
 */
package com.wb.cardsocial.floating_edit_box;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.wb.cardsocial.R;

/**
 * Text input with cancel and submit. The callback and rule cannot travel in an Intent, so
 * openDefaultEditor keeps them in statics for the screen it starts.
 */
public class FloatEditorActivity extends Activity implements View.OnClickListener {

    private static EditorCallback editorCallback;
    private static InputCheckRule checkRule;
    private EditText edit;

    public static void openDefaultEditor(Context context, EditorCallback callback, InputCheckRule rule) {
        editorCallback = callback;
        checkRule = rule;
        // The caller passes a non-activity context, which needs a new task.
        context.startActivity(new Intent(context, FloatEditorActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup root = (ViewGroup) getLayoutInflater().inflate(R.layout.activity_float_editor, null);
        setContentView(root);
        edit = findViewById(R.id.edit);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
        editorCallback.onAttached(root);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.submit) {
            String text = edit.getText().toString().trim();
            // Both bounds are inclusive and apply after trimming. With minLength 2 and maxLength
            // 10, "a" shows the range toast and keeps the screen open, while " ab " is submitted
            // as "ab".
            if (text.length() < checkRule.minLength || text.length() > checkRule.maxLength) {
                Toast.makeText(this, "请输入" + checkRule.minLength + "-" + checkRule.maxLength + "个字符", Toast.LENGTH_SHORT).show();
                return;
            }
            editorCallback.onSubmit(text);
        } else {
            editorCallback.onCancel();
        }
        finish();
    }
}
