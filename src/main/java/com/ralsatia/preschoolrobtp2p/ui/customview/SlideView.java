/*
 * Draws a background image with a round block that the user drags from its centre, and reports at
 * most one of four directions per drag. onTouchEvent hit-tests the press against the block. On
 * each move it computes the touch angle and distance from the background centre, keeps the block
 * inside a ring of radius centre minus block radius, and fires the callback once the touch passes
 * that ring. On release, a Handler steps the block back toward the centre every 10 ms in about 30
 * steps, then sets STATE_CLOSE. x and y hold the block's top-left corner and are shared by
 * drawing, hit testing, moving and the return animation.
 */
package com.ralsatia.preschoolrobtp2p.ui.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.ralsatia.preschoolrobtp2p.R;

public class SlideView extends View {

	private static final String TAG = "SlideView";

	/**
	 * Receives one direction per drag, chosen by doCallBack from the drag angle in 90-degree
	 * sectors centred on right, up, left and down.
	 */
	public interface SlideCallBack {
		void right();
		void down();
		void up();
		void left();
	}

	private SlideCallBack slideCallBack;
	/** 背景图片 */
	private Bitmap slideOpenBackground;
	/** 滑动箭头 */
    private Bitmap slideOpenBlock ;
    private Bitmap edge;

	private Matrix matrix;
    /**
     * Rotation for the edge bitmap, set while moving to the touch direction measured clockwise on
     * screen plus 180, reduced into 0-360.
     */
    private float mDegree=0;
	/* 背景图片的中心点坐标，背景图片的宽高，滑动箭头的半径 */
	private float blockBackgoundCenterX, blockBackgoundCenterY;
	private int blockBackgoundWidth, blockBackgoundHeight, blockRadius, blockWidth, blockHeight,edgeHeight,edgeWidht;

	/**
	 * 按下的位置落在箭头图标上的标志
	 */
	private boolean downOnBlock;
	/**
	 * 箭头图标边缘超出背景图片边缘的标志
	 */
	private boolean outOfTrack;
	/** 画笔 */
    private Paint paint;
    /**
     * Top-left corner of the block bitmap; onMeasure centres it, moves and the return animation
     * change it, and isDownOnBlock tests against it.
     */
    private float x, y;
    private float scale = 1.0f;
    private int alpha = 100;

	/**
	 * Set after the first callback of a drag, so each drag reports at most one direction; cleared
	 * on release.
	 */
	private boolean isAction;
    /**
     * Per-tick steps of the return animation, each one thirtieth of the block's offset at release.
     */
    private float cX;
    private float cY;

