/*
 * Builds a title bar by inflating a fixed layout into itself and caching its parts: a left group
 * with back icon, text and round head image, a center title, a right group with text and two
 * icons, and a status strip. On KitKat and later, construction makes the hosting activity's status
 * bar translucent and grows the title area by the status bar height. The theme string mTheme ties
 * the setters together: whitegroundAble and setTheme change it and call fixTheme to restyle the
 * status bar, and the *Default add methods read it when coloring added text. The context must be
 * an Activity for the status bar work.
 */
package com.prirara.publiclib.pub_customview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirara.publiclib.R;
import com.prirara.publiclib.pub_utils.UIUtils;

public class ImmersionTopView extends LinearLayout {

    private ImageView left_iv, right_iv, right_iv_second, ivStatus;

    private TextView title_tv, right_tv, left_tv;

    private RelativeLayout title_re;

    private CircleImageView head_img;

    // 左右中布局
    private RelativeLayout rlContent;
    private LinearLayout mLlLeft;
    private LinearLayout mLlCenter;
    private LinearLayout mLlRight;
    /**
     * Activity finished by the back click; it stays null until setBackIconEnable, and while null
     * the back click does nothing.
     */
    private Activity mActivity;

    /**
     * Every constructor ends in initView, so the child views are found and the status bar adjusted
     * before any setter can run.
     */
    public ImmersionTopView(Context context) {
        super(context);
        initView();
    }

    public ImmersionTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ImmersionTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

