/*
 * Shows short or long toasts; it keeps only the application context, so holding it in
 * MainActivity's static field does not keep an activity alive.
 */
package cn.pelnolia.hxqw;

import android.content.Context;
import android.widget.Toast;

/**
 * Short and long toasts for MainActivity.tToast.
 */
public class TToast {

    private final Context context;

    public TToast(Context context) {
        this.context = context.getApplicationContext();
    }

    public void showSToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