	public SlideView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		int slideOpenBackgroundResource=R.drawable.slide_bg;
		int slideOpenBlockResource=R.drawable.block_normal;
		matrix=  new Matrix();
		setSlideOpenBackground(slideOpenBackgroundResource);
		paint = new Paint();
		paint.setStyle(Paint.Style.STROKE); //设置空心
		// Alpha 100 of 255 is applied to the paint used for the background and block; the edge is
		// drawn with no paint.
		paint.setAlpha(alpha);
		setSlideOpenBlock(slideOpenBlockResource);
        edge = BitmapFactory.decodeResource(getResources(),R.drawable.edge);
        edgeHeight = edge.getHeight();
        edgeWidht = edge.getWidth();
        postInvalidate();
	}

	public SlideView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SlideView(Context context) {
		this(context, null);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawBitmap(slideOpenBackground, 0, 0, paint);
		// STATE_CLOSE draws the block centred, STATE_OPEN draws it at x,y, and STATE_MOVING also
		// draws the edge rotated about the centre. Any other state draws only the background.
		switch (currentState) {
		case STATE_CLOSE:
			// The closed state centres the block using integer halves, e.g. a 300px background and
			// an 80px block draw it at 150 - 40 = 110.
			canvas.drawBitmap(slideOpenBlock, blockBackgoundWidth / 2 - blockRadius, blockBackgoundHeight / 2 - blockRadius,
					paint);
			break;
		case STATE_OPEN:
			canvas.drawBitmap(slideOpenBlock, x, y, paint);
			break;
		case STATE_MOVING:
			matrix.setRotate(mDegree, blockBackgoundCenterX,blockBackgoundCenterY );
			canvas.drawBitmap(edge, matrix, null); 
	        canvas.drawBitmap(slideOpenBlock, x, y, paint);
			break;
		default:
			break;
		}
	}

	/**
	 * 设置滑动解锁背景图
	 * @param slideUnlockBackgroundResource
	 */
	public void setSlideOpenBackground(int slideUnlockBackgroundResource) {
		slideOpenBackground = BitmapFactory.decodeResource(getResources(), slideUnlockBackgroundResource);
		blockBackgoundWidth = slideOpenBackground.getWidth();
		blockBackgoundHeight = slideOpenBackground.getHeight();
		// The centre is kept as a float, so odd sizes give half-pixel centres, e.g. 301px wide
		// gives 150.5; a new background does not move the block until the next onMeasure.
		blockBackgoundCenterX = blockBackgoundWidth * 1.0f / 2;
		blockBackgoundCenterY = blockBackgoundHeight * 1.0f / 2;
	}

	/**
	 * 设置滑动解锁图标
	 * @param slideUnlockBlockResource
	 */
	public void setSlideOpenBlock(int slideUnlockBlockResource) {
		slideOpenBlock = BitmapFactory.decodeResource(getResources(), slideUnlockBlockResource);
		blockWidth = slideOpenBlock.getWidth();
		blockHeight = slideOpenBlock.getHeight();
		// The block is treated as a circle of half its width; its height is not used for hit
		// testing or placement.
		blockRadius = blockWidth / 2;
	}

	/**
	 * 设置滑动解锁图标透明度，0--255变化
	 * @param alpha
	 */
	public void  setAlpha(int alpha){
		this.alpha=alpha;
	}
	/**
	 * 设置滑动解锁图标缩放倍数
	 * @param scale
	 */
	public void setScale(float scale) {
		this.scale = scale;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The view takes the background bitmap's size whatever specs it is given, and every
		// measure pass recentres the block, even during a drag.
		setMeasuredDimension(slideOpenBackground.getWidth(), slideOpenBackground.getHeight());
		// 保存下箭头图标的中心点
		x = blockBackgoundCenterX - blockRadius;
		y = blockBackgoundCenterY - blockRadius;
		
	}

	/**
	 * onDraw draws the block only for CLOSE, OPEN and MOVING; any other value shows just the
	 * background.
	 */
	public int currentState = STATE_CLOSE;
	public static final int STATE_CLOSE = 1;
	public static final int STATE_OPEN = 2;
	public static final int STATE_MOVING = 3;
	public static final int STATE_ACTION = 4;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Presses are ignored during a drag; otherwise a press only records whether it hit the
			// block, and later moves act only if it did.
			if (currentState != STATE_MOVING) {
				float newX = event.getX();
				float newY = event.getY();
				downOnBlock = isDownOnBlock(newX, newY);
			    Log.i(TAG, "down......................");
				postInvalidate();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// Moves do nothing unless the press hit the block and the view is not locked.
			if (downOnBlock&&!isLock) {
				currentState = STATE_MOVING;
				float newX = event.getX();
				float newY = event.getY();
				float lx = newX - blockBackgoundCenterX;
				float ly = newY - blockBackgoundCenterY;
				double sqrt = Math.sqrt(Math.abs(lx)*Math.abs(lx)+Math.abs(ly)*Math.abs(ly));
				// atan of ly/lx spans only -90 to 90 degrees, so the quadrant tests below rebuild
				// the full angle. slideDegree ends up counter-clockwise, with 0 to the right and
				// 90 straight up, e.g. a touch up-right at 45 degrees gives atan -45 and
				// slideDegree 45.
				double jiaodu = Math.atan(ly/ lx);
				double degrees = Math.toDegrees(jiaodu);
				// Straight down (lx 0, ly positive) lands here with atan of +infinity, 90 degrees,
				// giving slideDegree 270; straight up (lx 0, ly negative) matches no branch, so
				// both angles keep their previous values.
				if(lx>=0&&ly>=0){//第四象限
					mDegree = (float) (180+degrees);
					slideDegree=(int) (360-degrees);
				}else if(lx>0&&ly<0){//第一象限
					mDegree = (float) (180+degrees);
					slideDegree=-(int) (degrees);
				}else if(lx<0&&ly>0){//第三象限
					mDegree = (float) (360+degrees);
					slideDegree=(int) (180-degrees);
				}else if(lx<0&&ly<0){//第二象限
					mDegree = (float) (degrees);
					slideDegree=(int) (180-degrees);
				}
				if (sqrt> (blockBackgoundCenterX - blockRadius)) { // 触点超出背景轨迹
					outOfTrack = true;
					// Outside the ring, the block centre is placed on that ring along the touch
					// direction. For the left half, the cos and sin of the atan angle point the
					// other way, so they are negated, e.g. up-left at 45 degrees puts the centre
					// 0.707 of the ring radius left of and above the centre.
					if (lx>=0&&ly>=0||lx>0&&ly<0) {  //第四 第一象限
						x = (float) ((blockBackgoundCenterX - blockRadius)*Math.cos(jiaodu))-blockRadius+blockBackgoundCenterX;
					    y = (float) ((blockBackgoundCenterY - blockRadius)* Math.sin(jiaodu))-blockRadius+blockBackgoundCenterY;
					}else if(lx<0&&ly>0 || lx < 0 && ly < 0){ //第三  第二象限
						x = -(float) ((blockBackgoundCenterX - blockRadius)*Math.cos(jiaodu))-blockRadius+blockBackgoundCenterX;
					    y = -(float)((blockBackgoundCenterY - blockRadius)* Math.sin(jiaodu))-blockRadius+blockBackgoundCenterY;
					}
                }else{
                	outOfTrack = false;
                	// 触点在直径上或在圆内，箭头图标中心的坐标位置为触点坐标
                	x = newX - blockRadius;
                	y = newY - blockRadius;
                }
                // doCallBack runs on every move, but reports only while outOfTrack and before the
                // first report of this drag.
                doCallBack();
				postInvalidate();
			}
			break;
		case MotionEvent.ACTION_UP:
			if (currentState == STATE_ACTION||currentState == STATE_MOVING) {
				// The return starts only after a drag; cX and cY are one thirtieth of the block
				// centre's distance from blockBackgoundCenterX on each axis, e.g. 90px gives a
				// step of 3.
				if (x + blockRadius > blockBackgoundCenterX) {
                    cX = (x  + blockRadius -blockBackgoundCenterX )*1.0f/30;
				}else{
					cX = ( -x  - blockRadius+blockBackgoundCenterX)*1.0f/30;
				}
                if (y + blockRadius > blockBackgoundCenterX) {
                    cY = (y  + blockRadius -blockBackgoundCenterX )*1.0f/30;
				}else{
					cY = (- y   - blockRadius+blockBackgoundCenterX )*1.0f/30;
				}
				// The first tick is posted after 1 ms; OPEN keeps onDraw drawing the block at x, y
				// while it moves back, and isAction is cleared for the next drag.
				handler.sendEmptyMessageDelayed(0, 1);
				currentState = STATE_OPEN;
				postInvalidate();
				isAction = false;
			}
			break;
		}
		return true;
	}
	/**
	 * Each tick moves x and y one step toward blockBackgoundCenterX and reposts itself after 10
	 * ms, until the block centre is within 1px; then it clears pending messages and sets
	 * STATE_CLOSE. With a step of 3 from 90px away, about 30 ticks are needed.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				if (Math.sqrt(Math.abs(x + blockRadius - blockBackgoundCenterX)*Math.abs(x+blockRadius-blockBackgoundCenterX)+
					Math.abs(y + blockRadius - blockBackgoundCenterX)*Math.abs(y+blockRadius-blockBackgoundCenterX))>1) {
					if (x + blockRadius > blockBackgoundCenterX) {
						x = x - cX;
					}else{
					 	x = x + cX;
					}
                    if (y + blockRadius > blockBackgoundCenterX) {
						y = y - cY;
					}else{
					 	y = y + cY;
					}
					postInvalidate();
					handler.sendEmptyMessageDelayed(0, 10);
				}else{
                    handler.removeCallbacksAndMessages(null);
                    currentState = STATE_CLOSE;
                    Log.i(TAG, "state---lock....."+"");
				}
				
			}
		}
	};

	/**
	 * 判断和调用回调事件。四个方向分别上下左右，每个区间+-45度
	 */
	private int slideDegree = 0;
	private void doCallBack() {
		if (slideCallBack != null && outOfTrack && !isAction) {
			// Subtracting 45 shifts the sectors: up covers slideDegree above 45 up to 135, left up
			// to 225, down up to 315, and right covers above 315 or between 0 and 45. E.g. 100
			// gives s 55, which is up; exactly 0 or 45 reports nothing but still sets isAction.
			int s = slideDegree - 45;
			if(s>0 && s<=90){
				slideCallBack.up();
			}else if(s>90 && s<=180){
				slideCallBack.left();
			}else if(s>180 && s<=270){
				slideCallBack.down();
			}else if(s>270 && slideDegree<=360 || slideDegree > 0 && slideDegree<45){
				slideCallBack.right();
			}
			
			isAction = true;
		}
	}

	/**
	 * 判断按下的位置是否落在箭头图标上
	 * @param newX
	 * @param newY
	 * @return
	 */
	public boolean isDownOnBlock(float newX, float newY) {
		// Accepts points closer than blockRadius to the block centre, e.g. a centred 80px block on
		// a 300px background accepts presses under 40px from (150, 150).
		double sqrt = Math.sqrt(Math.abs(newX - x - blockRadius)*Math.abs(newX-x-blockRadius)+
				Math.abs(newY -blockRadius - y  )*Math.abs(newY-blockRadius-y));
		// 计算半径,然后判断触点是否触点箭头上
		return sqrt < blockRadius;
	}

	/**
	 * 复位
	 */
	public void reset() {
		// Only the state changes; x and y stay where they were.
		currentState = STATE_CLOSE;
		postInvalidate();
	}

	/**
	 * 是否锁定
	 * @param isLock
	 */
	public void setLocked(boolean isLock) {
		// While locked, presses are still hit-tested but moves are ignored, so the block cannot be
		// dragged.
		this.isLock = isLock;
	}
	private boolean isLock;
	
	public boolean isOnBackground(int x, int y) {
		return x <= slideOpenBackground.getWidth() && y <= slideOpenBackground.getHeight();
	}

	/**
	 * 设置滑动回调事件
	 * @param slideCallBack
	 */
	public void setSlideCallBack(SlideCallBack slideCallBack) {
		this.slideCallBack = slideCallBack;
	}
}
