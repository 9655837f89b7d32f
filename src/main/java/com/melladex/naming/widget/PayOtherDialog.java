/*
 * init() must run after construction and before show(). It inflates the layout, adds one radio
 * button for each matching price entry and records the same entry in items, so a button's index in
 * the group equals its entry's index in the list. onClick maps the checked button back to its
 * entry through that index.
 */
package com.melladex.naming.widget;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDialog;

import com.melladex.naming.R;

import java.util.ArrayList;
import java.util.List;

import pro.video.com.naming.Constant;
import pro.video.com.naming.entity.PriceItemBean;

/**
 * Offers the priced items of one order type from the price template (Constant.getPriceData(),
 * the entries whose orderType is the type), one to choose; pay_btn hands the type, the chosen
 * position, its price and its title to the listener and closes.
 */
public class PayOtherDialog extends AppCompatDialog implements View.OnClickListener {
    private final String type;
    private final List<PriceItemBean.DataBean> items = new ArrayList<>();
    private OnCenterItemClickListener listener;
    private RadioGroup rg_items;

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(PayOtherDialog dialog, View view, String type, int position, String price, String info);
    }

    public PayOtherDialog(Context context, String type) {
        super(context);
        this.type = type;
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    public void init() {
        setContentView(R.layout.dialog_pay_other);
        rg_items = findViewById(R.id.rg_items);
        List<PriceItemBean.DataBean> priceData = Constant.getPriceData();
        // With no price template or no matching entry the group stays empty, and pay does nothing
        // but close.
        if (priceData != null) {
            for (PriceItemBean.DataBean item : priceData) {
                if (type.equals(item.getOrderType())) {
                    RadioButton button = new RadioButton(getContext());
                    button.setText(item.getTitle() + "  ￥" + item.getBasePrice());
                    rg_items.addView(button);
                    items.add(item);
                }
            }
        }
        if (!items.isEmpty()) {
            // RadioGroup gives each added button an id, so the first one can be checked by id,
            // which makes the first entry the default.
            rg_items.check(rg_items.getChildAt(0).getId());
        }
        findViewById(R.id.pay_btn).setOnClickListener(this);
        findViewById(R.id.close_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // With nothing checked the id is -1, no view is found and indexOfChild gives -1, so the
        // listener is skipped.
        int position = rg_items.indexOfChild(rg_items.findViewById(rg_items.getCheckedRadioButtonId()));
        if (view.getId() == R.id.pay_btn && position >= 0) {
            PriceItemBean.DataBean item = items.get(position);
            // The price is passed as its string form, and position is the entry's index among the
            // matching items only.
            listener.OnCenterItemClick(this, view, type, position, item.getBasePrice() + "", item.getTitle());
        }
        // Both pay and close end here, so the dialog closes whichever was tapped.
        dismiss();
    }
}
