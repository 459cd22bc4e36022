/*
 * A horizontal slider drawn from two bitmaps: the view is exactly the size of the background
 * image, and the thumb image is drawn over it at thumbX. Dragging moves thumbX between 0 and
 * maxThumbX and redraws. During a drag the listener, which must be a WallpaperSetActivity, has its
 * large image set to the thumb's position as a fraction of the track. setProgress goes the other
 * way, from a fraction to a pixel position.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.welrovan.oreo.R;

import unnamed.ToggleChangeListener;

/**
 * 自定义滑动按钮控件
 * 思路:
 * 两张图片   背景图片与滑块图片
 * 对背景图片进行绘制 并在背景图片上滑动滑块图片
 * 与此同时 对滑块图片的滑动手势进行监听
 * 
 */
public class SlideButton extends View {

	public final Bitmap backgroundBitmap;// 背景的bitmap
	public final Bitmap thumbBitmap;// 滑到的滑块bitmap
	/**
	 * Holds the background bitmap's width, the full track length.
	 */
	public final int thumbWidth;
	public final int maxThumbX;// 滑块滑动的最大宽度 背景图片的宽度减去滑块图片的宽度
	public int thumbX = 0;// 滑块图片x坐标
	public float touchDownX = 0;
	public float startThumbX = 0;

	public SlideButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		Log.e("SlideButton", "构造方法--AttributeSet");
		backgroundBitmap = ((BitmapDrawable) getContext().getResources().getDrawable(R.drawable.icon_bg)).getBitmap();
		thumbBitmap = ((BitmapDrawable) getContext().getResources().getDrawable(R.drawable.icon_slide)).getBitmap();
		thumbWidth = backgroundBitmap.getWidth();
		int thumbBitmapWidth = thumbBitmap.getWidth();
		// For a 200-pixel background and a 40-pixel thumb, maxThumbX is 160 and the thumb starts
		// centred at 100 - 20 = 80.
		maxThumbX = thumbWidth - thumbBitmapWidth;
		thumbX = thumbWidth / 2 - thumbBitmapWidth / 2;//背景总长的二分之一，作为滑块中心点，再减去滑块的二分之一长度
	}

	/**
	 * 绘制 背景图片与滑块图片
	 * * 此时应该首先绘制背景图片
	 */
	@Override
	public final void onDraw(Canvas canvas) {
		Log.e("SlideButton", "onDraw");
		canvas.drawBitmap(backgroundBitmap, 0, 0, null);
		canvas.drawBitmap(thumbBitmap, thumbX, 0, null);
	}

	@Override
	public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
		Log.e("SlideButton", "onLayout");
	}

	/**
	 * 设置自定义View的宽高
	 * * 直接根据背景图片的宽高来设定宽高
	 */
	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Log.e("SlideButton", "onMeasure");
		// The parent's measure specs are ignored, so sizes given in XML don't change the view's
		// size.
		setMeasuredDimension(backgroundBitmap.getWidth(), backgroundBitmap.getHeight());
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		switch (action) {
			case MotionEvent.ACTION_DOWN:// 按下事件
				Log.e("SlideButton", "ACTION_DOWN");
				touchDownX = event.getX();//获取当前触摸的坐标
				// The thumb follows the finger by its offset from the down point, so grabbing
				// anywhere on the track doesn't make it jump.
				startThumbX = thumbX;//存储起始点位置
				break;
			case MotionEvent.ACTION_MOVE:// 滑动事件
				Log.e("SlideButton", "ACTION_MOVE");
				float thumbXTemp = event.getX() - touchDownX;//移动距离 = 当前坐标 - 按下时的坐标
				thumbX = (int) (startThumbX + thumbXTemp);//最新位置 = 起始位置 + 移动距离

				// Clamping keeps the thumb on the track; with maxThumbX 160, a drag to 190 stops
				// at 160.
				if (thumbX < 0) {
					thumbX = 0;
				} else if (thumbX > maxThumbX) {
					thumbX = maxThumbX;
				}
				if (toggleListener != null) {
					int state = thumbX;
					// The cast fails for any listener that isn't a WallpaperSetActivity. The
					// fraction uses that activity's slideButton, for example 80 / 160 = 0.5.
					WallpaperSetActivity activity = (WallpaperSetActivity) toggleListener;
					TransformSetImageView imageView = activity.largeImageView;
					if (imageView != null) {
						imageView.setProgress(state * 1.0f / activity.slideButton.maxThumbX);
					}
				}
				break;
			case MotionEvent.ACTION_UP:// 抬起事件
				Log.e("SlideButton", "ACTION_UP");
				break;

			default:
				break;
		}
		invalidate();//重绘界面   自定义View的onDraw()方法会被执行
		// Returning true for every action keeps this view receiving the rest of the gesture after
		// ACTION_DOWN.
		return true;//消费事件
	}

	public ToggleChangeListener toggleListener;

	public void setOnToggleChangeListener(ToggleChangeListener toggleChangeListener) {
		this.toggleListener = toggleChangeListener;
	}

	public void setProgress(float value) {
		// value is expected from 0 to 1 and is not clamped; 0.5 with maxThumbX 160 gives 80, with
		// any fraction of a pixel dropped.
		thumbX = (int) (maxThumbX * value);
		invalidate();
	}
}
