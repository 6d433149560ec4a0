/*
 * Draws the LrcEntry list as wrapped lines whose vertical placement comes from one value, offset,
 * kept between the last line's offset and 0. Lines arrive from LrcLoadTask through onLrcLoaded,
 * and initEntries computes wrapping and per-line offsets once a width is known. Dragging goes
 * through the GestureDetector, flings through the Scroller polled in computeScroll, and snaps
 * through a ValueAnimator. pendingRunnable returns to currentLine 4 seconds after the user lets
 * go. Everything runs on the UI thread and shares offset, userScrolling, touching and flinging.
 */
package com.bridetia.wearmusic.bitmap;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 滚动歌词视图。offset 为 0 时第一行居中，往下滚动 offset 变为负值；每行居中所需的 offset 存在 LrcEntry.offset。
 * 用户拖动时在中间显示时间线、中间行的时间和播放按钮，点击播放按钮跳转到该行。
 */
public class LyricView extends View {

    //松手后时间线保留的时间
    private static final long TIMELINE_KEEP_TIME = 4000L;

    //歌词行，按时间排序
    final List<LrcEntry> lrcEntryList = new ArrayList<LrcEntry>();
    LineSelectListener lrcInterface;
    /**
     * Drawn in currentTextColor, and the line pendingRunnable returns to. onLrcLoaded resets it to
     * 0, and an accepted play-button tap sets it.
     */
    int currentLine;
    //用户拖动过歌词，时间线正在显示
    boolean userScrolling;
    /**
     * True from onDown until the finger lifts, so computeScroll does not snap while the view is
     * still held.
     */
    boolean touching;
    /**
     * True while the Scroller runs a fling. While it is set, onTouchEvent leaves the snap to
     * computeScroll, which snaps once the fling ends.
     */
    boolean flinging;
    /**
     * Scrolling and flinging keep it between the last line's offset and 0.
     */
    float offset;
    Scroller scroller;
    //松手一段时间后隐藏时间线并滚回当前行
    final Runnable pendingRunnable = new Runnable() {
        @Override
        public void run() {
            // If a play tap or a new load has already cleared userScrolling, the runnable does
            // nothing.
            if (hasLrc() && userScrolling) {
                userScrolling = false;
                scrollToLine(currentLine);
            }
        }
    };

    private final TextPaint lrcPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint timePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private float dividerHeight;
    private long animationDuration;
    private int normalTextColor;
    private int currentTextColor;
    private int timelineTextColor;
    private int timelineColor;
    private int timeTextColor;
    private float timelineHeight;
    private int drawableWidth;
    private int timeWidth;
    private float padding;
    private int textGravity;
    private Drawable playDrawable;
    private String label;
    private StaticLayout labelLayout;
    private String flag;
    private SeekRequestListener playClickListener;
    private ValueAnimator animator;
    private GestureDetector gestureDetector;

    public LyricView(Context context) {
        this(context, null);
    }

