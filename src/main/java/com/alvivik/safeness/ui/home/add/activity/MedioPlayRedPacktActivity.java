/*
 * Shows a red-packet reward screen that has two states within one layout. The closed state has the
 * packet, an open button, a label and a close icon. The opened state has a second packet image,
 * three text lines and another close icon. Tapping open swaps one set of views for the other, and
 * either close icon or the background closes the screen.
 */
package com.alvivik.safeness.ui.home.add.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvivik.safeness.R;

public class MedioPlayRedPacktActivity extends Activity {
    @BindView(R.id.iv_red_packet)
    ImageView ivRedPacket;
    @BindView(R.id.iv_open_red_packet)
    ImageView ivOpenRedPacket;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_lqhb)
    TextView tvLqhb;
    @BindView(R.id.iv_red_packet2)
    ImageView ivRedPacket2;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.iv_finish1)
    ImageView ivFinish1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_red_packet);
        // Binding must follow setContentView, so that the annotated views can be found in the
        // inflated layout.
        ButterKnife.bind(this);

    }


    @OnClick({R.id.iv_finish, R.id.iv_open_red_packet, R.id.iv_finish1,R.id.ll_background,R.id.iv_red_packet,R.id.iv_red_packet2})
    public void onViewClicked(View view) {
        // The two packet images are listed in the click binding but match no case, so taps on them
        // do nothing.
        switch (view.getId()) {
            case R.id.iv_finish:
            case R.id.iv_finish1:
            case R.id.ll_background:
                finish();
                break;

            case R.id.iv_open_red_packet:
                // Opening is one-way: the only way back to the closed state is to leave the
                // screen.
                ivRedPacket.setVisibility(View.GONE);
                ivOpenRedPacket.setVisibility(View.GONE);
                tvLqhb.setVisibility(View.GONE);
                ivFinish.setVisibility(View.GONE);
                ivFinish1.setVisibility(View.VISIBLE);
                ivRedPacket2.setVisibility(View.VISIBLE);
                tv1.setVisibility(View.VISIBLE);
                tv2.setVisibility(View.VISIBLE);
                tv3.setVisibility(View.VISIBLE);
                break;

        }
    }
}
