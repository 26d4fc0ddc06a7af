package com.pelrolio.library.loading;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Puts a state layout where the target view sits in its parent, with the target's layout
 * parameters and id, and puts the target back on restore.
 */
public class VaryViewHelper implements IVaryViewHelper {

    private final View target;
    private ViewGroup parent;
    private ViewGroup.LayoutParams params;
    private int index;
    /** What stands in the target's place now: the target itself, a layout, or an overlay holder. */
    private View current;

    public VaryViewHelper(View target) {
        this.target = target;
        this.current = target;
    }

    private boolean findParent() {
        if (parent != null) {
            return true;
        }
        params = target.getLayoutParams();
        if (!(target.getParent() instanceof ViewGroup)) {
            return false;
        }
        parent = (ViewGroup) target.getParent();
        index = parent.indexOfChild(target);
        return true;
    }

    @Override
    public View inflate(int layoutId) {
        return LayoutInflater.from(getContext()).inflate(layoutId, null, false);
    }

    @Override
    public Context getContext() {
        return target.getContext();
    }

    @Override
    public void showLayout(View layout, boolean cover) {
        if (!findParent()) {
            return;
        }
        restoreView();
        View shown = layout;
        if (!cover) {
            FrameLayout holder = new FrameLayout(getContext());
            parent.removeViewAt(index);
            holder.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            holder.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            shown = holder;
        } else {
            parent.removeViewAt(index);
        }
        // The stand-in takes the target's id so sibling rules that name it still hold.
        shown.setId(target.getId());
        current = shown;
        parent.addView(shown, index, params);
    }

    @Override
    public void restoreView() {
        if (current == target || parent == null) {
            return;
        }
        parent.removeViewAt(index);
        if (target.getParent() instanceof ViewGroup) {
            ((ViewGroup) target.getParent()).removeAllViews();
        }
        current.setId(View.NO_ID);
        current = target;
        parent.addView(target, index, params);
    }
}
