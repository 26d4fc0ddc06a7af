package com.pelrolio.downloadcomponent.fragment;

/**
 * The download pages' name for the paid classes' in-progress downloads (downloadNew's page).
 */
public class DownloadingFragment extends com.pelrolio.downloadcomponent.downloadNew.DownloadingFragment {
}