        LayoutInflater.from(getContext()).inflate(R.layout.immersion_title_view, this, true);
        title_re = findViewById(R.id.title_re);
        left_iv = findViewById(R.id.back_iv);
        right_iv = findViewById(R.id.right_iv);
        right_iv_second = findViewById(R.id.right_iv_second);
        title_tv = findViewById(R.id.title_tv);
        right_tv = findViewById(R.id.right_tv);
        left_tv = findViewById(R.id.left_tv);
        mLlRight = findViewById(R.id.ll_right);
        mLlLeft = findViewById(R.id.ll_left);
        mLlCenter = findViewById(R.id.ll_center);
        rlContent = findViewById(R.id.rl_content);
        head_img = findViewById(R.id.head_img);
        ivStatus = findViewById(R.id.iv_status);
        // Registers the back handler on whichever left view the inflated layout makes visible
        // right now; see setLeftOnClickListener for how the target is chosen.
        setLeftOnClickListener(onClickListener);
        // Failures in the status bar work, such as a ClassCastException when the context is not an
        // Activity, are printed and swallowed, leaving the title height unchanged.
        try {
            fixImmersion();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Acts only on the back icon's id, so this listener set on another view does nothing.
            if (v.getId() == R.id.back_iv && mActivity != null) {
                mActivity.finish();
            }
        }
    };


    /**
     * 沉浸式view高度
     */
    private int statusHeight = 0;


    /**
     * 沉浸式view 实现逻辑
     *
     */
    private void fixImmersion() {
        // 暂时设置状态栏设置的颜色  高度设置为0
        ivStatus.getLayoutParams().height = 0;
        // Below KitKat nothing else happens: statusHeight stays 0 and the strip stays closed.
        // Adding to title_re's height works only when the layout gives it a fixed pixel height;
        // for example a 144 px bar with a 72 px status bar becomes 216 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //获取通知栏高度(状态栏高度) 用于设置自定义高度 避免被通知栏 覆盖头部
            statusHeight = getStatusBarHeight();
            // 设置高度
            title_re.getLayoutParams().height += statusHeight;
            //填充颜色
            fixTheme();
        }

    }

    /**
     * 设置 状态栏view的颜色
     */
    private void fixTheme() {
        // Any theme other than THEME_LIGHT, including null, takes the default branch. On Android
        // 6.0 and later the light branch asks for dark status bar icons; earlier versions cannot,
        // so the strip ivStatus is opened to statusHeight instead, and the default branch closes
        // it again.
        if (THEME_LIGHT.equals(mTheme)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //白色样式状态栏 6.0 以上文字色变为黑色
                ((Activity) getContext()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                //6.0以下的兼容方案
                ivStatus.getLayoutParams().height = statusHeight;
            }
        } else {
            // Keeping LAYOUT_FULLSCREEN but dropping the light flag restores light icons after a
            // switch back from the light theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //恢复默认的状态栏样式
                ((Activity) getContext()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                //6.0以下的兼容方案
                ivStatus.getLayoutParams().height = 0;
            }
        }

    }


    //浅色主题
    public static final String THEME_LIGHT = "_light";
    //默认主题
    public static final String THEME_DEFAULT = "";
    /**
     * Read by fixTheme and fixThemeView; changed by setTheme and whitegroundAble but not by
     * HomeWhitegroundAble.
     */
    private String mTheme = THEME_DEFAULT;

    /**
     * Only the status bar follows the new value; text colors and icons stay as they are, unlike
     * whitegroundAble.
     */
    public void setTheme(String theme) {
        this.mTheme = theme;
        fixTheme();
    }

    /**
     * 获取状态栏高度
     *
     * @return
     */
    private int getStatusBarHeight() {
        int result = 0;
        // getIdentifier returns 0 when the platform has no status_bar_height dimension, and the
        // height then stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public int getStatusHeight() {
        return statusHeight;
    }

    /**
     * Does not register the click listener again; the handler set in initView reads mActivity only
     * when clicked.
     */
    public void setBackIconEnable(Activity activity) {
        this.mActivity = activity;
        left_iv.setVisibility(View.VISIBLE);

    }

    public void setTitle(String title) {
        setCenterTitle(title);
    }

    /**
     * 设置左侧按钮显示隐藏
     */
    public void setLeftBtnHide(boolean isHide) {
        if (isHide) {
            mLlLeft.setVisibility(GONE);
        }else {
            mLlLeft.setVisibility(VISIBLE);
        }
    }

    public void setLeftText(String nick) {
        left_tv.setVisibility(VISIBLE);
        left_tv.setText(nick);
    }

    public void setLeftTextSize(float textSize) {
        left_tv.setTextSize(textSize);
    }

    public void setLeftTextColor(@ColorRes int colorRes) {
        left_tv.setTextColor(getResources().getColor(colorRes));
    }

    public void setCenterTitle(String title) {
        title_tv.setVisibility(View.VISIBLE);
        title_tv.setText(title);
    }


    /**
     * true switches to light background, dark back icon, dark title, right and left text and
     * THEME_LIGHT; false restores white text, the white back icon and the default theme but leaves
     * the background as it was. Either way fixTheme then matches the status bar to the choice.
     */
    public void whitegroundAble(boolean flag) {
        if (flag) {
            setBackgGround(R.drawable.title_top_light);
            setLeftBackground(getResources().getDrawable(R.drawable.pub_black_back_drawable));
            title_tv.setTextColor(getResources().getColor(R.color.public_color_text_dark));
            right_tv.setTextColor(getResources().getColor(R.color.public_color_text_dark));
            left_tv.setTextColor(getResources().getColor(R.color.public_color_text_dark));
            this.mTheme = THEME_LIGHT;
        } else {
            title_tv.setTextColor(getResources().getColor(R.color.public_color_white));
            right_tv.setTextColor(getResources().getColor(R.color.public_color_white));
            setLeftBackground(getResources().getDrawable(R.drawable.pub_white_back_drawable));
            left_tv.setTextColor(getResources().getColor(R.color.public_color_white));
            this.mTheme = THEME_DEFAULT;
        }
        fixTheme();
    }

    /**
     * Acts only for true: the background becomes transparent and title and right text white, while
     * mTheme and the status bar stay as they are.
     */
    public void HomeWhitegroundAble(boolean flag) {
        if (flag) {
            // 直接强行设置吧
            setBackgGround(R.color.public_color_transparent);
            title_tv.setTextColor(getResources().getColor(R.color.public_color_white));
            right_tv.setTextColor(getResources().getColor(R.color.public_color_white));
        }
    }

    public void setHeadImg(Drawable drawable) {
        // Hiding the back icon first matters, because setLeftImageVisibility(false) also hides
        // head_img; the next line shows it again.
        setLeftImageVisibility(false);
        head_img.setVisibility(VISIBLE);
        head_img.setImageDrawable(drawable);
    }

    /**
     * One listener serves both the head image and the title; null is ignored and leaves old
     * listeners in place.
     */
    public void setHeadImageOnClickListener(OnClickListener onClickListenner) {
        if (onClickListenner != null) {
            head_img.setOnClickListener(onClickListenner);
            title_tv.setOnClickListener(onClickListenner);
        }
    }

    public CircleImageView getHeadImageView() {
        // Clears any image and shows the head image, with the back icon hidden, before handing it
        // out for the caller to fill.
        setHeadImg(null);
        return head_img;
    }

    /**
     * id may be a drawable or a color resource, as HomeWhitegroundAble passes a color; it styles
     * title_re, not this layout.
     */
    public void setBackgGround(int id) {
        title_re.setBackground(getResources().getDrawable(id));
    }

    @Override
    public void setBackgroundColor(int color) {
        title_re.setBackgroundColor(color);
    }

    /**
     * 默认在右边（普通文本）
     *
     * @param str (文本信息)
     */
    public void setRightText(String str) {
        // setRightImageVisibility(false) hides both right views and only the text is shown again,
        // so this call never leaves the right icon showing.
        setRightImageVisibility(false);
        right_tv.setText(str);
        right_tv.setVisibility(VISIBLE);
    }

    public TextView getRightTV() {
        return right_tv;
    }

    /**
     * 设置左侧返回图片的显示
     *
     * @param flag true 显示 ， false 隐藏
     */
    public void setLeftImageVisibility(boolean flag) {
        if (flag) {
            left_iv.setVisibility(VISIBLE);
            head_img.setVisibility(View.GONE);
        } else {
            left_iv.setVisibility(GONE);
            head_img.setVisibility(GONE);
        }
    }

    /**
     * 右侧图片的显示 默认隐藏
     *
     * @param flag true 显示 false 隐藏
     */
    public void setRightImageVisibility(boolean flag) {
        // The right text is hidden in both branches, so this method never shows it.
        if (flag) {
            right_tv.setVisibility(View.GONE);
            right_iv.setVisibility(View.VISIBLE);
        } else {
            right_tv.setVisibility(View.GONE);
            right_iv.setVisibility(View.GONE);
        }
    }

    public void setRightViewPadding(int dp) {
        // Sets only the right padding and zeroes the other three; at density 3, 10 dp gives 30 px.
        right_iv.setPadding(0, 0, dp2px(dp), 0);
    }

    public void setRightImageOnClickListener(OnClickListener onClickListenner) {
        if (onClickListenner != null) {
            // Registering a listener also shows the icon; a null listener changes nothing.
            right_iv.setVisibility(View.VISIBLE);
            right_iv.setOnClickListener(onClickListenner);
        }
    }

    /**
     * Targets the second right icon, which is shown only through setRightIvSecondVisibility with a
     * View visibility constant.
     */
    public void setRightIvClickListener(OnClickListener onClickListenner) {
        if (onClickListenner != null) {
            right_iv_second.setOnClickListener(onClickListenner);
        }
    }
    public void setRightIvSecondBackgroud(int imgResId){
        right_iv_second.setImageResource(imgResId);
    }
    public void setRightIvSecondVisibility(int visibility) {
        right_iv_second.setVisibility(visibility);
    }



    /**
     * 设置右侧文本点击，并显示右侧文本
     */
    public void setRightTextViewOnClickListener(OnClickListener onClickListenner) {
        if (onClickListenner != null) {
            right_tv.setVisibility(View.VISIBLE);
            right_tv.setOnClickListener(onClickListenner);
        }


    }

    /**
     * 默认设置“返回” 点击
     */
    public void setLeftOnClickListener(OnClickListener onClickListenner) {
        // The target depends on visibility at call time: with icon and text both visible the whole
        // left container gets the listener, with one of them only that one, and with neither
        // nothing is registered.
        if (onClickListenner != null) {
            if (left_iv.getVisibility() == VISIBLE && left_tv.getVisibility() == VISIBLE) {
                mLlLeft.setOnClickListener(onClickListenner);
            } else if (left_iv.getVisibility() == VISIBLE) {
                left_iv.setOnClickListener(onClickListenner);
            } else if (left_tv.getVisibility() == VISIBLE) {
                left_tv.setOnClickListener(onClickListenner);
            }

        }
    }

    public void setRightBackground(Drawable background) {
        right_iv.setVisibility(View.VISIBLE);
        right_iv.setImageDrawable(background);
    }

    public void setLeftBackground(Drawable background) {
        left_iv.setImageDrawable(background);
    }



    private int dp2px(int dp) {
        // applyDimension gives a float and the cast truncates it, so 1.5 px becomes 1.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
        return px;
    }

    /**
     * 往中间添加一个view
     *
     * @param view
     */
    public void addCenterView(View view) {
        mLlCenter.addView(view);
    }

    public void addCenterViewDefault(View view) {
        fixThemeView(view);
        addCenterView(view);
    }

    /**
     * 往左边添加一个view
     *
     * @param view
     */
    public void addLeftView(View view) {
        mLlLeft.addView(view);
    }

    /**
     * 往内容区域添加一个View
     *
     * @param view
     */
    public void repleceContentView(View view, ViewGroup.LayoutParams params) {
        // Adds to rlContent alongside any children it already has; nothing is removed.
        rlContent.addView(view, params);
    }

    public void addLeftViewDefault(View view) {
        fixThemeView(view);
        addLeftView(view);
    }

    /**
     * 往右边添加一个View
     *
     * @param view
     */
    public void addRightView(View view) {
        mLlRight.addView(view);
    }

    public void addRightViewDefault(View view) {
        fixThemeView(view);
        addRightView(view);
    }

    /**
     * Gives an added view 8 dp side padding, click handling and content-width, full-height
     * LinearLayout params that fit the left, center and right containers. Images are centered
     * unscaled; text gets 17 sp, centering and a color taken from mTheme at this moment, so a
     * later theme change does not recolor it.
     */
    private void fixThemeView(View view) {
        view.setPadding(UIUtils.dip2px(8), 0, UIUtils.dip2px(8), 0);
        view.setClickable(true);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);

        if (view instanceof ImageView) {
            ImageView iv = (ImageView) view;
            iv.setScaleType(ImageView.ScaleType.CENTER);
        } else if (view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setTextSize(17);
            tv.setGravity(Gravity.CENTER);
            if (THEME_LIGHT.equals(mTheme)) {
                ((TextView) view).setTextColor(view.getResources().getColor(R.color.public_color_text_dark));
            } else {
                ((TextView) view).setTextColor(view.getResources().getColor(R.color.public_color_white));
            }
        }
    }

    public String getTheme() {
        return mTheme;
    }
}
