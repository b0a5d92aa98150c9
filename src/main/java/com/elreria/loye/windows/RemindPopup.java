/*
 * Lets the user tick repeat positions for a reminder in a list driven by RemindDateAdapter, and
 * reports the choice through a Handler when the popup closes. Both buttons only dismiss; the work
 * happens in onDismiss. It builds a comma-separated list of the selected positions from the
 * adapter's static date2 list and sends it as message 1 under the key alarmRepeat.
 */
package com.elreria.loye.windows;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.evvovan.www.loye.R;
import com.elreria.loye.adapter.RemindDateAdapter;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

public class RemindPopup extends BasePopupWindow implements View.OnClickListener
{
    private ImageView no_date;
    private ImageView ok_date;
    private RecyclerView date_list;
    private RemindDateAdapter remindDateAdapter;
    private ArrayList<String> date = new ArrayList<>();
    private Handler handler;
    private Context context;

    public RemindPopup(Context context, int width, int height)
    {
        super(context, width, height);
    }

    public RemindPopup(Context context,Handler handler)
    {
        super(context);
        this.context = context;
        this.handler = handler;
        no_date = (ImageView) findViewById(R.id.no_date);
        ok_date = (ImageView) findViewById(R.id.ok_date);
        date_list = (RecyclerView) findViewById(R.id.date_list);
        no_date.setOnClickListener(this);
        ok_date.setOnClickListener(this);
        // The RecyclerView needs a layout manager before the adapter's rows can be laid out; this
        // one is vertical.
        date_list.setLayoutManager(new LinearLayoutManager(context));
        remindDateAdapter = new RemindDateAdapter(context);
        date_list.setAdapter(remindDateAdapter);

    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.no_date:
                this.dismiss();
                break;
            case R.id.ok_date:
                this.dismiss();
                break;
        }
    }

    @Override
    public void onDismiss()
    {
        super.onDismiss();
        // Runs on every dismissal, including the cancel button and a tap on the popup view, so the
        // receiver gets the current selection either way.
        String date = cheakDate();
        Message message = Message.obtain();
        message.what = 1;
        Bundle bundle = new Bundle();
        bundle.putString("alarmRepeat",date);
        message.setData(bundle);
        handler.sendMessage(message);
    }

    /**
     * Turns the adapter's static selection flags into 1-based positions. For date2 = [true, false,
     * true] the loop builds "1,3," and the trailing comma is removed, giving "1,3". With nothing
     * selected the result is an empty string.
     */
    private String cheakDate()
    {
        String date = "";
        for (int i = 0; i < RemindDateAdapter.date2.size(); i++)
        {
            Boolean selected = RemindDateAdapter.date2.get(i);
            if (selected)
            {
                date += (i+1) + ",";
            }
        }
        StringBuilder stringBuilder = new StringBuilder(date);
        // 去掉末尾的逗号
        if (stringBuilder.length() > 0)
        {
            stringBuilder.deleteCharAt(stringBuilder.length()-1);
        }
        return stringBuilder.toString();
    }

    @Override
    protected Animation initShowAnimation()
    {
        return null;
    }

    @Override
    public View getClickToDismissView()
    {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView()
    {
        return createPopupById(R.layout.remind_popup);
    }

    @Override
    public View initAnimaView()
    {
        return null;
    }
}
