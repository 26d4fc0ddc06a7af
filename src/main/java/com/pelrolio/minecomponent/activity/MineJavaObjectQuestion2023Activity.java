/*
 * Routable entry for the objective-question answering page that inherits all behaviour from
 * MineObjectQuestion2023Activity.
 */
package com.pelrolio.minecomponent.activity;

import com.luojilab.router.facade.annotation.RouteNode;

@RouteNode(path = "/MineJavaObjectQuestion2023Activity", desc = "客观题做题页")
public class MineJavaObjectQuestion2023Activity extends MineObjectQuestion2023Activity {
}
