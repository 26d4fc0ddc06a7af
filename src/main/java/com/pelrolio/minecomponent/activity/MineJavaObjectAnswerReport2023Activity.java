/*
 * Routable entry for the objective-question report page that inherits all behaviour from
 * MineObjectAnswerReport2023Activity.
 */
package com.pelrolio.minecomponent.activity;

import com.luojilab.router.facade.annotation.RouteNode;

@RouteNode(path = "/MineJavaObjectAnswerReport2023Activity", desc = "客观题报告页")
public class MineJavaObjectAnswerReport2023Activity extends MineObjectAnswerReport2023Activity {
}
