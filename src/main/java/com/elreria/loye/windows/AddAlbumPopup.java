/*
 * Shows a popup for adding one resource to one of up to four custom albums. Building the popup
 * requests the album list from ResourceManager, and the reply fills four fixed rows with an image,
 * a title and a count. Tapping a row sends the resource id and that row's album id through
 * addCustomResource, and the popup closes on success. The resource id comes from the
 * PlayResourceEntity when one was given, otherwise from the int rid.
 */
package com.elreria.loye.windows;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telderia.cms.common.util.mwToaster;
import com.google.gson.Gson;
import com.evvovan.www.loye.R;
import com.elreria.loye.info.HomeCatModluesData;
import com.elreria.loye.info.HomePageCateItem;
import com.elreria.loye.info.PlayResourceEntity;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.GsonUtils;
import com.minonix.sdk.resource.ResourceManager;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 添加专辑弹出
 */
public class AddAlbumPopup extends BasePopupWindow implements View.OnClickListener {

    /**
     * Set only by the two constructors that also load the album list; used by Glide and to build
     * the ResourceManager.
     */
    private Context context;
    /**
     * Created in initData and reused by addAlbum; a tap only reaches addAlbum after the list
     * reply, so it is always set by then.
     */
    private ResourceManager mResourceManager;
    /**
     * Stays null until the album list arrives, and onClick ignores every tap while it is null.
     */
    private List<HomePageCateItem> categories;

    ImageView popupHappyIcon;
    TextView popupHappyName;
    TextView popupHappyNum;
    ImageView popupStoryIcon;
    TextView popupStoryName;
    TextView popupStoryNum;
    ImageView popupStudyIcon;
    TextView popupStudyName;
    TextView popupStudyNum;
    ImageView popupEnglishIcon;
    TextView popupEnglishName;
    TextView popupEnglishNum;
    RelativeLayout popupAnima;
    LinearLayout popupHappyItem;
    LinearLayout popupStoryItem;
    LinearLayout popupStudyItem;
    LinearLayout popupEnglishItem;
    /**
     * When non-null, its id is used instead of rid as the resource to add.
     */
    private PlayResourceEntity detail;
    /**
     * Used only when detail is null; defaults to 0.
     */
    private int rid;

    /**
     * Builds only the sized base window: no views are looked up, no click listeners are set, and
     * no album list is requested.
     */
    public AddAlbumPopup(Context context, int w, int h) {
        super(context, w, h);
    }

    /**
     * Views are looked up after super(context) has created the popup view from onCreatePopupView,
     * and initData then starts the request that fills them.
     */
    public AddAlbumPopup(Context context, PlayResourceEntity detail) {
        super(context);
        this.context = context;
        this.detail = detail;
        popupHappyIcon = (ImageView) findViewById(R.id.popup_happy_icon);
        popupHappyName = (TextView) findViewById(R.id.popup_happy_name);
        popupHappyNum = (TextView) findViewById(R.id.popup_happy_num);
        popupStoryIcon = (ImageView) findViewById(R.id.popup_story_icon);
        popupStoryName = (TextView) findViewById(R.id.popup_story_name);
        popupStoryNum = (TextView) findViewById(R.id.popup_story_num);
        popupStudyIcon = (ImageView) findViewById(R.id.popup_study_icon);
        popupStudyName = (TextView) findViewById(R.id.popup_study_name);
        popupStudyNum = (TextView) findViewById(R.id.popup_study_num);
        popupEnglishIcon = (ImageView) findViewById(R.id.popup_english_icon);
        popupEnglishName = (TextView) findViewById(R.id.popup_english_name);
        popupEnglishNum = (TextView) findViewById(R.id.popup_english_num);
        popupAnima = (RelativeLayout) findViewById(R.id.popup_anima);
        popupHappyItem = (LinearLayout) findViewById(R.id.popup_happy_item);
        popupStoryItem = (LinearLayout) findViewById(R.id.popup_story_item);
        popupStudyItem = (LinearLayout) findViewById(R.id.popup_study_item);
        popupEnglishItem = (LinearLayout) findViewById(R.id.popup_english_item);
        setViewClickListener(this, popupHappyItem, popupStoryItem, popupStudyItem, popupEnglishItem);
        initData();
    }

