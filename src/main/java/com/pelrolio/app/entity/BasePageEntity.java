package com.pelrolio.app.entity;

import java.util.List;

/**
 * One page of a paged list (PageListPlugin): its rows.
 */
public abstract class BasePageEntity<T> {

    public abstract List<T> getData();
}
