/*
 * Routable entry for the subjective-question answering page that inherits all behaviour from
 * MineSubjectiveQuestion2023Activity.
 */
package com.pelrolio.minecomponent.activity;

import com.luojilab.router.facade.annotation.RouteNode;

@RouteNode(path = "/MineJavaSubjectiveQuestion2023Activity", desc = "主观题做题页")
public class MineJavaSubjectiveQuestion2023Activity extends MineSubjectiveQuestion2023Activity {
}
