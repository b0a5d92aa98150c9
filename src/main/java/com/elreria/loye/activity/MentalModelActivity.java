/*
 * Shows a child's mental model screen: a profile header, a horizontal row of category chips, a
 * radar chart of tags, a features text and a vertical list of audio resources. onCreate binds the
 * views, creates the two managers, lays the chip row out horizontally and calls getDeviceDetail.
 * Its success callback fills the header and, when it gets a baby id, calls getRequest. getRequest
 * loads the growth model and, if the category list is non-empty, shows the first category's chips,
 * resources, tags and features. Tapping a chip selects that category and swaps in its resources,
 * tags and features; tapping a resource opens PlayAudioActivity.
 */
package com.elreria.loye.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telderia.cms.common.util.mwToaster;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.evvovan.www.loye.R;
import com.elreria.loye.adapter.MentalModel_Adapter;
import com.elreria.loye.base.BaseActivity;
import com.elreria.loye.custom_view.CircleImageView;
import com.elreria.loye.custom_view.CustomLinearLayoutManager;
import com.elreria.loye.custom_view.RadarView;
import com.elreria.loye.custom_view.SpaceItemDecoration;
import com.elreria.loye.info.HeartModelInfo;
import com.elreria.loye.info.MentalModelData;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.GsonUtils;
import com.minonix.sdk.account.AccountManager;
import com.minonix.sdk.device.DeviceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * toolbar_txt, used in onStart, is not declared here, so it comes from BaseActivity.
 */
public class MentalModelActivity extends BaseActivity {

  /**
   * Holds the category chips; recyclerView below holds the selected category's audio resources.
   */
  @BindView(R.id.recycler_view)
  RecyclerView recycler_view;
  /**
   * Set by getRequest to the adapter for the first category's resources; a chip tap puts a new
   * local adapter on the list instead.
   */
  private MentalModel_Adapter recylerviewadapter;

  @BindView(R.id.iv_baby_icons)
  CircleImageView iv_baby_icons;

  @BindView(R.id.tv_name)
  TextView tv_name;

  @BindView(R.id.tv_age)
  TextView tv_age;

  @BindView(R.id.tv_te_zhengs)
  TextView tv_te_zhengs;

  @BindView(R.id.tv_zaojiao_tieshiss)
  TextView tv_zaojiao_tieshiss;

  @BindView(R.id.tv_miao_shu)
  TextView tv_miao_shu;



  @BindView(R.id.radarView)
  RadarView cobweb_view;

  List<HeartModelInfo.ResourcesBaen> recyclerViewlist = new ArrayList<>();
  private List<HeartModelInfo.ActionItemSet> listDate = new ArrayList<>();
  /**
   * Filled from the device detail response and passed to getRequest; it stays null if that
   * response has no id.
   */
  private String BabyId;

  @BindView(R.id.mental_recycleview)
  RecyclerView recyclerView;

  private AccountManager accountManager;
  private DeviceManager mDeviceManager;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before ButterKnife.bind, since binding looks views up in the window's
    // decor view.
    setContentView(R.layout.activity_mental_model);
    ButterKnife.bind(this);
    accountManager = new AccountManager(getApplicationContext());
    mDeviceManager = new DeviceManager(getApplicationContext());

