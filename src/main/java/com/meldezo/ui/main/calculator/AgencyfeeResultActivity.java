/*
 * Shows the agency-fee result passed as the string extras total, rate, title, fee and str, and
 * closes on any touch without a transition animation.
 */
package com.meldezo.ui.main.calculator;

import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.TextView;

import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;

public class AgencyfeeResultActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agencyfee_result_layout);
        TextView totalTxt = (TextView) this.findViewById(R.id.total);
        TextView rateTxt = (TextView) this.findViewById(R.id.rate);
        TextView feeTxt = (TextView) this.findViewById(R.id.fee);
        TextView titleTxt = (TextView) this.findViewById(R.id.title);
        TextView textTxt = (TextView) this.findViewById(R.id.text);


        // All values arrive already formatted by the calculator screen; a missing extra gives
        // null, which setText shows as empty.
        String total = this.getIntent().getStringExtra("total");
        String rate = this.getIntent().getStringExtra("rate");
        String title = this.getIntent().getStringExtra("title");
        String fee = this.getIntent().getStringExtra("fee");
        String str = this.getIntent().getStringExtra("str");
        totalTxt.setText(total);
        rateTxt.setText(rate);
        feeTxt.setText(fee);
        titleTxt.setText(title);
        textTxt.setText(str);

    }


    @Override
    public void finish() {
        super.finish();
        // Zero animation ids turn off the exit transition, and putting this in finish makes every
        // close path use it.
        this.overridePendingTransition(0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that reaches the activity itself closes it, and returning true consumes the
        // event.
        this.finish();
        return true;
    }
}
