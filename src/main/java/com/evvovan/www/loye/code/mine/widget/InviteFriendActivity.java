/*
 * Invite screen that shows the user's stored invite code and offers two actions. The code is read
 * from the private "Code_Invite" preferences under the key "Code", defaulting to an empty string
 * when none is saved. One action copies a promotional text ending in the share link to the
 * clipboard. The other opens a OnekeyShare panel through share, with the app name as title and the
 * share page as link. Both actions are routed through a ButterKnife @OnClick method keyed on the
 * view id.
 */
package com.evvovan.www.loye.code.mine.widget;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.base.BaseActivity;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;

public class InviteFriendActivity extends BaseActivity {
    /**
     * Fetched in loadLayout and used by the copy action to set the clipboard's primary clip.
     */
    private ClipboardManager mClipboardManager;
    private TextView invite_code_friend;
    private SharedPreferences sp;
    private String invite_code;
    private ImageView mshare_haibao;
    /**
     * Share page link, used both in the copied text and as the link of the shared post.
     */
    private String uriStr = "http://shop.example/index.php/Mobile/share/index";
    private UMWeb web;
    private UMImage theme;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {

        setContentView(R.layout.activity_invite_friend);
        setTitleBar(R.string.title_invite_friend, true);
        mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        invite_code_friend = (TextView) findViewById(R.id.invite_code_friend);
        sp = getSharedPreferences("Code_Invite", Activity.MODE_PRIVATE);
        // An empty string is shown when no invite code has been saved.
        invite_code = sp.getString("Code", "");
        Log.d("invite_code", "loadLayout: " + invite_code);
        invite_code_friend.setText(invite_code);
        mshare_haibao = (ImageView) findViewById(R.id.share_haibao);

    }

    @Override
    protected void initView() {

    }


    @OnClick({R.id.cope_invite_line, R.id.share_invite_poster})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cope_invite_line:
                // The copied text is the promotional sentence with uriStr appended directly after
                // it.
                ClipData clipData = ClipData.newPlainText("copy from demo", "免费下载“华儿街”即可享受百万红包优惠券+自购省钱分享返佣" + uriStr);
                mClipboardManager.setPrimaryClip(clipData);
                Toast.makeText(InviteFriendActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            case R.id.share_invite_poster:
                // The app name is the title and uriStr is the title URL. share reuses titleUrl for
                // url and siteUrl, so all three links point at uriStr here.
                share(getString(R.string.app_name),uriStr,"http://shop.example","http://shop.example","嘿嘿");
                break;
        }


    }

    /**
     * Opens the OnekeyShare platform picker. content becomes the body text and imageUrl the
     * picture, while titleUrl is reused as the post link and the site link. Single sign-on is
     * turned off, so authorization goes through the platform's web flow instead of an installed
     * client.
     */
    public void share(String title, String titleUrl,String content,String imageUrl,String comment) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        oks.setTitleUrl(titleUrl);
        // text是分享文本
        oks.setText(content);
        oks.setImageUrl(imageUrl);
        oks.setUrl(titleUrl);
        // comment是我对这条分享的评论
        oks.setComment(comment);
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(titleUrl);
        // All three callbacks have empty bodies, so a share that succeeds, fails or is cancelled
        // shows no feedback on this screen.
        oks.setCallback(new PlatformActionListener() {

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {

            }

            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {

            }

            @Override
            public void onCancel(Platform platform, int action) {

            }
        });
        oks.show(this);
    }
}
