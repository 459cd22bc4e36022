/*
 * Draws a vertical index strip of characters from mValues over a faint rounded background, and
 * turns a vertical drag along its right edge into a selected character. onSizeChanged and
 * changeValue work out the spacing, the scroll range and the touch area. onTouchEvent maps the
 * finger's Y to a character index, sends that character to the listener and highlights it. onDraw
 * reads the shared touch state to push nearby characters left and enlarge them. On release, a 400
 * ms animator scales mLastPositionY down to zero so the bulge fades, then clears the focus state.
 */
package com.torrovex.launcher.view;

import androidx.core.content.ContextCompat;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.welrovan.oreo.R;
import com.torrovex.launcher.BubbleTextView;
import com.torrovex.launcher.allapps.AllAppsContainerView;
import com.torrovex.launcher.setting.LauncherPrefs;

import java.util.Locale;

import unnamed.DeviceFlags;
import unnamed.RulerAnimationListener;

public class RulerView extends View {
    /**
     * Clears dithering and turns on bitmap filtering while the icon bitmap is drawn at 0.8 scale,
     * so the shrunken icon is smoothed.
     */
    final PaintFlagsDrawFilter mDrawFilter;
    /**
     * SRC_IN keeps the bitmap's shape but replaces its pixels with the filter colour; this one
     * uses the dimmed colour at alpha 100 for rows outside the highlighted range.
     */
    private final PorterDuffColorFilter mDefalutBitmapFilter;
    private final PorterDuffColorFilter mBitmapFilter;
    private final Bitmap mSuggestHistroyBitmap;
    private final Rect mTouchRect;
    private final boolean showRulerViewBg = true;
    private final float mFontSize;
    /**
     * Vertical distance from the touch point within which rows bulge; set to five row heights plus
     * four gaps.
     */
    private float mScaleRange;
    private final Paint mTextPaint;
    private float mStartY;
    /**
     * X of the centre of the character column, one character width inside the right padding; set
     * in onSizeChanged.
     */
    private float mTranslateX;
    /**
     * Vertical scroll of the column, kept between mUsableHeight - mValuesHeight and 0.
     */
    private float mTranslateY;
    /**
     * Touch Y in unscrolled content coordinates, including the top padding.
     */
    private float mPositionY;
    private String mValues;
    private String mTouchLetter;
    /**
     * Stays 0 while the finger is down; after release it runs from mPositionY down to 0, and
     * onDraw uses mLastPositionY / mPositionY as the remaining strength of the bulge.
     */
    private float mLastPositionY;
    private OnRulerChangeListener mListener;
    /**
     * Latest touch Y; a value above 0 means a drag is in progress.
     */
    private float mEndY;
    /**
     * Inclusive index range drawn at full alpha; -1 means nothing is highlighted.
     */
    private int mLightStart;
    private int mLightEnd;
    int mDefaultColor;
    int mLightColor;
    private int mFocusLetterIndex;
    /**
     * Extra space added after each row so that the rows fill the usable height when they would
     * otherwise fall short of it.
     */
    private float mGap;
    /**
     * First holds 23 dp, used as the portrait top and bottom padding, then is replaced by the
     * width of "D" at the ruler font size.
     */
    private int mAvailableWidth;
    private float mValuesHeight;
    private float mUsableHeight;
    private final int[] mLocationOnScreen;