    final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    SpaceItemDecoration spaceItemDecoration=new SpaceItemDecoration(0);
    spaceItemDecoration.setLeft(20);
    recycler_view.addItemDecoration(spaceItemDecoration);
    recycler_view.setLayoutManager(linearLayoutManager);
    // Starts the load chain; the model request is sent only from this call's success callback.
    getDeviceDetail();
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Runs on every start, so the title is set again each time the activity becomes visible.
    toolbar_txt.setText("心理模型");
  }

  private boolean isfirt = true;

  @Override
  protected void onResume() {
    super.onResume();
  }

  /**
   * Requests the growth model for the given id and parses the "data" entry into HeartModelInfo. If
   * the category list is null or empty, or the call fails, the screen is left unchanged.
   */
  public void getRequest(String BabyId) {
    ResultListener mResultListener2 = new ResultListener() {
      @Override
      public void onSuccess(ResultSupport resultSupport) {
        Log.d("获取心里模式数据11",resultSupport+"");
        Gson gson = GsonUtils.getGson();
        String json = resultSupport.getModel("data").toString();
        HeartModelInfo heartModelInfo = gson.fromJson(json, HeartModelInfo.class);
        List<HeartModelInfo.ActionItemSet> mod = heartModelInfo.getMod();

        if (mod != null && !mod.isEmpty()) {
          tv_zaojiao_tieshiss.setText(heartModelInfo.getDes());
          tv_te_zhengs.setText(heartModelInfo.getTips());
          // changeGridView marks index 0 as selected, so the highlighted chip matches the
          // resources, tags and features of mod.get(0) shown below.
          changeGridView(mod);
          CustomLinearLayoutManager linearLayoutManager=new CustomLinearLayoutManager(MentalModelActivity.this);
          linearLayoutManager.setScrollEnabled(false);
          recyclerView.setLayoutManager(linearLayoutManager);
          recyclerView.addItemDecoration(new DividerItemDecoration(MentalModelActivity.this,DividerItemDecoration.VERTICAL));
          // Kept final so the click listener indexes the same list that the adapter shows.
          final List<HeartModelInfo.ResourcesBaen> resources = mod.get(0).getResources();
          recylerviewadapter = new MentalModel_Adapter(resources, MentalModelActivity.this);
          recyclerView.setAdapter(recylerviewadapter);
          recylerviewadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
              Intent intent = new Intent(MentalModelActivity.this, PlayAudioActivity.class);
              // rid and cid are longs narrowed by intValue, which keeps only the low 32 bits; for
              // example, 4294967297L becomes 1.
              intent.putExtra("rid", new Long(resources.get(position).getRid()).intValue());
              intent.putExtra("mCid", new Long(resources.get(position).getCid()).intValue());
              intent.putExtra("ft", 0);
              intent.putExtra("fromtype",8);
              startActivity(intent);
            }
          });
          cobweb_view.setDataList(mod.get(0).getTags());
          tv_miao_shu.setText(mod.get(0).getFeatures());
        }
      }

      @Override
      public void onError(int code, String message) {
      }
    };
    accountManager.getGrowthModel(BabyId, mResultListener2);
  }

  public class GridViewiten implements AdapterView.OnItemClickListener {
    private List<HeartModelInfo.ActionItemSet> list;
    private int recyleviewpsion;

    public GridViewiten(List<HeartModelInfo.ActionItemSet> mod) {
      this.list = mod;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

   }
  }


    /**
     * Builds the chip adapter over the list itself, so each item's selected flag is the shared
     * selection state. The list must be non-empty because get(0) runs first; getRequest checks
     * this before calling.
     */
    private void changeGridView(final List<HeartModelInfo.ActionItemSet> list) {

    list.get(0).setSelected(true);



    BaseQuickAdapter<HeartModelInfo.ActionItemSet, BaseViewHolder> adapter = new BaseQuickAdapter<HeartModelInfo.ActionItemSet, BaseViewHolder>(R.layout.item_text_three, list) {
      @Override
      protected void convert(BaseViewHolder helper, final HeartModelInfo.ActionItemSet item) {

        final RoundTextView view = helper.getView(R.id.content_tv_1);


        view.setText(item.getName());




        // Colours come from the item's flag, so a recycled chip shows the right state each time it
        // is bound again.
        if (item.isSelected()) {
          view.getDelegate().setBackgroundColor(getResources().getColor(R.color.main_color));
          view.setTextColor(getResources().getColor(R.color.white));

        } else {
          view.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
          view.setTextColor(getResources().getColor(R.color.main_color));
        }


        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            //设置状态
            item.setSelected(true);
            // The tapped item stays selected and every item with a different id is cleared. For
            // ids [3,5,7], tapping 5 leaves only 5 selected. Another item with the same id as the
            // tapped one keeps whatever flag it had.
            for(int i=0;i<list.size();i++){
              if(list.get(i).getId()==item.getId()){

              }else{
                list.get(i).setSelected(false);
              }
            }
            // Rebinds every chip through convert, which repaints each one from its flag.
            notifyDataSetChanged();

            if (item.isSelected()) {
              view.setBackgroundColor(ContextCompat.getColor(MentalModelActivity.this, R.color.main_color));
              view.setTextColor(getResources().getColor(R.color.white));
            } else {
              view.setBackgroundColor(ContextCompat.getColor(MentalModelActivity.this, R.color.white));
              view.setTextColor(getResources().getColor(R.color.main_color));
            }
            // Captured as final so the new adapter's click listener indexes the tapped category's
            // own resource list.
            final List<HeartModelInfo.ResourcesBaen> resources = item.getResources();
            List<HeartModelInfo.TagsBaen> tags = item.getTags();

            // Each tap builds a new adapter for the resource list; the recylerviewadapter field
            // still refers to the first one.
            MentalModel_Adapter mentalModel_adapter = new MentalModel_Adapter(resources, MentalModelActivity.this);
            recyclerView.setAdapter(mentalModel_adapter);
            mentalModel_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
              @Override
              public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MentalModelActivity.this, PlayAudioActivity.class);
                intent.putExtra("rid", new Long(resources.get(position).getRid()).intValue());
                intent.putExtra("mCid", new Long(resources.get(position).getCid()).intValue());
                intent.putExtra("ft", 0);
                intent.putExtra("fromtype",8);
                startActivity(intent);
              }
            });

            tv_miao_shu.setText(item.getFeatures());
            cobweb_view.setDataList(tags);
          }
        });

      }

    };

    recycler_view.setAdapter(adapter);
  }


  /**
   * A list adapter over the categories: the count is 0 for a null list, and each item id is just
   * its position.
   */
  class GridViewiAdapter extends BaseAdapter {
    private List<HeartModelInfo.ActionItemSet> mdata;
    private int clickTemp = -1;

    public GridViewiAdapter(List<HeartModelInfo.ActionItemSet> mod) {
      this.mdata = mod;
    }

    @Override
    public int getCount() {
      return mdata != null ? mdata.size() : 0;
    }

    @Override
    public Object getItem(int position) {
      return mdata.get(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
      ViewHolder viewHolder;
      // A row is inflated only when no recycled view is passed in; the holder kept as the tag lets
      // reused rows skip findViewById.
      if (convertView == null) {
        viewHolder = new ViewHolder();
        convertView = LayoutInflater.from(MentalModelActivity.this).inflate(R.layout.mentalmodel_gridview, null);
        viewHolder.title = (TextView) convertView.findViewById(R.id.item_tv_tags);
        convertView.setTag(viewHolder);
      } else {
        viewHolder = (ViewHolder) convertView.getTag();
      }
      String name = mdata.get(position).getName();
      viewHolder.title.setText(name);
      return convertView;
    }

  }

  class ViewHolder {
    public TextView title;
  }


  /**
   * Multiplies by screen density and adds 0.5 before the int cast, so positive results round to
   * the nearest pixel: 3dp at density 1.5 gives 4.5 + 0.5, which is 5.
   */
  public static int dip2px(Context context, float dpValue) {
    final float scale = context.getResources().getDisplayMetrics().density;
    return (int) (dpValue * scale + 0.5f);
  }

  /**
   * Fetches the device detail and parses "data" into MentalModelData. It shows the avatar, age and
   * nickname from the growplan, stores BabyId and then chains into getRequest. On failure it shows
   * a toast with the code and message.
   */
  public void getDeviceDetail() {
    ResultListener mResultListener = new ResultListener() {

      @Override
      public void onSuccess(ResultSupport resultSupport) {
        Log.d("xinlimoshi获取设备信息",resultSupport+"");
        Gson gson = GsonUtils.getGson();
        String json = resultSupport.getModel("data").toString();
        MentalModelData mentalBean = gson.fromJson(json, MentalModelData.class);
        MentalModelData.GrowplanBean growplan = mentalBean.getGrowplan();
        String age = growplan.getAge();
        String img = growplan.getImg();
        // Glide is tied to the application context, so this load follows the app's lifecycle, not
        // this activity's; the drawable shown on error is the default head icon.
        Glide.with(getApplicationContext()).load(img)
            .error(R.drawable.icon_baby_head)
            .into(iv_baby_icons);
        tv_age.setText(age);
        tv_name.setText(growplan.getNickname());
        BabyId = growplan.getBabyId();
        // A null id ends the chain, and the model section stays empty.
        if (BabyId != null) {
          getRequest(BabyId);
        }

      }

      @Override
      public void onError(int code, String message) {
        mwToaster.show(code + "获取宝宝信息失败" + message);
      }
    };
    mDeviceManager.getDeviceDetail(mResultListener);
  }


}
