// Stands in for the photo-picking library's TContextWrap: wraps the activity a permission check is
// made for (the stand-in's checks need nothing from it, see PermissionManager).
package com.jph.takephoto.model;

import android.app.Activity;

public class TContextWrap {
    private TContextWrap() {
    }

    public static TContextWrap of(Activity activity) {
        return new TContextWrap();
    }
}
