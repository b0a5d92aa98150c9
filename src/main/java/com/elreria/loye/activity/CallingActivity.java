/*
 * Shows a call prompt whose views are bound with ButterKnife. The no image just finishes; the yes
 * image opens MainActivity in a new task with callupStart set to true, then finishes. No ringing,
 * vibration or server call happens here.
 */
package com.elreria.loye.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvovan.www.loye.R;
import com.elreria.loye.base.BaseActivity;

public class CallingActivity extends BaseActivity {
    @BindView(R.id.call_No)
    ImageView call_No;
    @BindView(R.id.call_Yes)
    ImageView call_Yes;
    /**
     * Both image ids route to this one handler; any other id does nothing.
     */
    @OnClick({R.id.call_No,R.id.call_Yes})
    public void onclick(View v)
    {
        switch (v.getId())
        {
            case R.id.call_No:
                finish();
                break;
            case R.id.call_Yes:
                Intent intent = new Intent(this,MainActivity.class);
                intent.putExtra("callupStart",true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calling);
        // bind must follow setContentView so the annotated views exist when they are looked up.
        ButterKnife.bind(this);
    }

}
