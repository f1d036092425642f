/*
 * Builds a modal waiting dialog in code: a fixed-size background box holding a progress view on
 * the left and one line of white text beside it. Touches outside never dismiss it, and the back
 * key cancels it only when the constructor's flag allows. setText changes the text after
 * construction.
 */
package com.qy.engine.pay;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnerel.punk.R;

public final class WaitingDialog extends Dialog {


    private RelativeLayout relativeLayout;

    private TextView textView;


    public WaitingDialog(final Context context) {
        // Defaults to a dialog the back key cannot cancel.
        this(context, false);
    }

    public WaitingDialog(final Context context, final boolean cancelable) {
        super(context, R.style.ll_dialog_waiting);
        this.setCanceledOnTouchOutside(false);
        setCancelable(cancelable);


        // 最外层容器
        RelativeLayout parent = new RelativeLayout(context);
        setContentView(parent);

        // 次容器，用于使中小容器居中
        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        layout.setGravity(Gravity.CENTER);
        parent.addView(layout);

        // 中小容器，用于制作背景
        int parentWidth = UtilDPI.getInt(context, 310);
        int parentHeight = UtilDPI.getInt(context, 70);
        relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                parentWidth, parentHeight));
        relativeLayout.setBackgroundResource(R.drawable.ll_bg_dialog);
        layout.addView(relativeLayout);

        // 加载动画
        int progressWidth = UtilDPI.getInt(context, 30);
        int progressHeight = progressWidth;
        View progress = View.inflate(context, R.layout.ll_layout_progress, null);
        // This id ties the text's RIGHT_OF rule to the progress view; change both together, or the
        // text is no longer placed beside the progress view.
        progress.setId(1001201);
        RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(
                progressWidth, progressHeight);
        progressParams.addRule(RelativeLayout.CENTER_VERTICAL);
        progressParams.leftMargin = UtilDPI.getInt(context, 20);
        progress.setLayoutParams(progressParams);
        relativeLayout.addView(progress);

        // 文字
        textView = new TextView(context);
        int textViewSize = UtilDPI.getTextSize(context, 20);
        textView.setTextSize(textViewSize);
        textView.setTextColor(Color.WHITE);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // Anchored both right of the progress view and to the parent's right edge, the text fills
        // the space between them, and long strings end in an ellipsis on one line.
        textParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        textParams.addRule(RelativeLayout.RIGHT_OF, 1001201);
        textView.setLayoutParams(textParams);
        relativeLayout.addView(textView);

    }

    /**
     * 设置文本
     */
    public final void setText(String text) {
        // Empty or null text leaves the current text unchanged; otherwise four spaces pad each
        // side, so "Loading" becomes "    Loading    ".
        if (TextUtils.isEmpty(text)) {
            return;
        }
        text = "    " + text + "    ";
        textView.setText(text);
    }


}
