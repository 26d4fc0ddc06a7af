/*
 * Exposes the views of the mine_fragment_package_download layout as typed final fields, with a
 * LinearLayout root that also fills the linearLayout field. inflate builds the tree and hands it
 * to bind, which resolves eleven child IDs one at a time. bind constructs the binding only when
 * all of them are present; the first absent one aborts with a NullPointerException carrying its
 * resource name. The fields mix platform widgets with SlidingTabLayout, XViewPager and
 * FontTextView, so the view behind each ID must be that class or a subclass of it.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.library.widgets.XViewPager;
import com.pelrolio.minecomponent.R;

public final class MineFragmentPackageDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivRightArrow;

  /**
   * Typed as plain View, so the layout may use any view class for left_line without the lookup
   * failing.
   */
  @NonNull
  public final View leftLine;

  /**
   * Holds the root itself, not a child; it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llStage;

  @NonNull
  public final XViewPager mineContainer;

  @NonNull
  public final SlidingTabLayout mineTlTop;

  /**
   * As with leftLine, any view class is accepted for right_line.
   */
  @NonNull
  public final View rightLine;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final Button titleAllBt;

  @NonNull
  public final Button titleSomeBt;

  @NonNull
  public final FontTextView tvClass;

  private MineFragmentPackageDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibBack, @NonNull ImageView ivRightArrow, @NonNull View leftLine,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llStage,
      @NonNull XViewPager mineContainer, @NonNull SlidingTabLayout mineTlTop,
      @NonNull View rightLine, @NonNull RelativeLayout rlToolbar, @NonNull Button titleAllBt,
      @NonNull Button titleSomeBt, @NonNull FontTextView tvClass) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ivRightArrow = ivRightArrow;
    this.leftLine = leftLine;
    this.linearLayout = linearLayout;
    this.llStage = llStage;
    this.mineContainer = mineContainer;
    this.mineTlTop = mineTlTop;
    this.rightLine = rightLine;
    this.rlToolbar = rlToolbar;
    this.titleAllBt = titleAllBt;
    this.titleSomeBt = titleSomeBt;
    this.tvClass = tvClass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentPackageDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentPackageDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.mine_fragment_package_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentPackageDownloadBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.ib_back;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.left_line;
      View leftLine = rootView.findViewById(id);
      if (leftLine == null) {
        break missingId;
      }

      // Because the root is cast here, after the left_line lookup, a wrong root type throws
      // ClassCastException only once ib_back, iv_right_arrow and left_line have been found.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.ll_stage;
      LinearLayout llStage = rootView.findViewById(id);
      if (llStage == null) {
        break missingId;
      }

      id = R.id.mine_container;
      XViewPager mineContainer = rootView.findViewById(id);
      if (mineContainer == null) {
        break missingId;
      }

      id = R.id.mine_tl_top;
      SlidingTabLayout mineTlTop = rootView.findViewById(id);
      if (mineTlTop == null) {
        break missingId;
      }

      id = R.id.right_line;
      View rightLine = rootView.findViewById(id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = rootView.findViewById(id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.title_all_bt;
      Button titleAllBt = rootView.findViewById(id);
      if (titleAllBt == null) {
        break missingId;
      }

      id = R.id.title_some_bt;
      Button titleSomeBt = rootView.findViewById(id);
      if (titleSomeBt == null) {
        break missingId;
      }

      id = R.id.tv_class;
      FontTextView tvClass = rootView.findViewById(id);
      if (tvClass == null) {
        break missingId;
      }

      // Runs only when none of the eleven lookups broke out of the block.
      return new MineFragmentPackageDownloadBinding((LinearLayout) rootView, ibBack, ivRightArrow,
          leftLine, linearLayout, llStage, mineContainer, mineTlTop, rightLine, rlToolbar,
          titleAllBt, titleSomeBt, tvClass);
    }
    // Example: with every view up to mine_tl_top present but right_line absent, id equals
    // R.id.right_line and the message ends in id/right_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