    public LyricView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources res = getResources();
        // Each attribute falls back to a resource default when the layout does not set it. The
        // array is recycled once everything is read.
        TypedArray a = context.obtainStyledAttributes(attrs, R$styleable.LrcView);
        lrcPaint.setTextSize(a.getDimension(R$styleable.LrcView_lrcTextSize, res.getDimension(R$dimen.lrc_text_size)));
        dividerHeight = a.getDimension(R$styleable.LrcView_lrcDividerHeight, res.getDimension(R$dimen.lrc_divider_height));
        animationDuration = a.getInt(R$styleable.LrcView_lrcAnimationDuration, res.getInteger(R$integer.lrc_animation_duration));
        normalTextColor = a.getColor(R$styleable.LrcView_lrcNormalTextColor, res.getColor(R$color.lrc_normal_text_color));
        currentTextColor = a.getColor(R$styleable.LrcView_lrcCurrentTextColor, res.getColor(R$color.lrc_current_text_color));
        timelineTextColor = a.getColor(R$styleable.LrcView_lrcTimelineTextColor, res.getColor(R$color.lrc_timeline_text_color));
        timelineColor = a.getColor(R$styleable.LrcView_lrcTimelineColor, res.getColor(R$color.lrc_timeline_color));
        timeTextColor = a.getColor(R$styleable.LrcView_lrcTimeTextColor, res.getColor(R$color.lrc_time_text_color));
        timelineHeight = a.getDimension(R$styleable.LrcView_lrcTimelineHeight, res.getDimension(R$dimen.lrc_timeline_height));
        timePaint.setTextSize(a.getDimension(R$styleable.LrcView_lrcTimeTextSize, res.getDimension(R$dimen.lrc_time_text_size)));
        padding = a.getDimension(R$styleable.LrcView_lrcPadding, 0.0F);
        // 0, the default, and any value other than 1 or 2 mean centred text; see getAlignment.
        textGravity = a.getInt(R$styleable.LrcView_lrcTextGravity, 0);
        playDrawable = a.getDrawable(R$styleable.LrcView_lrcPlayDrawable);
        if (playDrawable == null) {
            playDrawable = res.getDrawable(R$drawable.lrc_play);
        }
        label = a.getString(R$styleable.LrcView_lrcLabel);
        a.recycle();
        if (label == null) {
            label = "";
        }
        drawableWidth = (int) res.getDimension(R$dimen.lrc_drawable_width);
        timeWidth = (int) res.getDimension(R$dimen.lrc_time_width);
        timePaint.setTextAlign(Paint.Align.CENTER);
        // The stroke width is the timeline's thickness, used by drawLine in onDraw.
        timePaint.setStrokeWidth(timelineHeight);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                if (!hasLrc()) {
                    // Returning false for the down event leaves handled false, so onTouchEvent
                    // passes the event to View's own handling.
                    return false;
                }
                touching = true;
                // A new touch cancels the pending return, any snap animation and any fling, so the
                // finger takes over from the current offset.
                removeCallbacks(pendingRunnable);
                stopAnimation();
                scroller.forceFinished(true);
                flinging = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!hasLrc()) {
                    return false;
                }
                userScrolling = true;
                // distanceY is the previous position minus the current one, so a finger moving up
                // 10 pixels lowers offset by 10 and the lines move up with it.
                offset = clampOffset(offset - distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (!hasLrc()) {
                    return false;
                }
                // The fling is bounded by the last line's offset and 0, the same range clampOffset
                // uses. For example, line offsets 0, -70 and -150 limit it to -150..0.
                scroller.fling(0, (int) offset, 0, (int) velocityY, 0, 0,
                        (int) getOffset(lrcEntryList.size() - 1), (int) getOffset(0));
                flinging = true;
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // 只有时间线显示时，点击左侧播放按钮才跳转
                if (hasLrc() && userScrolling && e.getX() <= timeWidth
                        && Math.abs(e.getY() - getHeight() / 2.0F) <= drawableWidth) {
                    // The hit area is the left column up to timeWidth, within drawableWidth of the
                    // vertical centre, where onSizeChanged placed the play drawable.
                    int line = getCenterLine();
                    // The view jumps only when the listener accepts the seek. A tap inside the
                    // area is consumed either way.
                    if (playClickListener != null && playClickListener.onSeekRequested(lrcEntryList.get(line).time)) {
                        userScrolling = false;
                        removeCallbacks(pendingRunnable);
                        currentLine = line;
                        invalidate();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    public boolean hasLrc() {
        return !lrcEntryList.isEmpty();
    }

    /**
     * 设置没有歌词时显示的文字
     */
    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        labelLayout = null;
        invalidate();
    }

    public void setLrcInterface(LineSelectListener listener) {
        lrcInterface = listener;
    }

    public void setOnPlayClickListener(SeekRequestListener listener) {
        playClickListener = listener;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getFlag() {
        return flag;
    }

    /**
     * 第 line 行的文本，越界时返回空串
     */
    public String getLrcText(int line) {
        return line >= 0 && line < lrcEntryList.size() ? lrcEntryList.get(line).text : "";
    }

    /**
     * LrcLoadTask 解析完成后调用：替换歌词并回到第一行
     */
    void onLrcLoaded(List<LrcEntry> list) {
        // Motion on the old lines is cancelled first, so no animation or runnable keeps working
        // with indices of the replaced list.
        stopAnimation();
        scroller.forceFinished(true);
        removeCallbacks(pendingRunnable);
        userScrolling = false;
        flinging = false;
        lrcEntryList.clear();
        if (list != null) {
            lrcEntryList.addAll(list);
        }
        currentLine = 0;
        offset = 0.0F;
        // If the view has no width yet, initEntries does nothing, and onSizeChanged or onDraw
        // computes the layouts later.
        initEntries();
        requestLayout();
        invalidate();
    }

    /**
     * 在动画时长内把 offset 平滑移动到让 line 居中的位置
     */
    public void scrollToLine(int line) {
        smoothScrollTo(line, animationDuration);
    }

    public void stopAnimation() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    private void smoothScrollTo(int line, long duration) {
        stopAnimation();
        // The animation starts from the current offset, so a snap begun mid-drag or after a fling
        // continues smoothly.
        animator = ValueAnimator.ofFloat(offset, getOffset(line));
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        labelLayout = null;
        // A new width changes the wrapping and so every line's offset, which is why offset is
        // re-centred on currentLine.
        initEntries();
        offset = getOffset(currentLine);
        // Example: height 400, drawableWidth 40 and timeWidth 60 place the play drawable at left
        // 10, top 180, as a 40-pixel square.
        int top = h / 2 - drawableWidth / 2;
        int left = (timeWidth - drawableWidth) / 2;
        playDrawable.setBounds(left, top, left + drawableWidth, top + drawableWidth);
    }

    /**
     * 按当前宽度为每行折行，并算出每行居中所需的 offset
     */
    private void initEntries() {
        int width = getLrcWidth();
        if (width <= 0) {
            return;
        }
        float y = 0.0F;
        for (int i = 0; i < lrcEntryList.size(); i++) {
            LrcEntry entry = lrcEntryList.get(i);
            entry.init(lrcPaint, width, getAlignment());
            if (i > 0) {
                // Line centres are half of each neighbour's height plus the divider apart. Heights
                // 40 and 60 with divider 20 put the second line at offset -70.
                y += (lrcEntryList.get(i - 1).getHeight() + entry.getHeight()) / 2.0F + dividerHeight;
            }
            entry.offset = -y;
        }
    }

    private int getLrcWidth() {
        return (int) (getWidth() - padding * 2);
    }

    private Layout.Alignment getAlignment() {
        if (textGravity == 1) {
            return Layout.Alignment.ALIGN_NORMAL;
        }
        return textGravity == 2 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER;
    }

    private float getOffset(int line) {
        if (line < 0 || line >= lrcEntryList.size()) {
            // Out-of-range lines give 0, so with no lines both clampOffset and the fling range
            // collapse to 0.
            return 0.0F;
        }
        return lrcEntryList.get(line).offset;
    }

    private float clampOffset(float value) {
        // Example: with a last offset of -150, -200 becomes -150 and 30 becomes 0.
        return Math.max(getOffset(lrcEntryList.size() - 1), Math.min(0.0F, value));
    }

    /**
     * 离屏幕中线最近的一行
     */
    private int getCenterLine() {
        int center = 0;
        float min = Float.MAX_VALUE;
        for (int i = 0; i < lrcEntryList.size(); i++) {
            float d = Math.abs(offset - lrcEntryList.get(i).offset);
            // Strict less-than gives ties to the earlier line. With no lines the result is 0.
            if (d < min) {
                min = d;
                center = i;
            }
        }
        return center;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2.0F;
        int width = getLrcWidth();
        if (width <= 0) {
            return;
        }
        if (!hasLrc()) {
            if (labelLayout == null) {
                // Built once per label and size, since setLabel and onSizeChanged clear it.
                labelLayout = new StaticLayout(label, lrcPaint, width, Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
            }
            lrcPaint.setColor(normalTextColor);
            drawLayout(canvas, labelLayout, cy);
            return;
        }
        // Covers lines that were loaded while the width was still 0.
        if (lrcEntryList.get(0).layout == null) {
            initEntries();
        }
        int centerLine = getCenterLine();
        for (int i = 0; i < lrcEntryList.size(); i++) {
            LrcEntry entry = lrcEntryList.get(i);
            float y = cy + offset - entry.offset;
            float half = entry.getHeight() / 2.0F;
            // Offsets fall as i grows, so y grows with i: lines above the view are skipped, and
            // the first line below it ends the loop.
            if (y + half < 0) {
                continue;
            }
            if (y - half > getHeight()) {
                break;
            }
            // The playing line's colour wins over the timeline highlight when both fall on the
            // same line.
            if (i == currentLine) {
                lrcPaint.setColor(currentTextColor);
            } else if (userScrolling && i == centerLine) {
                lrcPaint.setColor(timelineTextColor);
            } else {
                lrcPaint.setColor(normalTextColor);
            }
            drawLayout(canvas, entry.layout, y);
        }
        if (userScrolling) {
            // 时间线：左侧播放按钮，中间横线，右侧为中间行的时间
            playDrawable.draw(canvas);
            timePaint.setColor(timelineColor);
            canvas.drawLine(timeWidth, cy, getWidth() - timeWidth, cy, timePaint);
            timePaint.setColor(timeTextColor);
            long time = lrcEntryList.get(centerLine).time;
            // Example: 125000 ms prints "02:05". Minutes are not wrapped, so 3725000 prints
            // "62:05".
            String text = String.format(Locale.US, "%02d:%02d", time / 60000, time / 1000 % 60);
            // ascent is negative and descent positive, so this baseline puts the text's vertical
            // middle on cy.
            float baseline = cy - (timePaint.descent() + timePaint.ascent()) / 2;
            // With centre alignment, this x is the middle of the right column, which is timeWidth
            // wide.
            canvas.drawText(text, getWidth() - timeWidth / 2.0F, baseline, timePaint);
        }
    }

    //以 centerY 为垂直中心绘制一段折行文字
    private void drawLayout(Canvas canvas, StaticLayout layout, float centerY) {
        canvas.save();
        // Shifts by the side padding and by half the layout height, so centerY lands on the middle
        // of the text block.
        canvas.translate(padding, centerY - layout.getHeight() / 2.0F);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 先交给手势识别，抬起时若触发了 onFling，flinging 已为 true
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            // 松手后对齐到中间行，过一会儿再回到当前播放行
            if (hasLrc() && userScrolling && !flinging) {
                // If a fling started during gestureDetector.onTouchEvent above, it keeps its
                // motion. Otherwise the view snaps to the centre line in 100 ms and schedules the
                // return to currentLine.
                smoothScrollTo(getCenterLine(), 100);
                postDelayed(pendingRunnable, TIMELINE_KEEP_TIME);
            }
        }
        // 没有歌词时不拦截，点击仍交给 View 自身处理
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            invalidate();
        }
        if (flinging && scroller.isFinished()) {
            flinging = false;
            // No snap while a finger is down; the release path in onTouchEvent handles that case.
            if (hasLrc() && !touching) {
                smoothScrollTo(getCenterLine(), 100);
                postDelayed(pendingRunnable, TIMELINE_KEEP_TIME);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending return and stops the animator, so neither acts on the view after it
        // leaves the window.
        removeCallbacks(pendingRunnable);
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
