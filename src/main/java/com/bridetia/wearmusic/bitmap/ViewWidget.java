/*
 * Wraps one Android View and offers setters for size, margins, padding, gravity, background shape,
 * visibility and input. The constructor gets the view from the overridable createView, tags it
 * with this widget and builds a GestureDetector. Button views get click, long-click and touch
 * dispatchers at once; other views get them only through enableClick, setLongClickable or
 * enableGestures. The dispatchers read the public callback fields when an event occurs, so
 * callbacks may be assigned at any point, and all background shape setters share one
 * GradientDrawable, so their effects combine.
 */
package com.bridetia.wearmusic.bitmap;

import android.app.ActionBar;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.lang.reflect.Field;

public class ViewWidget extends Component {
    /**
     * Read by ClickDispatcher and ButtonClickDispatcher on every click; while null, clicks do
     * nothing.
     */
    public ClickCallback clickCallback;
    public LongClickCallback longClickCallback;
    public GestureCallback gestureCallback;
    /**
     * TouchDispatcher returns the negation of this flag. When it is true, events also reach the
     * view's own handling, so clicks still fire; when it is false, the dispatcher consumes events
     * and only the gesture detector sees them.
     */
    boolean consumeTouch;
    /**
     * One drawable shared by setFillColor, setRounded, setCornerRadius, the stroke setters and
     * useShapeBackground. Each of them sets it again as the background, so earlier fill, corner
     * and stroke settings remain.
     */
    private GradientDrawable backgroundDrawable;
    /**
     * Receives events only from ButtonTouchDispatcher or TouchDispatcher; with neither attached,
     * GestureListener is never called.
     */
    GestureDetector gestureDetector;
    /**
     * Null until captureLayoutParams, setWidth or setHeight runs. While null or of another type,
     * the margin and weight setters do nothing; while null, setLayoutGravity does nothing too.
     */
    private ViewGroup.LayoutParams layoutParams;
    /**
     * The stroke width and color are stored so that each stroke setter can reapply the stroke
     * together with the other value; they start at 1 px and black.
     */
    private int strokeWidth;
    private int strokeColor;
    /**
     * The wrapped view, assigned only from createView during construction.
     */
    View view;

    public ViewWidget(Context context) {
        super(context);
        this.backgroundDrawable = new GradientDrawable();
        this.strokeWidth = 1;
        this.strokeColor = Color.BLACK;
        this.consumeTouch = false;
        // createView is overridden by subclasses and runs here, inside the superclass constructor,
        // before subclass field initializers and constructor bodies, so overrides must not rely on
        // fields declared in their own class.
        final View view = this.createView();
        if (view != null) {
            this.view = view;
        }
        // The tag lets code that holds only the View get back to its ViewWidget through getTag.
        this.view.setTag(this);
        this.gestureDetector = new GestureDetector(new GestureListener(this));
        // Setting consumeTouch here means that a TouchDispatcher installed later by enableGestures
        // still returns false, so the button keeps its press and click behavior.
        if (this.view instanceof Button) {
            this.view.setOnClickListener(new ButtonClickDispatcher(this));
            this.view.setOnLongClickListener(new ButtonLongClickDispatcher(this));
            this.view.setOnTouchListener(new ButtonTouchDispatcher(this));
            this.view.setOnFocusChangeListener(new NoOpFocusListener());
            this.consumeTouch = true;
        }
    }

    /**
     * The base class returns null; subclasses return the view to wrap. The constructor calls this
     * exactly once.
     */
    public View createView() {
        return null;
    }

    /**
     * Call this after the view is attached to its parent, as ContainerWidget.addChild does, so the
     * cached params are of the parent's type and the margin, weight and gravity setters take
     * effect.
     */
    public final void captureLayoutParams() {
        this.layoutParams = this.view.getLayoutParams();
    }

    @Override
    public View getRootView() {
        return this.view;
    }

