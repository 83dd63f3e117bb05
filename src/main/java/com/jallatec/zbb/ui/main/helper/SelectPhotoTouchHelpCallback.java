/*
 * Limits drag-and-drop reordering in a RecyclerView to items of adapter view type 111.
 * getMovementFlags gives other items no directions. Movable items get four drag directions under a
 * GridLayoutManager and only up and down otherwise, and never a swipe direction. onMove checks
 * both the dragged and the target position before asking the adapter to move the item. A long
 * press starts the drag, which vibrates for 70 milliseconds and marks the item pressed.
 */
package com.jallatec.zbb.ui.main.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Vibrator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;

import com.jallatec.zbb.base.ZbbApplication;
import com.jallatec.zbb.ui.main.adapter.SelectPhotoAdapter;

public class SelectPhotoTouchHelpCallback extends ItemTouchHelper.Callback {

    private SelectPhotoAdapter mAdapter;

    public SelectPhotoTouchHelpCallback(SelectPhotoAdapter adapter) {

        this.mAdapter = adapter;
    }

    /**
     * 设置拖拽标志
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        //当前列表项的位置
        int viewHolderType = (int) viewHolder.getLayoutPosition();
        if (!canMoveOrDrag(mAdapter.getItemViewType(viewHolderType))) {
            // Zero flags mean no drag or swipe starts on this item, even after a long press.
            return makeMovementFlags(0, 0);
        }
        int dragFlags = 0;//支持拖拽
        int swipeFlags;//支持滑动
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags = //上下左右,此处只解决GridLayoutManager拖拽效果
                    ItemTouchHelper.UP |
                            ItemTouchHelper.DOWN |
                            ItemTouchHelper.LEFT |
                            ItemTouchHelper.RIGHT;
            swipeFlags = 0;
        } else {
            swipeFlags = 0;//不支持滑动
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;//支持上下
        }
        //封装移动标志，分别相对于dragFlags和swipeFlags支持的拖拽和滑动方向
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    /**
     * 设置拖拽的控件是否可以拖拽或者滑动
     */
    public boolean canMoveOrDrag(int viewType) {
        // Only 111 counts as movable; any other view type, for example 0, returns false.
        return 111 == viewType;
    }

    /**
     * item移动回调
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int fromPosition = source.getAdapterPosition();//拖动的item
        int toPosition = target.getAdapterPosition();//目标位置
        Log.w("ItemTouchHelper", "{onMove}fromPosition=" + fromPosition + ";toPosition=" + toPosition);
        //是否支持移动或者拖动,我们使用 viewType
        if (canMoveOrDrag(mAdapter.getItemViewType(fromPosition)) && canMoveOrDrag(mAdapter.getItemViewType(toPosition))) {
            // The adapter must reorder its data before true is returned, since ItemTouchHelper
            // takes true to mean the move happened.
            mAdapter.itemMove(fromPosition, toPosition);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否是长按拖拽效果
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    /**
     * 拖拽事件用
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        Log.w("ItemTouchHelper", "{onSelectedChanged}actionState=" + actionState);
        // Only the start of a drag vibrates; the idle state reported on release skips this block.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            //获取系统震动服务
            Context context = ZbbApplication.getInstance();
            Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);//震动70毫秒
            vib.vibrate(70);
            viewHolder.itemView.setPressed(true);
        }
        // Keeps ItemTouchHelper's default selection handling after the added feedback.
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * 滑动列表项事件回调
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    /**
     * 是否是滑动列表项效果
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }
}
