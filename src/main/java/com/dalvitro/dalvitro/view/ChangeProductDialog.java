/*
 * Lets the user edit the quantity stored in a BagVariantEntity, shown in an editable text field
 * between plus and minus buttons. The constructor builds the views and then wires the buttons, so
 * svc must be non-null when the dialog is created. The plus and minus handlers read the field,
 * write the new count into svc.quantity and show it again. Confirm reads the field once more and
 * passes the same svc object to the listener, while cancel only notifies the listener.
 */
package com.dalvitro.dalvitro.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.BagVariantEntity;

public class ChangeProductDialog extends Dialog {

    private Button bt_cancel, bt_confirm;
    public ImageButton bt_add, bt_des;
    EditText tv_quantity;
    /**
     * The plus, minus and confirm handlers change this object in place, so the caller's entity
     * holds the new count even before confirm is clicked.
     */
    public BagVariantEntity svc;
    /**
     * Stays null until setClickListener is called, which is why the cancel and confirm handlers
     * check it first.
     */
    private ClickListener clickListener;

    public ChangeProductDialog(Context context, BagVariantEntity svc) {
        super(context);
        this.svc = svc;
        // initView must run first, because initEvent attaches handlers to the views that initView
        // looks up.
        initView();
        initEvent();
    }

    private void initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_change_productl);
        bt_add = (ImageButton) findViewById(R.id.bt_add);
        bt_des = (ImageButton) findViewById(R.id.bt_des);
        tv_quantity = (EditText) findViewById(R.id.tv_quantity);
        bt_cancel = (Button) findViewById(com.geeko.bellewholesale.R.id.bt_cancel);
        bt_confirm = (Button) findViewById(com.geeko.bellewholesale.R.id.bt_confirm);
        tv_quantity.setText(String.valueOf(svc.quantity));
        // Places the cursor after the last digit, so for "12" it sits at position 2.
        tv_quantity.setSelection(tv_quantity.getText().toString().length());

    }


    private void initEvent() {
        bt_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field is reset to "1" without changing svc.quantity.
                if (tv_quantity.getText().toString().equals("")) {
                    tv_quantity.setText("1");
                    return;
                }
                // The count is re-read from the field, so a typed value is kept: typing 5 and
                // pressing plus gives 6.
                svc.quantity = Integer.parseInt(tv_quantity.getText().toString());
                svc.quantity = svc.quantity + 1;
                tv_quantity.setText(String.valueOf(svc.quantity));
                tv_quantity.setSelection(tv_quantity.getText().toString().length());
            }
        });

        bt_des.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_quantity.getText().toString().equals("")) {
                    tv_quantity.setText("1");
                    return;
                }
                svc.quantity = Integer.parseInt(tv_quantity.getText().toString());
                if (tv_quantity.getText().toString().equals("")) {
                    return;
                }
                // Stops the count from going below 1: a count of 1 stays 1, while 3 becomes 2.
                if (svc.quantity != 1) {
                    svc.quantity = svc.quantity - 1;
                }
                tv_quantity.setText(String.valueOf(svc.quantity));
                tv_quantity.setSelection(tv_quantity.getText().toString().length());
            }
        });

        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.cancel();
                }
            }
        });
        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an empty field nothing happens and no callback fires.
                if (tv_quantity.getText().toString().equals("")) {
                    return;
                }

                // Integer.parseInt throws NumberFormatException if the text is not a whole number.
                svc.quantity = Integer.parseInt(tv_quantity.getText().toString());
                if (clickListener != null) {
                    clickListener.confirm(svc);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener and can be called at any time after construction.
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /*定义回调事件,用于dialog的点击事件*/
    public interface ClickListener {
        /*点击确定按钮事件*/
        public void confirm(BagVariantEntity svc);

        /*点击取消按钮事件*/
        public void cancel();
    }

}
