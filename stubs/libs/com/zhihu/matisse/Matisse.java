// Stand-in for Matisse's Matisse entry point: picks images through the system picker.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class Matisse {
    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(activity);
    }

    /** The chosen image's URI string, as the only entry. */
    public static List<String> obtainPathResult(Intent data) {
        return Collections.singletonList(data.getData().toString());
    }
}
