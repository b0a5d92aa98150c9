/*
 * Bottom-sheet dialog where the user picks a good's spec options and sees the matching image,
 * price and stock. The constructor stores the shared GoodInfo and spec map. builder() inflates and
 * binds the layout, fills the list and creates the Dialog, and only after that can show() and the
 * setters be used. The selection state lives in the GoodInfo's key list and its
 * GoodSpecSelectResult, which adapter callbacks update through handleSelectTips and
 * handleSelectResult, so it outlives any one dialog instance. Add-to-cart and buy-now clicks go to
 * the registered OnDialogClickListener, while cancel dismisses the dialog.
 */
package com.evvovan.www.loye.view;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.code.market.adapter.GoodSpecAdapter;
import com.evvovan.www.loye.code.market.bean.GoodInfo;
import com.evvovan.www.loye.code.market.bean.GoodSpec;
import com.evvovan.www.loye.code.market.bean.GoodSpecKeyList;
import com.evvovan.www.loye.code.market.bean.GoodSpecMatchInfo;
import com.evvovan.www.loye.code.market.bean.GoodSpecSelectResult;
import com.evvovan.www.loye.utils.LoadUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SelectSpecDialog{
    private Context context;
    private Display display;
    private Dialog dialog;
    private GoodInfo mGoodInfo;
    private Map<String, List<GoodSpec>> mGoodSpec;
    /**
     * When false, the first build appends a trailing placeholder entry to the GoodInfo key list;
     * that list belongs to GoodInfo and outlives this object, so appending on every build would
     * keep adding entries.
     */
    private boolean mDialogHasShowOnce;
    private OnDialogClickListener mListener;

    @BindView(R.id.dialog_selectSpec_price)
    TextView mTvPrice;
    @BindView(R.id.dialog_selectSpec_specTip)
    TextView mTvSpecTips;
    @BindView(R.id.dialog_selectSpec_storeCount)
    TextView mTvStoreCount;
    @BindView(R.id.dialog_selectSpec_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.dialog_selectSpec_imageView)
    ImageView mImageView;

    public SelectSpecDialog(Context context, GoodInfo goodInfo, Map<String, List<GoodSpec>> goodSpec, boolean dialogHasShowOnce) {
        this.context = context;
        this.mGoodInfo = goodInfo;
        this.mGoodSpec = goodSpec;
        this.mDialogHasShowOnce = dialogHasShowOnce;
        // Later code reads and writes the result object without null checks, so an empty one is
        // attached here.
        if (mGoodInfo.getGoodSpecSelectResult() == null){
            mGoodInfo.setGoodSpecSelectResult(new GoodSpecSelectResult());
        }

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Must run before show(), setCancelable() or setCanceledOnTouchOutside(), since the Dialog is
     * only created here; binding comes first because initRecyclerView writes to the bound views.
     */
    public SelectSpecDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_spec, null);
        ButterKnife.bind(this, view);

        // Stretches the content to the full display width so it spans the bottom window.
        view.setMinimumWidth(display.getWidth());

        //获取recyclerView
        initRecyclerView();

        dialog = new Dialog(context, R.style.CommonDialogStyle);//设置自定义样式
        dialog.setContentView(view);//布局填充,填充类型为View
        dialog.setCanceledOnTouchOutside(true);//触摸外部区域消失
        dialog.setCancelable(true);//点击返回键

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomDialogAnimation);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = display.getWidth();
        // The window takes the full display width and 60% of its height, e.g. a 1920 px tall
        // display gives 1152 px.
        lp.height = (int) (display.getHeight() * 0.6);
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        return this;
    }

    public SelectSpecDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public SelectSpecDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Does nothing if builder() has not run or dimiss() has cleared the dialog, so a dismissed
     * instance needs builder() again before it can reappear.
     */
    public void show() {
        if (dialog != null && (!dialog.isShowing())){
            dialog.show();
        }
    }

    /**
     * Nulls the dialog after dismissing it, which is why show() then does nothing.
     */
    public void dimiss(){
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
            dialog = null;
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Sets the first image, price, stock and tip text from the stored selection, then wires the
     * adapter whose callbacks keep them updated.
     */
    private void initRecyclerView() {

        if (!mDialogHasShowOnce){
            mGoodInfo.getGoodSpecKeyList().add(new GoodSpecKeyList());
        }

        // Collects, as strings, the indexes of keys that already have a non-zero selected id; this
        // loop and those below stop before the last entry, which is the appended placeholder.
        List<String> mTagLayoutPositionList = new ArrayList<>();
        for (int i = 0; i < mGoodInfo.getGoodSpecKeyList().size() - 1; i++){
            if (mGoodInfo.getGoodSpecKeyList().get(i).getSelectedId() != 0){
                mTagLayoutPositionList.add(i + "");
            }
        }

        if (mGoodSpec.size() == 0){
            mTvSpecTips.setVisibility(View.GONE);
            setOriginalData();
        }else{
            mTvSpecTips.setText(TextUtils.isEmpty(mGoodInfo.getGoodSpecSelectResult().getSelectedTips()) ? "请选择 颜色分类" : "已选" + mGoodInfo.getGoodSpecSelectResult().getSelectedTips());
            // The saved result is shown only when every real key is selected, e.g. three keys plus
            // the placeholder give size 4, so three selected positions match 4 - 1.
            if (mTagLayoutPositionList.size() == (mGoodInfo.getGoodSpecKeyList().size() - 1)){//所有的可选属性都全选上
                LoadUtils.setImageWithGlide(context, mImageView, mGoodInfo.getOriginal_img());
                mTvPrice.setText("￥" + mGoodInfo.getGoodSpecSelectResult().getPrice());
                mTvStoreCount.setText("库存：" + mGoodInfo.getGoodSpecSelectResult().getStoreCount());
            }else{
                setOriginalData();
            }
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        GoodSpecAdapter mAdapter = new GoodSpecAdapter(context, mTagLayoutPositionList, mGoodInfo, mGoodInfo.getGoodSpecKeyList(), false);
        mAdapter.setOnTagSelectListener(new GoodSpecAdapter.OnTagSelectListener() {
            @Override
            public void doSelected(String src) {
                if (!TextUtils.isEmpty(src)){
                    LoadUtils.setImageWithGlide(context, mImageView, src);
                }
                handleSelectTips(mGoodInfo.getGoodSpecKeyList());
            }

            @Override
            public void doCancelSelected() {
                setOriginalData();
                handleSelectTips(mGoodInfo.getGoodSpecKeyList());
            }

            @Override
            public void finishSelected() {
                handleSelectResult(mGoodInfo.getGoodSpecKeyList());
            }
        });

        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Shows the good's base image, shop price and store count, used when no spec is chosen or the
     * selection is incomplete.
     */
    private void setOriginalData() {
        LoadUtils.setImageWithGlide(context, mImageView, mGoodInfo.getOriginal_img());
        mTvPrice.setText("￥" + mGoodInfo.getShop_price());
        mTvStoreCount.setText("库存：" + mGoodInfo.getStore_count());
    }

    /**
     * Joins each selected spec name with a leading space, e.g. "Red" and "L" give " Red L", and
     * stores it in the result so a rebuilt dialog shows the same tip; an empty join resets the tip
     * to the prompt.
     */
    private void handleSelectTips(List<GoodSpecKeyList> keyList) {
        StringBuffer tips = new StringBuffer("");
        for (int i = 0; i < keyList.size() - 1; i++) {
            if (!TextUtils.isEmpty(keyList.get(i).getSelectedSpec())){
                tips.append(" " + keyList.get(i).getSelectedSpec());
            }
        }

        if (!TextUtils.isEmpty(tips.toString())){
            mGoodInfo.getGoodSpecSelectResult().setSelectedTips(tips.toString());
            mTvSpecTips.setText("已选" + tips.toString());
        }else{
            mGoodInfo.getGoodSpecSelectResult().setSelectedTips("");
            mTvSpecTips.setText("请选择 颜色分类");
        }
    }

    /**
     * Builds the lookup key from the selected ids of all real keys in ascending order joined by
     * underscores, e.g. ids 12, 3 and 7 become "3_7_12". It then reads price and stock for that
     * key from the good's spec price map and saves them, with the key, in the result. The tip text
     * is refreshed the same way as in handleSelectTips.
     */
    private void handleSelectResult(List<GoodSpecKeyList> keyList) {
        StringBuffer tips = new StringBuffer("");
        List<Integer> numberArray = new ArrayList<>();
        for (int i = 0; i < keyList.size() - 1; i++) {
            numberArray.add(keyList.get(i).getSelectedId());

            if (!TextUtils.isEmpty(keyList.get(i).getSelectedSpec())){
                tips.append(" " + keyList.get(i).getSelectedSpec());
            }
        }

        if (!TextUtils.isEmpty(tips.toString())){
            mGoodInfo.getGoodSpecSelectResult().setSelectedTips(tips.toString());
            mTvSpecTips.setText("已选" + tips.toString());
        }else{
            mGoodInfo.getGoodSpecSelectResult().setSelectedTips("");
            mTvSpecTips.setText("请选择 颜色分类");
        }

        // Sorting makes the key independent of the order in which the keys are listed.
        Collections.sort(numberArray);
        StringBuffer spec_good_price = new StringBuffer("");
        for (int i = 0; i < numberArray.size(); i++) {
            if (i == 0){
                spec_good_price.append(numberArray.get(i));
            }else{
                spec_good_price.append("_" + String.valueOf(numberArray.get(i)));
            }
        }

        GoodSpecMatchInfo mMatchInfo = mGoodInfo.getGoodSpecPrice().get(spec_good_price.toString());
        mGoodInfo.getGoodSpecSelectResult().setSpecId(spec_good_price.toString());
        mGoodInfo.getGoodSpecSelectResult().setPrice(mMatchInfo.getPrice());
        mGoodInfo.getGoodSpecSelectResult().setStoreCount(mMatchInfo.getStore_count());

        mTvPrice.setText("￥" + mMatchInfo.getPrice());
        mTvStoreCount.setText("库存：" + mMatchInfo.getStore_count());
    }

    /**
     * AddToCart,shopping now,cancel三个button的点击事件监听类
     */
    @OnClick({R.id.good_detail_add_to_shoppingCart, R.id.good_detail_now_buy, R.id.dialog_selectSpec_cancel})
    public void onClick(View view) {
        // Add-to-cart and buy-now go to the listener from setOnDialogClickListener, which must be
        // set before those buttons are tapped; cancel only dismisses.
        switch (view.getId()) {
        case R.id.good_detail_add_to_shoppingCart
                :
            mListener.clickAddToCart();
            break;
        case R.id.good_detail_now_buy:
            mListener.clickToNowBuy();
            break;
        case R.id.dialog_selectSpec_cancel:
            dimiss();
            break;
        default:
            break;
        }
    }

    /**
     * 监听的接口类,供接口外部使用
     */
    public interface OnDialogClickListener{
        void clickAddToCart();
        void clickToNowBuy();
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.mListener = onDialogClickListener;
    }
}
