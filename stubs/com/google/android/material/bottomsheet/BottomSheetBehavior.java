// Stand-in for Material's BottomSheetBehavior: the sheet state (1 dragging, 2 settling, 3 expanded,
// 4 collapsed, 5 hidden) and the drag helper that moves it.
package com.google.android.material.bottomsheet;

import android.view.View;

import drag.DragHelper;

public class BottomSheetBehavior<V extends View> {
    public int state = 4;
    public DragHelper viewDragHelper;

    public void setStateInternal(final int state) {
        this.state = state;
    }
}
