/*
 * showPrizeDialog builds a titleless Dialog on the activity from the MineDialogPrizeBinding
 * layout, loads the image with GlideUtils and sets the three texts. The main button does not close
 * the dialog itself; it hands the dialog to the listener. The cancel button only dismisses.
 */
package com.pelrolio.minecomponent.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.pelrolio.library.utils.GlideUtils;
import com.pelrolio.minecomponent.databinding.MineDialogPrizeBinding;

/**
 * The "you won" dialog of the lottery: prize image, a line of text, the prize name and one button.
 */
public class PrizeDialogUtils {

    public static void showPrizeDialog(Activity activity, String imageUrl, String type, String name, String btnText, final OnPrizeClickListener listener) {
        final Dialog dialog = new Dialog(activity);
        // Must come before setContentView; Android rejects window features requested after the
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        MineDialogPrizeBinding binding = MineDialogPrizeBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        GlideUtils.imageLoader(activity, imageUrl, binding.ivImg);
        binding.tvType.setText(type);
        binding.tvName.setText(name);
        binding.btn.setText(btnText);
        binding.btn.setOnClickListener(v -> listener.onPrizeEnd(dialog));
        binding.ibCancle.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    public interface OnPrizeClickListener {
        void onPrizeEnd(Dialog dialog);
    }
}