    /**
     * Same setup as the PlayResourceEntity constructor, but the resource is given as an id and
     * detail stays null.
     */
    public AddAlbumPopup(Context context, int rid) {
        super(context);
        this.context = context;
        this.rid = rid;
        popupHappyIcon = (ImageView) findViewById(R.id.popup_happy_icon);
        popupHappyName = (TextView) findViewById(R.id.popup_happy_name);
        popupHappyNum = (TextView) findViewById(R.id.popup_happy_num);
        popupStoryIcon = (ImageView) findViewById(R.id.popup_story_icon);
        popupStoryName = (TextView) findViewById(R.id.popup_story_name);
        popupStoryNum = (TextView) findViewById(R.id.popup_story_num);
        popupStudyIcon = (ImageView) findViewById(R.id.popup_study_icon);
        popupStudyName = (TextView) findViewById(R.id.popup_study_name);
        popupStudyNum = (TextView) findViewById(R.id.popup_study_num);
        popupEnglishIcon = (ImageView) findViewById(R.id.popup_english_icon);
        popupEnglishName = (TextView) findViewById(R.id.popup_english_name);
        popupEnglishNum = (TextView) findViewById(R.id.popup_english_num);
        popupAnima = (RelativeLayout) findViewById(R.id.popup_anima);
        popupHappyItem = (LinearLayout) findViewById(R.id.popup_happy_item);
        popupStoryItem = (LinearLayout) findViewById(R.id.popup_story_item);
        popupStudyItem = (LinearLayout) findViewById(R.id.popup_study_item);
        popupEnglishItem = (LinearLayout) findViewById(R.id.popup_english_item);
        setViewClickListener(this, popupHappyItem, popupStoryItem, popupStudyItem, popupEnglishItem);
        initData();
    }

    private void initData() {

        // The reply arrives through the listener. An error leaves every row at its layout defaults
        // and categories null, so all taps are ignored.
        mResourceManager = new ResourceManager(context);
        mResourceManager.getCustomAlbumList(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                startAlbumActivity(resultSupport);
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    private void startAlbumActivity(ResultSupport resultSupport) {
        Log.i("PopupLog", "获取自定义专辑列表" + resultSupport.getModel("data").toString());

        // The "data" model is turned into a string and parsed again with Gson to get the
        // categories list.
        Gson gson = GsonUtils.getGson();
        HomeCatModluesData modluesData = gson.fromJson(resultSupport.getModel("data").toString(), HomeCatModluesData.class);
        categories = modluesData.getCategories();

        // The parallel arrays put category i into row i: 0 is happy, 1 story, 2 study and 3
        // English, the same indexes that onClick uses.
        ImageView[] imageViews = {popupHappyIcon, popupStoryIcon, popupStudyIcon, popupEnglishIcon};
        TextView[] names = {popupHappyName, popupStoryName, popupStudyName, popupEnglishName};
        TextView[] nums = {popupHappyNum, popupStoryNum, popupStudyNum, popupEnglishNum};
        // Glide loads each image into its row asynchronously; rows past the end of the list keep
        // their layout defaults.
        for (int i = 0; i < categories.size(); i++) {
            Glide.with(context).load(categories.get(i).getImg()).into(imageViews[i]);
            names[i].setText(categories.get(i).getTitle());
            // The count reads "共" + total + "首", so a total of 12 shows 共12首.
            nums[i].setText("共" + categories.get(i).getTotal() + "首");

        }

    }

    @Override
    public void onClick(View view) {

        // Each case checks the list size before calling get. With two categories, for example, the
        // study and English rows do nothing.
        if (categories != null) {
            switch (view.getId()) {

                case R.id.popup_happy_item:
                    if (categories.size() < 1) break;
                    // detail takes priority, and rid is the fallback resource id.
                    if (detail != null) {
                        addAlbum(detail.getId(), categories.get(0).getId());
                    } else {
                        addAlbum(rid, categories.get(0).getId());
                    }

                    break;
                case R.id.popup_story_item:
                    if (categories.size() < 2) break;
                    if (detail != null) {
                        addAlbum(detail.getId(), categories.get(1).getId());
                    } else {
                        addAlbum(rid, categories.get(1).getId());
                    }
                    break;
                case R.id.popup_study_item:
                    if (categories.size() < 3) break;
                    if (detail != null) {
                        addAlbum(detail.getId(), categories.get(2).getId());
                    } else {
                        addAlbum(rid, categories.get(2).getId());
                    }
                    break;
                case R.id.popup_english_item:
                    if (categories.size() < 4) break;
                    if (detail != null) {
                        addAlbum(detail.getId(), categories.get(3).getId());
                    } else {
                        addAlbum(rid, categories.get(3).getId());
                    }
                    break;
            }
        }
    }

    @Override
    protected Animation initShowAnimation() {
        // No show animation is used; initAnimaView returns null as well.
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // The whole popup view is returned as the area whose click dismisses the popup.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.addalbum_popup);
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    private void addAlbum(int id, int detailId) {
        // addCustomResource takes a list, so the single first argument is wrapped in one; the
        // second argument is sent as the album category id.
        ArrayList<Integer> adds = new ArrayList<>();
        adds.add(id);
        Log.i("PopupLog", "专辑ID=" + detailId);
        mResourceManager.addCustomResource(adds, detailId, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {

                mwToaster.show("添加成功");
                // The popup closes only on success; on error it shows a toast and stays open.
                dismiss();
            }

            @Override
            public void onError(int code, String message) {
                Log.d("PopupLog", "code = " + code + "；message = " + message);
                mwToaster.show("添加资源到自定义专辑失败");
            }
        });
    }
}
