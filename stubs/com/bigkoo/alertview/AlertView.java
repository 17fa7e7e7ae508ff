/* Stand-in for AlertView (com.bigkoo.alertview), which no registry serves: only the members this
   app calls. */
package com.bigkoo.alertview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a title, a message and a row of buttons: cancel (position -1), then the
 * destructive and the other buttons (positions 0, 1, ... in that order). A tap dismisses the
 * dialog and reports (this, position) to the listener.
 */
public class AlertView {
    public enum Style {
        Alert
    }

    private final String title;
    private final String msg;
    private final String cancel;
    private final String[] destructive;
    private final String[] others;
    private final Context context;
    private final OnItemClickListener listener;
    private Dialog dialog;

    /** Any text or array may be null; style is always shown as an Alert here. */
    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener listener) {
        this.title = title;
        this.msg = msg;
        this.cancel = cancel;
        this.destructive = destructive;
        this.others = others;
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (title != null) {
            root.addView(text(title, 18));
        }
        if (msg != null) {
            root.addView(text(msg, 15));
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        if (cancel != null) {
            buttons.addView(button(cancel, -1), weighted());
        }
        int position = 0;
        for (String[] texts : new String[][]{destructive, others}) {
            if (texts != null) {
                for (String text : texts) {
                    buttons.addView(button(text, position++), weighted());
                }
            }
        }
        root.addView(buttons);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private TextView text(String text, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(sizeSp);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, 0);
        return view;
    }

    private Button button(String text, final int position) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onItemClick(AlertView.this, position);
            }
        });
        return button;
    }

    private static LinearLayout.LayoutParams weighted() {
        return new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
    }
}
