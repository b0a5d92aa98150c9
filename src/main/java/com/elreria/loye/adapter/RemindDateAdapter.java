/*
 * Shows a fixed list of seven day labels, each of which can be toggled on or off. The labels live
 * in the per-instance list date, and the on/off flags live in the static list date2, which every
 * instance shares and which lasts beyond any single adapter. Index i of both lists refers to the
 * same row. Each click changes the row's colour and check mark and writes the new flag into date2,
 * which is public so other code can read it.
 */
package com.elreria.loye.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovan.www.loye.R;

import java.util.ArrayList;

public class RemindDateAdapter extends RecyclerView. Adapter{

    public ArrayList<String> date ;
    /**
     * Static, so choices survive when a new adapter is made; the static block only creates the
     * list empty, and iniDate fills it.
     */
    public static ArrayList<Boolean> date2;
    static {
        date2 = new ArrayList<>();
    }
    private Context context;
    private LayoutInflater mLayoutInflater;
    public RemindDateAdapter(Context context){
        date = new ArrayList<>();
        this.context = context;
        iniDate();
        mLayoutInflater = LayoutInflater.from(context);
    }

    private void iniDate(){
        date.clear();
        date.add("每周一");
        date.add("每周二");
        date.add("每周三");
        date.add("每周四");
        date.add("每周五");
        date.add("每周六");
        date.add("每周日");
        // Adds seven false flags only when the list is empty, so earlier choices are kept when
        // another adapter is made.
        if (date2.size() <= 0){
            for (int i = 0; i < 7; i++) {
                date2.add(false);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.remind_date_item,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        String name = date.get(position);
        Boolean selected = date2.get(position);
        // Binding takes the state from date2, so a recycled row shows the stored flag and not the
        // state of the row it last showed.
        if (selected){
            viewHolder.dateName.setTextColor(context.getResources().getColor(R.color.color_7290ff));
            viewHolder.dateSel.setVisibility(View.VISIBLE);
        }else {
            viewHolder.dateName.setTextColor(context.getResources().getColor(R.color.color_4a4a4a));
            viewHolder.dateSel.setVisibility(View.GONE);
        }
        viewHolder.dateName.setText(name);
        viewHolder.dateName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current state is read from the check mark's visibility, which binding set
                // from date2.
                if (viewHolder.dateSel.getVisibility() == View.GONE){
                    viewHolder.dateName.setTextColor(context.getResources().getColor(R.color.color_7290ff));
                    viewHolder.dateSel.setVisibility(View.VISIBLE);
                    //重复
                    date2.remove(position);
                    date2.add(position,true);
                }else {
                    viewHolder.dateName.setTextColor(context.getResources().getColor(R.color.color_4a4a4a));
                    viewHolder.dateSel.setVisibility(View.GONE);
                    //非重复
                    date2.remove(position);
                    date2.add(position,false);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Always seven rows, matching the seven labels and the seven flags.
        return 7;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date_name)
        TextView dateName;
        @BindView(R.id.date_sel)
        ImageView dateSel;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
