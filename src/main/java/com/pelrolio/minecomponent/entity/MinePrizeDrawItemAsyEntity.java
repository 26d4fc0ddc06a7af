/*
 * Pairs a list of bitmaps with an array of strings; the setters store the given references, and
 * nothing here checks that the two have the same length or match index for index.
 */
package com.pelrolio.minecomponent.entity;

import android.graphics.Bitmap;
import java.util.ArrayList;

public class MinePrizeDrawItemAsyEntity {
    private ArrayList<Bitmap> bitmaps;
    private String[] contents;

    public ArrayList<Bitmap> getBitmaps() {
        return bitmaps;
    }

    /**
     * Stores the list reference itself, so later changes to the caller's list show up here.
     */
    public void setBitmaps(ArrayList<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
    }

    public String[] getContents() {
        return contents;
    }

    public void setContents(String[] contents) {
        this.contents = contents;
    }
}
