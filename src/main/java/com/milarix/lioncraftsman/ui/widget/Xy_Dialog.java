/*
 * A non-cancelable dialog that renders the agreement HTML into a text view when it is created and
 * forwards each tap on its two buttons to a listener. The listener is read at click time, so
 * setClicklistener may be called before or after show; with none set, taps do nothing.
 */
package com.milarix.lioncraftsman.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.milarix.lioncraftsman.R;

/**
 * The user agreement shown on first launch. It closes only through its two buttons, so one of
 * the two callbacks always runs.
 */
public class Xy_Dialog extends Dialog {
    private String data;
    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        /**
         * 确定: the user accepts.
         */
        void qd();

        /**
         * 取消: the user declines.
         */
        void qx();
    }

    /**
     * @param data the agreement as HTML
     */
    public Xy_Dialog(Context context, String data) {
        super(context, R.style.XyDialog);
        this.data = data;
        // Back key and outside taps are both turned off, so only the two buttons react.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the findViewById calls below, or those lookups
        // return null.
        setContentView(R.layout.dialog_xy);

        TextView tv_xy_content = findViewById(R.id.tv_xy_content);
        tv_xy_content.setText(Html.fromHtml(data));

        findViewById(R.id.but_xy_qd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Neither button dismisses the dialog itself; closing it is left to the listener's
                // qd or qx.
                if (clickListenerInterface != null) {
                    clickListenerInterface.qd();
                }
            }
        });
        findViewById(R.id.but_xy_qx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListenerInterface != null) {
                    clickListenerInterface.qx();
                }
            }
        });
    }
}
