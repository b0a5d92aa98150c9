/*
 * Shows one block of HTML text in a single-row list whose row holds a WebView, building it only
 * once the fragment is visible and its view exists. The content comes from the constructor, or
 * from the "content" argument when the fragment is recreated through the empty constructor.
 * onCreateView binds the view, sets mIsPrepare and calls lazyLoad. lazyLoad goes on to initView
 * only when isVisible and mIsPrepare are true and mHasLoadOnce is false.
 */
package com.evvovan.www.loye.code.nanny.widget;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.recycleradapter.CommonBaseAdapter;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.base.LazyFragment;
import com.evvovan.www.loye.utils.HtmlUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class NannyServiceFragment extends LazyFragment {
    @BindView(R.id.lv_nanny_content)
    RecyclerView lv_nanny_content;

    private boolean mIsPrepare;
    private boolean mHasLoadOnce;

    private String mContent;

    /**
     * Also storing the content in the arguments lets an instance made by the empty constructor
     * recover it in onCreateView.
     */
    public NannyServiceFragment(String content) {
        mContent = content;
        Bundle args = new Bundle();
        args.putString("content", content);
        setArguments(args);
    }

    public NannyServiceFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nanny_service, null);
        ButterKnife.bind(this, view);
        if (mContent == null && getArguments() != null) {
            mContent = getArguments().getString("content");
        }
        mIsPrepare = true;
        lazyLoad();
        return view;
    }


    @Override
    protected void lazyLoad() {
        // isVisible comes from LazyFragment; mIsPrepare ensures the bound RecyclerView exists
        // before initView uses it.
        if (!isVisible || !mIsPrepare || mHasLoadOnce) {
            return;
        }
        initView();
    }

    @Override
    protected void initView() {
        final List<String> mImageTextList = new ArrayList<>();
        mImageTextList.add(mContent);
        // Base URL against which the WebView resolves relative links and images in the HTML.
        final String BASE_PATH = "http://app.example/";
        lv_nanny_content.setFocusableInTouchMode(false);
        lv_nanny_content.setLayoutManager(new LinearLayoutManager(getActivity()));
        // One-item list: the single content string is run through HtmlUtils.getNewContent and
        // loaded into the row's WebView with JavaScript enabled.
        final CommonBaseAdapter<String> mInfoAdapter = new CommonBaseAdapter<String>(getActivity(), mImageTextList, false) {
            @Override
            protected void convert(ViewHolder holder, String data) {
                WebView mWebView = (WebView) holder.getView(R.id.item_good_image_text_webView);
                mWebView.getSettings().setJavaScriptEnabled(true);
                mWebView.loadDataWithBaseURL(BASE_PATH, HtmlUtils.getNewContent(data), "text/html", "utf-8", null);
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_good_image_text;
            }
        };

        lv_nanny_content.setAdapter(mInfoAdapter);
    }
}
