package com.pelrolio.mediacomponent.view;

import com.pelrolio.app.view.BaseView;

/**
 * Screen contract of the old free-class list.
 */
public interface MediaListView extends BaseView {
}
