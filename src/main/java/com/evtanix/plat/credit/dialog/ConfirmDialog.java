/*
 * Message dialog with one or two buttons. The constructor inflates the layout, wires both buttons
 * to this class's onClick and, in single-button mode, hides the negative button and the divider.
 * Callers then set the message and the button labels with their listeners before calling show.
 * onClick dismisses the dialog first and then runs the listener that matches the clicked button's
 * id.
 */
package com.evtanix.plat.credit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtanix.plat.credit.R$drawable;
import com.evtanix.plat.credit.R$id;
import com.evtanix.plat.credit.R$layout;
import com.evtanix.plat.credit.R$style;

public class ConfirmDialog extends Dialog implements View.OnClickListener {
    private View.OnClickListener negativeListener;
    private View.OnClickListener positiveListener;
    /**
     * Fixed at construction and never checked again by the setters, so a negative button set on a
     * single-button dialog gets a label but stays hidden.
     */
    private boolean singleButton = false; // 单个按钮
    private Context context;
    private Button positiveButton;
    private Button negativeButton;

    private TextView titleView;
    private TextView messageView;
    private View divider;

    private ImageView leftImage;
    private ImageView rightImage;

    public ConfirmDialog(Context context, int theme, boolean single) {
        super(context, theme);
        this.context = context;
        this.singleButton = single;
        initView();
    }

    public ConfirmDialog(Context context, boolean single) {
        this(context, R$style.confirmDialog, single);
    }

    private void initView() {
        // Inflated with a null parent, so the root's own layout params are dropped and the window
        // width set below decides the dialog's size.
        View root = LayoutInflater.from(context).inflate(R$layout.dialog_confirm, null);
        // 确定按钮
        positiveButton = root.findViewById(R$id.btn_positive);
        negativeButton = root.findViewById(R$id.btn_negative);
        titleView = root.findViewById(R$id.tv_title);
        messageView = root.findViewById(R$id.tv_content);
        divider = root.findViewById(R$id.mid_divider);

        leftImage = root.findViewById(R$id.iv1);
        rightImage = root.findViewById(R$id.iv2);

        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);

        if (singleButton) { // 单个按钮时使用
            negativeButton.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            positiveButton.setBackgroundResource(R$drawable.sel_single_btn_blue);
        }
        setContentView(root);
        // 调整dialog宽度为屏幕的90%

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Example: a 1081-pixel-wide display gives 972.9, which the cast truncates to 972.
        lp.width = (int) (dm.widthPixels * 0.90);
        this.getWindow().setAttributes(lp);

    }


    /**
     * Takes a string resource id, not text. The listener runs only after the dialog has been
     * dismissed.
     */
    public void setPositiveButton(int resId, View.OnClickListener listener) {
        positiveButton.setText(resId);
        this.positiveListener = listener;
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);

    }

    public void setNegativeButton(int resId, View.OnClickListener listener) {
        negativeButton.setText(resId);
        this.negativeListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Dismissing comes before either listener runs, so a button with no listener set simply
        // closes the dialog.
        dismiss();
        int id = v.getId();
        if (R$id.btn_positive == id) {
            if (positiveListener != null) {
                positiveListener.onClick(v);
            }
        } else if (R$id.btn_negative == id) {
            if (negativeListener != null) {
                negativeListener.onClick(v);
            }
        }
    }

}