    /**
     * Takes dp converted by dpToPx. setMargins writes all four edges, so any margins set earlier
     * edge by edge are overwritten; setting the params again requests a new layout.
     */
    public final void setMarginAll(final int a) {
        if (this.layoutParams instanceof ViewGroup.MarginLayoutParams) {
            final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)this.layoutParams;
            layoutParams.setMargins(this.dpToPx(a), this.dpToPx(a), this.dpToPx(a), this.dpToPx(a));
            this.view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Only the left margin changes; top, right and bottom are read back from the params and kept.
     */
    @Override
    public final void setMarginLeft(final int n) {
        if (this.layoutParams instanceof ViewGroup.MarginLayoutParams) {
            final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)this.layoutParams;
            final int dpToPx = this.dpToPx(n);
            layoutParams.setMargins(dpToPx, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
            this.view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Only the top margin changes; the other three are read back from the params and kept.
     */
    @Override
    public final void setMarginTop(final int n) {
        if (this.layoutParams instanceof ViewGroup.MarginLayoutParams) {
            final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)this.layoutParams;
            final int leftMargin = layoutParams.leftMargin;
            final int dpToPx = this.dpToPx(n);
            layoutParams.setMargins(leftMargin, dpToPx, layoutParams.rightMargin, layoutParams.bottomMargin);
            this.view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Only the right margin changes; left, top and bottom are read back from the params and kept.
     */
    @Override
    public final void setMarginRight(final int n) {
        if (this.layoutParams instanceof ViewGroup.MarginLayoutParams) {
            final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)this.layoutParams;
            final int leftMargin = layoutParams.leftMargin;
            final int topMargin = layoutParams.topMargin;
            final int dpToPx = this.dpToPx(n);
            layoutParams.setMargins(leftMargin, topMargin, dpToPx, layoutParams.bottomMargin);
            this.view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Only the bottom margin changes; left, top and right are read back from the params and kept.
     */
    @Override
    public final void setMarginBottom(final int n) {
        if (this.layoutParams instanceof ViewGroup.MarginLayoutParams) {
            final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)this.layoutParams;
            final int leftMargin = layoutParams.leftMargin;
            final int topMargin = layoutParams.topMargin;
            final int rightMargin = layoutParams.rightMargin;
            final int dpToPx = this.dpToPx(n);
            layoutParams.setMargins(leftMargin, topMargin, rightMargin, dpToPx);
            this.view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Same as setPaddingAll.
     */
    public final void setPadding(final int n) {
        this.setPaddingAll(n);
    }

    /**
     * Sets the gravity of the view's own content through setViewGravity, not its position in the
     * parent; setLayoutGravity handles that.
     */
    public final void setGravity(final int n) {
        this.setViewGravity(n);
    }

    /**
     * Takes dp and replaces all four paddings. The per-edge setters below change one edge and read
     * the other three back from the view.
     */
    public final void setPaddingAll(final int n) {
        this.view.setPadding(this.dpToPx(n), this.dpToPx(n), this.dpToPx(n), this.dpToPx(n));
    }

    /**
     * Each per-edge padding setter converts its value from dp and keeps the view's current padding
     * on the other three edges.
     */
    public final void setPaddingLeft(final int n) {
        this.view.setPadding(this.dpToPx(n), this.view.getPaddingTop(), this.view.getPaddingRight(), this.view.getPaddingBottom());
    }

    public final void setPaddingTop(final int n) {
        this.view.setPadding(this.view.getPaddingLeft(), this.dpToPx(n), this.view.getPaddingRight(), this.view.getPaddingBottom());
    }

    public final void setPaddingRight(final int n) {
        this.view.setPadding(this.view.getPaddingLeft(), this.view.getPaddingTop(), this.dpToPx(n), this.view.getPaddingBottom());
    }

    public final void setPaddingBottom(final int n) {
        this.view.setPadding(this.view.getPaddingLeft(), this.view.getPaddingTop(), this.view.getPaddingRight(), this.dpToPx(n));
    }

    /**
     * -1 and -2 are the platform values MATCH_PARENT and WRAP_CONTENT and are stored unchanged.
     * Any other value is taken as dp and converted, except under AbsoluteLayout params, where it
     * is stored as pixels. With no params yet, plain ViewGroup.LayoutParams are created with
     * height -2. For example, setWidth(100) gives width dpToPx(100). Those plain params have no
     * margins, so the margin setters do nothing until captureLayoutParams replaces them.
     */
    @Override
    public final void setWidth(final int n) {
        if (n == -1) {
            if (this.layoutParams == null) {
                this.layoutParams = new ViewGroup.LayoutParams(-1, -2);
            }
            else {
                this.layoutParams.width = -1;
            }
        }
        else if (n == -2) {
            if (this.layoutParams == null) {
                this.layoutParams = new ViewGroup.LayoutParams(-2, -2);
            }
            else {
                this.layoutParams.width = -2;
            }
        }
        else if (this.layoutParams == null) {
            this.layoutParams = new ViewGroup.LayoutParams(this.dpToPx(n), -2);
        }
        else if (this.layoutParams instanceof AbsoluteLayout.LayoutParams) {
            this.layoutParams.width = n;
        }
        else {
            this.layoutParams.width = this.dpToPx(n);
        }
        // Setting the same object again is what makes the parent measure and lay the view out once
        // more.
        this.view.setLayoutParams(this.layoutParams);
    }

    /**
     * Mirrors setWidth for the height. When params are first created here, the width defaults to
     * WRAP_CONTENT (-2).
     */
    @Override
    public final void setHeight(final int n) {
        if (n == -1) {
            if (this.layoutParams == null) {
                this.layoutParams = new ViewGroup.LayoutParams(-2, -1);
            }
            else {
                this.layoutParams.height = -1;
            }
        }
        else if (n == -2) {
            if (this.layoutParams == null) {
                this.layoutParams = new ViewGroup.LayoutParams(-2, -2);
            }
            else {
                this.layoutParams.height = -2;
            }
        }
        else if (this.layoutParams == null) {
            this.layoutParams = new ViewGroup.LayoutParams(-2, this.dpToPx(n));
        }
        else if (this.layoutParams instanceof AbsoluteLayout.LayoutParams) {
            this.layoutParams.height = n;
        }
        else {
            this.layoutParams.height = this.dpToPx(n);
        }
        this.view.setLayoutParams(this.layoutParams);
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
     * IllegalArgumentException for a string it cannot parse. Any plain color set by
     * setBackgroundColor is replaced by the shared drawable.
     */
    public final void setFillColor(final String backgroundColor) {
        this.backgroundDrawable.setColor(Color.parseColor(backgroundColor));
        this.view.setBackgroundDrawable(this.backgroundDrawable);
    }

    // Uses the theme's selectableItemBackground as touch feedback in the foreground
    public final void setSelectableForeground(final boolean selectable) {
        if (selectable) {
            final Resources.Theme theme = this.context.getTheme();
            final TypedValue typedValue = new TypedValue();
            // The resource id resolved into typedValue is passed to obtainStyledAttributes, and
            // getDrawable(0) reads the entry for the single attribute in attrs.
            theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
            final int[] attrs = {android.R.attr.selectableItemBackground};
            final TypedArray typedArray = theme.obtainStyledAttributes(typedValue.resourceId, attrs);
            this.view.setForeground(typedArray.getDrawable(0));
            // recycle returns the TypedArray to the framework's pool, so it must not be used after
            // this line.
            typedArray.recycle();
        }
        else {
            this.view.setForeground(null);
        }
    }

    /**
     * The value 15 goes straight to setCornerRadius, which takes pixels, so unlike
     * setCornerRadius(dp) the radius does not scale with screen density.
     */
    public final void setRounded() {
        this.backgroundDrawable.setCornerRadius(15.0f);
        this.view.setBackgroundDrawable(this.backgroundDrawable);
    }

    /**
     * Takes dp; shares the GradientDrawable with the fill and stroke.
     */
    public final void setCornerRadius(final int dp) {
        this.backgroundDrawable.setCornerRadius(this.dpToPx(dp));
        this.view.setBackgroundDrawable(this.backgroundDrawable);
    }

    /**
     * Puts the shared GradientDrawable back as the background.
     */
    public final void useShapeBackground() {
        // This is useful after setBackgroundColor, which replaces the drawable with a plain color.
        this.view.setBackgroundDrawable(this.backgroundDrawable);
    }

    /**
     * A dark raised card on the shared GradientDrawable.
     */
    public final void applyCardStyle() {
        // Goes through setFillColor, so a corner radius or stroke already set on the shared
        // drawable remains.
        this.setFillColor("#222222");
        // Elevation is given in pixels, which is why dpToPx(2) is used.
        this.view.setElevation(this.dpToPx(2));
    }

    public final void setStrokeWidth(final int strokeWidth) {
        this.strokeWidth = strokeWidth;
        // The width is in pixels, not dp.
        this.backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
        // setStroke always takes both values, so the stored color is passed along with the new
        // width.
        this.backgroundDrawable.setStroke(this.strokeWidth, this.strokeColor);
        this.view.setBackgroundDrawable(this.backgroundDrawable);
    }

    /**
     * Only the color changes; the stored width, 1 px if never set, is applied again with it. A
     * string that cannot be parsed throws before anything is stored.
     */
    public final void setStrokeColor(final String s) {
        this.strokeColor = Color.parseColor(s);
        this.backgroundDrawable.setStroke(this.strokeWidth, this.strokeColor);
        this.view.setBackgroundDrawable(this.backgroundDrawable);
    }

    /**
     * false uses GONE rather than INVISIBLE, so the hidden view also takes no space in the layout.
     */
    public final void setVisible(final boolean b) {
        if (b) {
            this.view.setVisibility(View.VISIBLE);
            return;
        }
        this.view.setVisibility(View.GONE);
    }

    /**
     * Replaces any earlier OnClickListener, including a Button's dispatcher. Setting consumeTouch
     * makes a TouchDispatcher from enableGestures return false, so clicks still reach the view;
     * the flag is read on each event, so the order of the two calls does not matter.
     */
    public final void enableClick() {
        this.view.setClickable(true);
        this.consumeTouch = true;
        this.view.setOnClickListener(new ClickDispatcher(this));
    }

    /**
     * false also clears the listener, which removes the long-click dispatcher the constructor gave
     * a Button.
     */
    public final void setLongClickable(final boolean longClickable) {
        this.view.setLongClickable(longClickable);
        if (longClickable) {
            this.view.setOnLongClickListener(new LongClickDispatcher(this));
        }
        else {
            this.view.setOnLongClickListener(null);
        }
    }

    /**
     * Replaces any touch listener, including a Button's ButtonTouchDispatcher. From then on,
     * whether the view's own touch handling runs depends on consumeTouch.
     */
    public final void enableGestures() {
        this.view.setOnTouchListener(new TouchDispatcher(this));
    }

    /**
     * Only LinearLayout params carry a weight, so this works only after the view has been captured
     * inside a LinearLayout; the int is widened to float.
     */
    public final void setWeight(final int weight) {
        if (this.layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams)this.layoutParams).weight = weight;
            this.view.setLayoutParams(this.layoutParams);
        }
    }

    /**
     * Sets the view's alpha to 140/255, about 0.55, which also fades its background and any
     * children; ImageWidget overrides this.
     */
    public void fade() {
        // View alpha is in the range 0..1
        this.view.setAlpha(140 / 255.0f);
    }

    /**
     * requestFocus has no effect on a view that cannot take focus; setFocusable makes it able to.
     */
    public final void focus() {
        this.view.requestFocus();
    }

    public final void setFocusable() {
        this.view.setFocusable(true);
    }

    /**
     * Unlike enableClick, this attaches no listener and leaves consumeTouch unchanged.
     */
    public final void setClickable(final boolean clickable) {
        this.view.setClickable(clickable);
    }

    /**
     * Lays the view out again and redraws it.
     */
    public final void refresh() {
        this.view.requestLayout();
        this.view.invalidate();
    }

    /**
     * Gravity within the parent is stored on the parent's type of layout params. Known types are
     * set through their own field or setter; any other type goes through reflection on a field
     * named gravity.
     */
    public final void setLayoutGravity(final int gravity) {
        if (this.layoutParams == null) {
            return;
        }
        if (this.layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams)this.layoutParams).gravity = gravity;
        }
        else if (this.layoutParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams)this.layoutParams).gravity = gravity;
        }
        else if (this.layoutParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams)this.layoutParams).gravity = gravity;
        }
        else if (this.layoutParams instanceof GridLayout.LayoutParams) {
            ((GridLayout.LayoutParams)this.layoutParams).setGravity(gravity);
        }
        else if (this.layoutParams instanceof ActionBar.LayoutParams) {
            ((ActionBar.LayoutParams)this.layoutParams).gravity = gravity;
        }
        else {
            // getDeclaredField searches only the exact class of the params, not its superclasses.
            // If no field is found, the exception is printed and the params are set again
            // unchanged.
            try {
                final Field declaredField = Class.forName(this.layoutParams.getClass().getName()).getDeclaredField("gravity");
                declaredField.setAccessible(true);
                declaredField.set(this.layoutParams, gravity);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // This runs after every branch, including a failed reflection, so a new layout is always
        // requested.
        this.view.setLayoutParams(this.layoutParams);
    }

    /**
     * Content gravity applies only to the view types listed, which have setGravity; any other view
     * is left unchanged without an error.
     */
    public final void setViewGravity(final int n) {
        if (this.view instanceof TextView) {
            ((TextView)this.view).setGravity(n);
        }
        else if (this.view instanceof LinearLayout) {
            ((LinearLayout)this.view).setGravity(n);
        }
        else if (this.view instanceof RelativeLayout) {
            ((RelativeLayout)this.view).setGravity(n);
        }
        else if (this.view instanceof Spinner) {
            ((Spinner)this.view).setGravity(n);
        }
    }

    /**
     * Replaces the shared GradientDrawable with a plain color, dropping corners and stroke until a
     * shape setter runs again. An unparseable string throws IllegalArgumentException. The method
     * is not final, so subclasses may override it.
     */
    public void setBackgroundColor(final String s) {
        this.view.setBackgroundColor(Color.parseColor(s));
    }
}
