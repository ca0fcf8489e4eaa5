package com.norrovio.lib.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * The app's own icon, used for notifications when the settings name none.
 */
public class AppIcons {
    private final Context context;

    public AppIcons(Context context) {
        this.context = context;
    }

    public int getSmallIconId() {
        return context.getApplicationInfo().icon;
    }

    /**
     * @return the icon as a bitmap, null when it is not a bitmap resource
     */
    public Bitmap getLargeIconBitmap() {
        int icon = getSmallIconId();
        return icon == 0 ? null : BitmapFactory.decodeResource(context.getResources(), icon);
    }
}
