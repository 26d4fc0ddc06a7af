/*
 * Shows up to three picked images or videos as thumbnails, with an add tile at the end while fewer
 * than three are picked. The add tile is a LocalMedia whose id is -1000, and getSelectImages
 * filters it out so the picker and preview see only real picks. Once both permissions pass,
 * tapping the add tile opens the gallery with the current picks preselected and this adapter as
 * the result callback, and onResult replaces the list. The delete icon removes an item in place.
 */
package com.pelrolio.minecomponent.adapter;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.Constants;
import com.pelrolio.app.utils.CustomPictureSelectorStyle;
import com.pelrolio.app.utils.GlideEngine;
import com.pelrolio.minecomponent.R;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelectionPreviewModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

public class MediaSelectAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> implements OnResultCallbackListener<LocalMedia> {
    private BaseActivity activity;
    /**
     * The same list object that goes to the superclass as data, so changes here change what the
     * adapter shows; it includes the add tile.
     */
    private ArrayList<LocalMedia> selectImages;

    public MediaSelectAdapter(@Nullable ArrayList<LocalMedia> data, BaseActivity activity) {
        super(R.layout.mine_upload_img_select, data);
        this.activity = activity;
        selectImages = data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LocalMedia item) {
        ImageView imgUrl = holder.getView(R.id.ask_question_img);
        ImageView imgDelete = holder.getView(R.id.ask_question_img_delete);
        int layoutPosition = holder.getLayoutPosition();
        // Real items show a thumbnail decoded as RGB_565 with the delete icon visible; the add
        // tile shows the add icon with the delete icon gone.
        if(item.getId()!=-1000){
            LocalMedia localMedia = selectImages.get(layoutPosition);
            Glide.with(AppApplication.mContext).load(localMedia.getPath()).format(DecodeFormat.PREFER_RGB_565).into(imgUrl);
            holder.setGone(R.id.ask_question_img_delete, true);
        }else {
            Glide.with(AppApplication.mContext).load(R.mipmap.add_image_icon).into(imgUrl);
            holder.setGone(R.id.ask_question_img_delete, false);
        }
        // Both permission requests must pass first. The add tile opens the picker, and a real item
        // opens the preview at its position, read at tap time as deletes shift it. That index only
        // matches getSelectImages() while the add tile stays last.
        imgUrl.setOnClickListener(v -> activity.requestPermission(() -> activity.requestPermission2(() -> {
                    if (item.getId()==-1000) {
                        getPictureSelector(activity).forResult(this);
                    } else {
                        getPicturePreview(activity).startActivityPreview(holder.getLayoutPosition(),false,getSelectImages());
                    }
                },
                activity.getResources().getString(R.string.mine_permission_photo_camera), Constants.PERMISSION_CAMERA),
                Constants.PERMISSION_CAMERA));
        imgDelete.setOnClickListener(view -> {
            // the bound position goes stale after earlier removals, so read it at click time
            int position = holder.getLayoutPosition();
            if (position < 0) {
                return;
            }
            // Worked case for the check below: from [a, b, c], deleting b leaves [a, c]. Both
            // counts are then 2, so a tile is appended at index 2. From [a, b, tile], deleting a
            // leaves [b, tile]; the counts are 1 and 2, so nothing is added.
            selectImages.remove(position);
            notifyItemRemoved(position);
            // With 3 picked there was no add tile; one is free again, so it comes back last.
            if (getSelectImages().size() == selectImages.size()) {
                addEmpty(selectImages);
                notifyItemInserted(selectImages.size() - 1);
            }
        });
    }

    /**
     * Appends an add tile to the given list in place and returns that same list, so callers can
     * build initial data with it.
     */
    public static ArrayList<LocalMedia> addEmpty(ArrayList<LocalMedia> resultList) {
        LocalMedia localMedia = new LocalMedia();
        localMedia.setId(-1000);
        resultList.add(localMedia);
        return resultList;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // The add tile is appended to the result list itself before the copy. Two picks become [x,
        // y, tile], while three picks stay [x, y, z] with no tile.
        selectImages.clear();
        if (result.size() < 3) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setId(-1000);
            result.add(localMedia);
        }
        selectImages.addAll(result);
        // Rebinds the whole grid, since any position may have changed.
        setNewData(selectImages);

    }

    @Override
    public void onCancel() {

    }

    /**
     * Returns a new list of the real picks in their order; it serves as both the picker's
     * preselection and the preview source.
     */
    public ArrayList<LocalMedia> getSelectImages(){
        ArrayList<LocalMedia> images = new ArrayList<>();
        for (LocalMedia selectImage : selectImages) {
            if(selectImage.getId()!=-1000){
                images.add(selectImage);
            }
        }
        return images;
    }

    /**
     * 相册
     */
    private PictureSelectionModel getPictureSelector(Context context) {
        // Caps picks at 3 in total and 3 videos, and limits video to 300 seconds for both
        // recording and choosing. It lists only mp4, jpeg and png, and masks further items once
        // the cap is reached.
        return PictureSelector.create(context)
                .openGallery(SelectMimeType.ofAll())
                .setSelectorUIStyle(new CustomPictureSelectorStyle(mContext))
                .setImageEngine(new GlideEngine())
                .isPreviewImage(true)
                .isDisplayCamera(true)
                .setMaxSelectNum(3).isCameraRotateImage(true)
                .isPreviewVideo(true)
                .isVideoPauseResumePlay(true).
                        setSelectedData(getSelectImages())
                .isMaxSelectEnabledMask(true)
                .setCameraVideoFormat("video/mp4")
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setMaxVideoSelectNum(3)
                .setRecordVideoMaxSecond(300)
                .setSelectMaxDurationSecond(300)
                .setQueryOnlyMimeType("video/mp4", "image/jpeg", "image/png")
                .isWithSelectVideoImage(true)
                ;
    }

    /**
     * 预览
     */
    private PictureSelectionPreviewModel getPicturePreview(Context context) {
        // Preview only; the start index and list are supplied at tap time.
        return PictureSelector.create(context)
                .openPreview()
                .setSelectorUIStyle(new CustomPictureSelectorStyle(mContext))
                .setImageEngine(new GlideEngine())
                .isVideoPauseResumePlay(true)
;
    }
}
