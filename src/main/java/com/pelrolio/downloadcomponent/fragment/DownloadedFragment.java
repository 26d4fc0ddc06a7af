package com.pelrolio.downloadcomponent.fragment;

import com.pelrolio.downloadcomponent.downloadNew.DownloadFInshedFragment;

/**
 * The download pages' name for the finished downloads page (downloadNew's page).
 */
public class DownloadedFragment extends DownloadFInshedFragment {
}
