/*
 * A dialog with a title, a content text or an input field, and one or two buttons, inflated from
 * R.layout.dialog_base. Callers set texts, the input mode and listeners through the setters and
 * getters before the first show(). onCreate then runs once and works out the layout from that
 * state: it hides the empty parts, picks a chars-per-line limit by locale, and sizes the area from
 * the text lengths.
 */
package com.elreria.loye.custom_view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvovan.www.loye.R;

/**
 * 通用对话框(隐藏edittext)，兼含中英文自适应大小
 */
public class BaseDialog extends Dialog{

	/**
	 * Kept so onCreate can read the current locale when choosing the line width.
	 */
	Context context;
	View view;						//获取布局文件
	RelativeLayout relative_area;	//包含的区域

	TextView tv_title;		//标题
	TextView tv_content;	//内容
	Button btn_left;		//左边按钮
	Button btn_right;		//右边按钮
	View line_vertical;			//竖直分割线
	EditText ed_txt;
	/**
	 * Screen density, used to turn the dp sizes in onCreate into pixels.
	 */
	float displayDensity;

	public BaseDialog(Context context) {
		super(context, R.style.MyDialog);
		this.context=context;
		// Inflated with no parent and attached only in onCreate, so the findViewById lookups below
		// already work before the dialog is shown.
		view = LayoutInflater.from(context).inflate(R.layout.dialog_base, null);
		
		// 获取布局的id
		relative_area=(RelativeLayout)view.findViewById(R.id.relative_area);
		tv_title = (TextView) view.findViewById(R.id.text_title);
		tv_content=(TextView)view.findViewById(R.id.text_content);
		btn_left = (Button) view.findViewById(R.id.btn_mydialog_left);
		btn_right = (Button) view.findViewById(R.id.btn_mydialog_right);
		line_vertical = (View) view.findViewById(R.id.line_vertical);
		ed_txt = (EditText)view.findViewById(R.id.text_ed);
		displayDensity = context.getResources().getDisplayMetrics().density;
	}
	/**
	 * 显示EditText并隐藏TextView_content
	 * */
	public void setEditext(){
		// Call this only when the content text is empty: onCreate later sets tv_content visible
		// again whenever it has text.
		ed_txt.setVisibility(View.VISIBLE);
		tv_content.setVisibility(View.GONE);
	}

	/**
	 * 设置edittext的提示文字
	 * */
	public void setEditextHint(String str){
		ed_txt.setHint(str);
	}

	/**
	 * 设置edittext的输入框类型为电话号码
	 * */
	public void setEditextType(){
		ed_txt.setInputType(InputType.TYPE_CLASS_PHONE);		//设置输入框的输入类型为电话号码
	}

	/**
	 * 按标题和内容的长度计算对话框高度
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCanceledOnTouchOutside(false);
		// With no right-button text, the button and the divider are removed, which leaves a single
		// left button.
		if(btn_right.getText()==null||btn_right.getText().equals("")){
			btn_right.setVisibility(View.GONE);
			line_vertical.setVisibility(View.GONE);
		}
		int a;
		// Chinese text is wider per character, so fewer characters fit on a line: 25 for country
		// "CN" and 36 otherwise.
		if(context.getResources().getConfiguration().locale.getCountry().equals("CN")){
			a=25;
		}else{
			a=36;
		}
		// Extra lines are counted by integer division, and the title gets 5 fewer characters per
		// line. For example, with CN, a 10-char title and a 60-char content give 10/20 + 60/25 = 0
		// + 2 = 2.
		int linew=tv_title.getText().toString().length()/(a-5)+tv_content.getText().toString().length()/a;
		// A base of 130dp plus 30dp per extra line. With 2 lines at density 2.0 this is (130+60)*2
		// = 380 px.
		int dialogh=(int)((130+30*linew)*displayDensity);
		tv_content.setTextSize(18);
		// The width is fixed at 250dp, and only the height follows the text.
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams((int)(250f*displayDensity), dialogh);
		relative_area.setLayoutParams(param);
		tv_title.getPaint().setFakeBoldText(true);
		if(tv_title.getText().toString()==null||tv_title.getText().toString().equals(""))
			tv_title.setVisibility(View.GONE);
		if(tv_content.getText().toString()!=null&&!tv_content.getText().toString().equals(""))
			tv_content.setVisibility(View.VISIBLE);
		else
			tv_content.setVisibility(View.GONE);
		// Set last, so every visibility and size change above is in place before the view is
		// attached.
		setContentView(view);
	}

	/**
	 * 弹出时显示软键盘
	 */
	public void setSoftInputMode(){
		// Asks the window to open the soft keyboard when the dialog appears, which is useful
		// together with setEditext.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
	}

	@Override
	public void setTitle(CharSequence title) {
		// Writes to the layout's own title view rather than the window title, so onCreate's empty
		// check sees it.
		tv_title.setText(title);
	}

	@Override
	public void setTitle(int titleId) {
		tv_title.setText(titleId);
	}

	/**
	 *设置dialog显示的文本
	 */
	public void setContent(CharSequence content) {
		tv_content.setText(content);
	}

	/**
	 *设置dialog显示的文本
	 */
	public void setContent(int contentId) {
		tv_content.setText(contentId);
	}

	/**
	 * 设置左边button显示的文案
	 */
	public void setLeftButtonText(CharSequence text) {
		btn_left.setText(text);
	}


	/**
	 * 设置左边button显示的文案
	 */
	public void setLeftButtonText(int textid) {
		btn_left.setText(textid);
	}

	/**
	 * 设置右边button文案
	 */
	public void setRightButtonText(CharSequence text) {
		btn_right.setText(text);
	}

	/**
	 * 设置右边button文案
	 */
	public void setRightButtonText(int txtid) {
		btn_right.setText(txtid);
	}

	/**
	 * 获取左边按钮，外部设置监听
	 */
	public Button getLeftButton(){
		// No listener is set in this class, so the buttons do nothing until the caller attaches
		// one.
		return btn_left;
	}

	/**
	 * 获取竖直分割线
	 */
	public View getLineView(){
		return line_vertical;
	}

	/**
	 * 获取editext
	 */
	public EditText getEditext(){
		return ed_txt;
	}

	/**
	 * 获取右边按钮，外部设置监听
	 */
	public Button getRighrButton(){
		return btn_right;
	}


}
