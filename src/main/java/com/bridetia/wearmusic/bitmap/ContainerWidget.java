/*
 * A ViewWidget whose view is a ViewGroup; it adds child widgets' views to that group and keeps the
 * added widgets in children.
 */
package com.bridetia.wearmusic.bitmap;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ContainerWidget extends ViewWidget {
    List children = new ArrayList();

    public ContainerWidget(Context context) {
        super(context);
    }

    /**
     * Components that are not ViewWidgets are ignored. The child view is attached before
     * captureLayoutParams because addView gives it layout params of the parent's own kind, and the
     * child's margin, weight and gravity setters need those.
     */
    public void addChild(Component child) {
        if (child instanceof ViewWidget) {
            ViewWidget viewWidget = (ViewWidget) child;
            this.getViewGroup().addView(viewWidget.getRootView());
            viewWidget.captureLayoutParams();
            this.children.add(viewWidget);
        }
    }

    @Override
    public View getRootView() {
        return this.getViewGroup();
    }

    public ViewGroup getViewGroup() {
        return (ViewGroup) super.getRootView();
    }
}
