/*
 * Wraps an EditText, an underline view and two icon ImageViews in a LinearLayout inflated from
 * item_custom_edittext. The constructor reads hint, inputType and maxLength from the
 * CustomEditText styled attributes, and init then finds the children and applies those values.
 * Most public methods pass straight through to the inner EditText. Focus changes recolour the
 * underline. The optional length filter cuts input at the limit and shows a toast when no room is
 * left.
 */
package com.elreria.loye.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telderia.cms.common.util.mwToaster;
import com.evvovan.www.loye.R;

public class CustomEditText extends LinearLayout implements View.OnFocusChangeListener {
	private String mHint;
    private int mInputType;
    private int mMaxLength;
    private EditText mCustomInput;
    private View mCustomLine;
    private ImageView mInputHandleIcon;
    private ImageView mFirstHandleIcon;
    
    /**
     * Set true only by setInputClick. It makes gaining focus also run the input's click listener.
     */
    private boolean isInputClick = false;

    public CustomEditText(Context context) {
        this(context, null);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    
    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.item_custom_edittext, this);

        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CustomEditText);
        mHint = obtainStyledAttributes.getString(R.styleable.CustomEditText_hint);
        // 0 is the default and means the layout's own input type is kept, because init skips
        // setInputType for 0.
        mInputType = obtainStyledAttributes.getInt(R.styleable.CustomEditText_inputType, 0);
        // -1 is the default, and setInputMaxLength ignores any value of 0 or below, so no filter
        // is installed.
        mMaxLength = obtainStyledAttributes.getInt(R.styleable.CustomEditText_maxLength, -1);
        
        obtainStyledAttributes.recycle();

        init();
    }
    
    private void init() {
        mCustomInput = (EditText) findViewById(R.id.custom_input);
        mCustomLine = findViewById(R.id.line);
        mInputHandleIcon = (ImageView) findViewById(R.id.input_handle_icon);
        mFirstHandleIcon = (ImageView) findViewById(R.id.first_handle_icon);
        setHint(mHint);
        if(mInputType != 0){
            setInputType(mInputType);
        }
        setInputMaxLength(mMaxLength);
        mCustomInput.setOnFocusChangeListener(this);
        isInputClick = false;
    }
    
    public String getText(){
    	return mCustomInput.getText().toString();
    }
    
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    	// The listener is registered only on mCustomInput, so isFocused matches hasFocus here.
    	// Focus gives the gray_line colour, and losing focus restores the default line colour.
    	if (mCustomInput.isFocused()) {
			mCustomLine.setBackgroundColor(getResources().getColor(R.color.gray_line));
			if(isInputClick){
				// Fires the click listener set through setInputClick as soon as the field gains
				// focus.
				mCustomInput.performClick();
			}
		} else {
			mCustomLine.setBackgroundColor(getResources().getColor(R.color.input_default_line_color));
		}
    }
    
    public void setHint(int hintRes){
    	mCustomInput.setHint(hintRes);
    }
    
    public void setHint(String hint){
    	mCustomInput.setHint(hint);
    }
    
    public void setText(int stringRes){
    	mCustomInput.setText(stringRes);
    	// Puts the cursor after the new text.
    	setSelectionToEnd();
    }
    
    public void setText(String text){
    	mCustomInput.setText(text);
    	setSelectionToEnd();
    }
    
    /**
     * @param type @see EditorInfo#TYPE_CLASS_TEXT
     * @see EditorInfo#TYPE_TEXT_VARIATION_PASSWORD
     */
    public void setInputType(int type){
    	mCustomInput.setInputType(type);
    }
    
    public void setTransformationMethod(TransformationMethod transformationMethod){
    	mCustomInput.setTransformationMethod(transformationMethod);
    }
    
    /**设置对号图标资源索引*/
    public void setInputHandleIconSrc(int resId){
    	mInputHandleIcon.setImageResource(resId);
    }
    
    /**设置左侧图标资源索引*/
    public void setFirstHandleIconIconSrc(int resId){
    	mFirstHandleIcon.setImageResource(resId);
    }
    
    /**设置对号图标是否显示*/
    public void setInputHandleIconVisibility(int visibility){
    	mInputHandleIcon.setVisibility(visibility);
    }
    
    /** 设置对号图标点击事件*/
    public void setInputHandleIconClick(OnClickListener l){
    	mInputHandleIcon.setOnClickListener(l);
    }
    
    /**设置左侧图标是否显示*/
    public void setFirstHandleIconVisibility(int visibility){
    	mFirstHandleIcon.setVisibility(visibility);
    }
    
    /**设置左侧图片点击事件*/
    public void setFirstHandleIconClick(OnClickListener l){
    	mFirstHandleIcon.setOnClickListener(l);
    }
    
    public void setInputClick(OnClickListener l){
    	isInputClick = true;
    	mCustomInput.setOnClickListener(l);
    }
    
    public void setSelectionToEnd(){
    	Editable editable = mCustomInput.getText();
    	// When the text is empty the selection is left where it is.
    	if(!TextUtils.isEmpty(editable)){
    		mCustomInput.setSelection(editable.length());
    	}
    }
    
    public void setError(String error){
    	mCustomInput.setError(error);
    }
    
    public void setError(String error, Drawable drawable){
    	mCustomInput.setError(error, drawable);
    }
    
    public void addInputTextChangedListener(TextWatcher watcher){
    	mCustomInput.addTextChangedListener(watcher);
    }
    
    public void setInputSelectAllOnFocus(boolean selectAllOnFocus){
    	mCustomInput.setSelectAllOnFocus(selectAllOnFocus);
    }
    
    /** 设置输入的最大字数*/
	public void setInputMaxLength(int maxLength){
		if(maxLength > 0){
			// Replaces any filters already on the field with this single one.
			mCustomInput.setFilters(new InputFilter[]{new MyLengthFilter(maxLength)});
		}
	}
	
	/**
	 * * 限制编辑框输入的范围
	 */
	class MyLengthFilter implements InputFilter {
		private final int mMax;
		public MyLengthFilter(int maxLength) {
			mMax = maxLength;
		}
		
		public CharSequence filter(CharSequence source, int start, int end,
				Spanned dest, int dstart, int dend) {
			// keep is the room left once the replaced range is removed. For example, with max 10,
			// dest length 8 and 2 characters being replaced, keep = 10 - (8 - 2) = 4.
			int keep = mMax - (dest.length() - (dend - dstart));
			CharSequence new_source;
			// No room is left, so the whole insertion is dropped and the limit tip is toasted.
			if (keep <= 0) {
				new_source = "";
				mwToaster.show(getContext().getString(R.string.length_limit_tips));
			}
			else if (keep >= end - start) {
				// Returning null tells the framework to accept the source unchanged, for example
				// inserting 3 characters when keep is 4.
				return null;
			}
			else {
				// Turns keep into an end index within source. For example, start 0 with keep 4
				// gives subSequence(0, 4). If the character at index 3 is a high surrogate, keep
				// drops to 3. If that makes keep equal start, nothing is inserted.
				keep += start;
				// do not cut a surrogate pair in half
				new_source = (Character.isHighSurrogate(source.charAt(keep - 1)) && --keep == start) ? "" : source
						.subSequence(start, keep);
			}
			return new_source;
		}
		
		public int getMax() {
			return mMax;
		}
	}
}
