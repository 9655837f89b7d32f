/*
 * Builds a guide view from help_layout showing the text given to the constructor, whose close
 * button asks the hosting PayActivity to close the guide.
 */
package com.melladex.naming.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melladex.naming.R;

public class CameraLunboManager {
    private Context mContext;
    private ImageView close;
    private TextView showtext;
    private String showtx;

    public CameraLunboManager(Context mContext, String showtext) {
        this.mContext = mContext;
        this.showtx = showtext;
    }

    public View getLunboView() {
        View vGuide = LayoutInflater.from(mContext).inflate(R.layout.help_layout, null);
        close = vGuide.findViewById(R.id.cameraguide_close);
        showtext = vGuide.findViewById(R.id.showtext);
        showtext.setText(showtx);
        // The click casts the context to PayActivity, so a manager built with any other context
        // throws ClassCastException when close is tapped.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PayActivity) mContext).closeGuide();
            }
        });
        return vGuide;
    }
}