    public interface OnRulerChangeListener {}

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStartY = 0;
        mTranslateX = 0;
        mTranslateY = 0;
        mPositionY = 0;
        mTouchLetter = "";
        mEndY = 0;
        mFocusLetterIndex = -1;
        mTouchRect = new Rect();
        mLocationOnScreen = new int[2];
        mDrawFilter = new PaintFlagsDrawFilter(Paint.DITHER_FLAG, Paint.FILTER_BITMAP_FLAG);
        mSuggestHistroyBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_drawer_recent_section);
        mScaleRange = 0;
        mLightStart = -1;
        mLightEnd = -1;
        mGap = 0;
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        // Colour stored under "ui_drawer_color", with the drawer text colour as the default; the
        // dimmed copy halves its alpha, for example 255 becomes 127.
        mLightColor = LauncherPrefs.getIntCustomDefault(context, ContextCompat.getColor(context, R.color.allapps_icon_text_color), "ui_drawer_color");
        mDefaultColor = mLightColor;
        mDefaultColor = Color.argb(Color.alpha(mDefaultColor) / 2, Color.red(mDefaultColor), Color.green(mDefaultColor),
                Color.blue(mDefaultColor));
        mBitmapFilter = new PorterDuffColorFilter(mLightColor, PorterDuff.Mode.SRC_IN);
        mDefalutBitmapFilter = new PorterDuffColorFilter(Color.argb(100, Color.red(mDefaultColor), Color.green(mDefaultColor), Color.blue(mDefaultColor))
                , PorterDuff.Mode.SRC_IN);
        mTextPaint.setColor(mDefaultColor);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // This overrides the halved alpha just set by setColor, so unhighlighted text starts at
        // alpha 100.
        mTextPaint.setAlpha(100);
        mAvailableWidth = DeviceFlags.dpToPx(23.0f, context.getResources().getDisplayMetrics());

        Configuration config = context.getResources().getConfiguration();
        if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setPadding(getPaddingLeft(), mAvailableWidth, getPaddingRight(), mAvailableWidth);
        }

        // The character set is picked from the default locale's language, with the Latin set as
        // the fallback; onSizeChanged recomputes the height from it once the view is measured.
        String languageCode = Locale.getDefault().getLanguage();
        if (languageCode.equals(Locale.KOREA.getLanguage())) {
            mValues = "@#ㄱㄲㄴㄷㄸㄹㅁㅂㅃㅅㅆㅇㅈㅉㅊㅋㅌㅍㅎ";
        } else if (languageCode.equals("ru")) {
            mValues = "@#АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯ";
        } else {
            mValues = "@#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        }

        mFontSize = getContext().getResources().getDimensionPixelSize(R.dimen.ruler_font_size);

        mValuesHeight = mValues.length() * mFontSize;
        mTextPaint.setTextSize(mFontSize);
        mAvailableWidth = (int) mTextPaint.measureText("D");

        ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Given an animator running from 1 to 0, this scales the release point by the current value.
     * For example, mPositionY 300 at value 0.5 gives 150, a ratio of 0.5 in onDraw.
     */
    public static void applyAnimatedOffset(RulerView rulerView, ValueAnimator animation) {
        float prgPosition = (Float) animation.getAnimatedValue();
        rulerView.mLastPositionY = rulerView.mPositionY * prgPosition;
        rulerView.invalidate();
    }

    /**
     * Setting this to 0 ends the drag-driven offset branch in onDraw.
     */
    public static void resetEndY(RulerView rulerView) {
        rulerView.mEndY = 0;
    }

    /**
     * With the index at -1, onDraw stops drawing the focus circle and the focused-letter colours.
     */
    public static void resetFocusIndex(RulerView rulerView) {
        rulerView.mFocusLetterIndex = -1;
    }

    private int getRuleLength() {
        return mValues.length();
    }

    /**
     * Replaces the characters and clears the highlight. It recomputes spacing from the current
     * view height, so if it is called before layout, the usable height is not positive and the gap
     * stays 0.
     */
    public final void changeValue(String values) {
        mValues = values;
        mTextPaint.setAlpha(88);
        mLightStart = -1;
        mLightEnd = -1;

        StringBuilder sb = new StringBuilder();
        sb.append(mValues);
        mValues = new String(sb);
        mUsableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        mValuesHeight = mValues.length() * mFontSize;
        // Example: a usable height of 560 with 28 characters at a 16 px font gives 448 px of text,
        // so the gap is (560 - 448) / 28 = 4 and mValuesHeight becomes 560, which leaves no room
        // to scroll.
        if (mValuesHeight < mUsableHeight && mValues.length() > 0) {
            mGap = (mUsableHeight - mValuesHeight) / mValues.length();
            mValuesHeight = mUsableHeight;
        } else {
            mGap = 0;
        }
        // With a 16 px font and a gap of 4 this is 80 + 16 = 96 px.
        mScaleRange = mFontSize * 5 + mGap * 4;
        invalidate();
    }

    /**
     * mLocationOnScreen is only filled in onSizeChanged, so it reflects the view's position at its
     * last size change.
     */
    public int getLocationXOnScreen() {
        return mLocationOnScreen[0] - getPaddingRight();
    }

    /**
     * Screen Y of the current touch point.
     */
    public int getLocationYOnScreen() {
        return (int) mPositionY + mLocationOnScreen[1];
    }

    public int[] getPosition() {
        return new int[]{getWidth() + getPaddingRight()};
    }

    public void setOnRulerChangeListener(OnRulerChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
    }

    /**
     * Letters are upper-cased before lookup. A letter that is not found maps to index 0, and a
     * start after the end is pulled back to 0, so the range then runs from the top. The early
     * return compares the raw lookups with the stored range, so a lookup that found nothing still
     * redraws.
     */
    public final void lightRuler(String startLetter, String endLetter) {
        int start = mValues.indexOf(startLetter.toUpperCase());
        int end = mValues.indexOf(endLetter.toUpperCase());
        if (start == mLightStart && end == mLightEnd) {
            return;
        }
        mLightStart = start == -1 ? 0 : start;
        mLightEnd = end == -1 ? 0 : end;
        if (mLightStart > mLightEnd) {
            mLightStart = 0;
        }
        invalidate();
    }

    @Override
    public final void onDraw(Canvas c) {
        // This holds the top padding, not a left edge; subtracting the negative ascent gives the
        // first row's baseline.
        int left = getPaddingTop();
        int width = getWidth();
        int height = getHeight();
        c.save();
        c.clipRect(0, 0, width, height);
        // After this translation, x = 0 is the column centre, which matches the CENTER text
        // alignment, and rows are shifted by the scroll.
        c.translate(mTranslateX, mTranslateY);

        if (showRulerViewBg) {
            // draw ruler view background
            int color = mTextPaint.getColor();
            mTextPaint.setColor(0x12000000);
            mTextPaint.setTextSize(mFontSize);
            int textWidth = (int) mTextPaint.measureText("A");
            // The pill is the character width plus 30 px wide, and the corner radius is half that
            // width, so its ends are fully round. Its top sits an icon height plus 10 px above the
            // first baseline.
            float rectRadius = (textWidth + 30) / 2.0f;
            float top = left - mTextPaint.ascent() - mSuggestHistroyBitmap.getHeight() - 10;
            c.drawRoundRect(-textWidth / 2.0f - 15, top, textWidth / 2.0f + 15, height - 10, rectRadius, rectRadius, mTextPaint);
            mTextPaint.setColor(color);
        }

        // draw touching deep color
        if (mFocusLetterIndex >= 0 && (mLastPositionY != 0 || mEndY > 0)) {
            float focusY = left - mTextPaint.ascent();
            if (mFocusLetterIndex >= 0) {
                // Baseline of the focused row: the first row is taken as icon-height tall and the
                // rest as font-size tall. With index 3, an icon of 40, a font of 16 and a gap of
                // 4, this adds 40 + 4 + 20 * 2 = 84.
                focusY += mSuggestHistroyBitmap.getHeight() + mGap + (mFontSize + mGap) * (mFocusLetterIndex - 1);
            }
            float offset = 0;//delta compute offset
            if (mLastPositionY != 0) {
                // revert the animation from my touch position changed to the origin position
                if (Math.abs(mPositionY - focusY) <= mScaleRange) {
                    float scale = Math.min(mScaleRange, Math.abs(mPositionY - focusY)) / mScaleRange;
                    // With s the relative distance and d = mTranslateX - font / 2, the offset is
                    // (2/3)((2/3)s*d - d) times the animation ratio. For s = 0 and d = 30 this
                    // gives -20 at a ratio of 1, which moves the circle left.
                    offset = scale * (mTranslateX - mFontSize / 2) / 3 * 2 - (mTranslateX - mFontSize / 2);
                    offset /= 3;
                    offset *= 2;
                    offset = offset * (mLastPositionY / mPositionY);
                }
            } else if (mEndY > 0) {
                // change dynamicly my touch position
                final float mSubR = mScaleRange;
                float scale = Math.min(mSubR, Math.abs(mPositionY - focusY)) / mSubR;
                // During a drag the offset is (2/3)d(s - 1): -20 directly at the finger when d =
                // 30, and 0 at mScaleRange or farther away.
                offset = scale * (mTranslateX - mFontSize / 2) / 3 * 2 - (mTranslateX - mFontSize / 2) / 3 * 2;
            }

            int color = mTextPaint.getColor();
            float textSize = mTextPaint.getTextSize();
            mTextPaint.setTextSize(1.2f * mFontSize);
            mTextPaint.setColor(BubbleTextView.dimmedColor);
            float deep = mTextPaint.measureText("A");
            mTextPaint.setTextSize(textSize);

            // The radius is twice the width of "A" at 1.2 times the font size, with a floor of 50
            // px; the centre sits 1.55 font sizes above the row baseline.
            int radius = Math.max((int) (deep * 2), 50);
            c.drawCircle(offset, focusY - mFontSize * 1.55f, radius, mTextPaint);
            mTextPaint.setColor(color);
        }

        // The rows are laid out from top to bottom, and focusY carries each row's baseline to the
        // next.
        float focusY = left - mTextPaint.ascent();
        float offset = 0;
        for (int i = 0; i < mValues.length(); i++) {
            mTextPaint.setTextSize(mFontSize);
            float mSubR;
            float fontScale = 1;
            //delta compute offset
            if (mLastPositionY != 0) {
                // revert the animation from my touch position changed to the origin position
                if (Math.abs(mPositionY - focusY) <= mScaleRange) {
                    mSubR = Math.min(mScaleRange, Math.abs(mPositionY - focusY));
                    float scale = mSubR / mScaleRange;
                    offset = scale * (mTranslateX - mFontSize / 2) / 3 * 2 - (mTranslateX - mFontSize / 2);
                    offset /= 3;
                    offset *= 2;
                    offset = offset * (mLastPositionY / mPositionY);
                    mSubR = mScaleRange - Math.abs(Math.min(mScaleRange, Math.abs(mPositionY - focusY)));
                    scale = mSubR / mScaleRange;
                    // While releasing, the growth is (1 - s) / 2 scaled by the animation ratio, so
                    // the touched row shrinks back from 1.5 times toward normal size.
                    fontScale = 1 + Math.abs(mLastPositionY / mPositionY * scale) / 2;
                }
            } else if (mEndY > 0) {
                //change dynamicly my touch position
                mSubR = Math.min(mScaleRange, Math.abs(mPositionY - focusY));
                float scale = mSubR / mScaleRange;
                offset = scale * (mTranslateX - mFontSize / 2) / 3 * 2 - (mTranslateX - mFontSize / 2) / 3 * 2;
                mSubR = mScaleRange - Math.abs(Math.min(mScaleRange, Math.abs(mPositionY - focusY)));
                scale = mSubR / mScaleRange;
                // The touched row is drawn at 1.5 times the font size, and a row half of
                // mScaleRange away at 1.25 times.
                fontScale = 1 + scale / 2;
            }

            // compute the offset when the font scale.
            mTextPaint.setTextSize(fontScale * mFontSize);
            
            String letter = mValues.substring(i, i + 1);
            // The characters "2" and "1" are drawn as the tinted icon, scaled 0.8 about
            // (mAvailableWidth / 2, 0), instead of as text, and the next row starts an icon height
            // plus a gap lower.
            if ("2".equals(letter)) {
                final int count = c.save();
                c.scale(0.8f, 0.8f, mAvailableWidth / 2, 0);
                DrawFilter filter = c.getDrawFilter();
                c.setDrawFilter(mDrawFilter);
                if (i < mLightStart || i > mLightEnd) {
                    mTextPaint.setColorFilter(mDefalutBitmapFilter);
                    c.drawBitmap(mSuggestHistroyBitmap, offset - mSuggestHistroyBitmap.getWidth() / 2 - 5, focusY - mSuggestHistroyBitmap.getHeight() / 2, mTextPaint);
                    mTextPaint.setColorFilter(null);
                } else {
                    mTextPaint.setColorFilter(mBitmapFilter);
                    // Alpha is raised only for this draw and put back to 88, the value the text
                    // paint holds between rows.
                    mTextPaint.setAlpha(255);
                    c.drawBitmap(mSuggestHistroyBitmap, offset - mSuggestHistroyBitmap.getWidth() / 2 - 5, focusY - mSuggestHistroyBitmap.getHeight() / 2, mTextPaint);
                    mTextPaint.setAlpha(88);
                    mTextPaint.setColorFilter(null);
                }
                c.setDrawFilter(filter);
                c.restoreToCount(count);
                focusY = focusY + mSuggestHistroyBitmap.getHeight() + mGap;

            } else if ("1".equals(letter)) {
                final int count = c.save();
                c.scale(0.8f, 0.8f, mAvailableWidth / 2, 0);
                DrawFilter filter = c.getDrawFilter();
                c.setDrawFilter(mDrawFilter);
                if (i < mLightStart || i > mLightEnd) {
                    mTextPaint.setColorFilter(mDefalutBitmapFilter);
                    c.drawBitmap(mSuggestHistroyBitmap, offset - mSuggestHistroyBitmap.getWidth() / 2 - 5, focusY - mSuggestHistroyBitmap.getHeight() / 2, mTextPaint);
                    mTextPaint.setColorFilter(null);
                } else {
                    mTextPaint.setColorFilter(mBitmapFilter);
                    mTextPaint.setAlpha(255);
                    c.drawBitmap(mSuggestHistroyBitmap, offset - mSuggestHistroyBitmap.getWidth() / 2 - 5, focusY - mSuggestHistroyBitmap.getHeight() / 2, mTextPaint);
                    mTextPaint.setAlpha(88);
                    mTextPaint.setColorFilter(null);
                }
                c.setDrawFilter(filter);
                c.restoreToCount(count);
                focusY = focusY + mSuggestHistroyBitmap.getHeight() + mGap;
            } else {
                // Rows inside the highlighted range are drawn opaque. The focused row is also 5 px
                // larger, bold and in rulerViewHighColor, and its size, typeface and colour are
                // restored before the next row.
                if (i >= mLightStart && i <= mLightEnd) {
                    mTextPaint.setAlpha(255);
                    int color = mTextPaint.getColor();
                    if (mFocusLetterIndex >= 0) {
                        mTextPaint.setColor(mLightColor);
                    }

                    float fontSurface = mTextPaint.getTextSize();
                    if (i == mFocusLetterIndex) {
                        mTextPaint.setTextSize(fontSurface + 5);
                        mTextPaint.setColor(BubbleTextView.rulerViewHighColor);
                        mTextPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                    c.drawText(letter, offset, focusY, mTextPaint);

                    mTextPaint.setTextSize(fontSurface);
                    if (i == mFocusLetterIndex) {
                        mTextPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                    mTextPaint.setColor(color);
                    mTextPaint.setAlpha(88);
                } else {
                    int color = mTextPaint.getColor();
                    if (mFocusLetterIndex >= 0) {
                        mTextPaint.setColor(mLightColor);
                    }
                    c.drawText(letter, offset, focusY, mTextPaint);
                    mTextPaint.setColor(color);
                }
                focusY = focusY + mFontSize + mGap;
                // The offset is reset after each text row, so a row outside mScaleRange is drawn
                // unshifted.
                offset = 0;
            }

        }
        try {
            // This matches the save() at the start of onDraw.
            c.restore();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mUsableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        mValuesHeight = mValues.length() * mFontSize;
        if (mValuesHeight < mUsableHeight && mValues.length() > 0) {
            mGap = (mUsableHeight - mValuesHeight) / mValues.length();
            mValuesHeight = mUsableHeight;
        } else {
            mGap = 0;
        }
        // The touch area spans three character widths left of the right padding, up to the right
        // edge, and from the top down to the end of the usable height.
        int right = (int) (getWidth() - 3 * mAvailableWidth) - getPaddingRight();
        int bottom = (int) mUsableHeight + getPaddingTop();
        mTouchRect.set(right, 0, getWidth(), bottom);
        mTranslateX = getWidth() - mAvailableWidth - getPaddingRight();
        mScaleRange = mFontSize * 5 + mGap * 4;
        invalidate();
        // The screen location is captured here for the two getLocation*OnScreen methods.
        getLocationOnScreen(mLocationOnScreen);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // A disabled view still consumes the event without reacting.
        if (!isEnabled()) return true;
        this.invalidate();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartY = event.getY();
                mEndY = event.getY();
                boolean insideRuler = mTouchRect.contains((int) event.getX(), (int) mEndY);
                if (insideRuler) {
                    mLastPositionY = 0f;
                } else {
                    mStartY = 0;
                    mEndY = 0;
                    // Returning false for a down outside the touch area leaves the gesture
                    // unclaimed, so later events of that gesture do not reach this view.
                    return false;
                }
                this.setPressed(true);
                break;
            case MotionEvent.ACTION_MOVE:
                mEndY = event.getY();
                this.setPressed(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The listener is treated as an AllAppsContainerView, and "cancel_ruler" tells it
                // the drag ended.
                if (mListener != null) {
                    ((AllAppsContainerView) mListener).onRulerChange("cancel_ruler");
                }
                final ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 0.0F);
                // Starting from mPositionY makes the ratio used in onDraw begin at 1; the end
                // listener then clears mEndY and the focus index.
                mLastPositionY = mPositionY;
                animator.setDuration(400).addListener(new AnimatorListenerAdapter() {
                    @Override
                    public final void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        resetEndY(RulerView.this);
                        resetFocusIndex(RulerView.this);
                        RulerView.this.invalidate();
                    }
                });
                animator.addUpdateListener(new RulerAnimationListener(2, this));
                animator.start();
                mTouchLetter = "";
                return true;
            default:
                // Any other action clears the drag and the pressed state.
                mStartY = 0;
                mEndY = 0;
                this.setPressed(false);
                return true;
        }
        // The scroll moves opposite to the finger's movement and is clamped. On a down the delta
        // is 0, and when all the rows fit, both bounds are 0 so no scrolling happens.
        float dVelocityY = mEndY - mStartY;
        mStartY = mEndY;
        mTranslateY = mTranslateY - dVelocityY;
        if (mTranslateY > 0) {
            mTranslateY = 0;
        } else if (mTranslateY < mUsableHeight - mValuesHeight) {
            mTranslateY = mUsableHeight - mValuesHeight;
        }

        // Example: with a top padding of 60, a touch at Y 150, no scroll and rows 20 px tall, the
        // offset is 90 and the index is 4; the index is then clamped to the valid range.
        float yOffset = event.getY() - getPaddingTop();
        yOffset = yOffset <= 0 ? 0 : (yOffset >= mUsableHeight ? mUsableHeight : yOffset);
        float positionY = yOffset - mTranslateY;
        mPositionY = getPaddingTop() + positionY;
        float eachHeight = mFontSize + mGap;
        int focusIndex = (int) (positionY / eachHeight);
        focusIndex = focusIndex < 0 ? 0 : (focusIndex >= getRuleLength() ? getRuleLength() - 1 : focusIndex);
        mFocusLetterIndex = focusIndex;
        //focusIndex=0,1,...,mValues.length()-1
        int nextIndex = focusIndex + 1;
        if (mListener != null) {
            String bigLetter = "";
            if (focusIndex >= 0 && nextIndex <= mValues.length()) {
                bigLetter = mValues.substring(focusIndex, nextIndex);
            }
            mTouchLetter = bigLetter;

            ((AllAppsContainerView) mListener).onRulerChange(bigLetter);
            // The highlight collapses to the first occurrence of the touched character. This
            // happens only when a listener is set.
            mLightStart = mValues.indexOf(mTouchLetter);
            mLightEnd = mLightStart;
        }

        return true;
    }

}
