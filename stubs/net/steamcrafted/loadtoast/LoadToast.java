/* Stand-in for the LoadToast widget, which no registry serves: a label that shows, marks and hides. */
package net.steamcrafted.loadtoast;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A plain centered label with a text sign, unlike the LoadToast library, which animates a spinner
 * into a check or cross.
 */
public class LoadToast {
    private final TextView view;
    private final Runnable hide;
    private String text = "";

    public LoadToast(Context context) {
        view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setVisibility(View.GONE);
        hide = () -> view.setVisibility(View.GONE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        ((Activity) context).addContentView(view, params);
    }

    public void setText(String text) {
        this.text = text;
    }

    public void show() {
        view.removeCallbacks(hide);
        mark("", Color.DKGRAY);
        view.setVisibility(View.VISIBLE);
    }

    public void success() {
        mark("✔ ", 0xFF2E7D32);
        view.postDelayed(hide, 1000);
    }

    public void error() {
        mark("✘ ", 0xFFC62828);
        view.postDelayed(hide, 1000);
    }

    private void mark(String sign, int color) {
        view.setText(sign + text);
        view.setBackgroundColor(color);
    }
}
