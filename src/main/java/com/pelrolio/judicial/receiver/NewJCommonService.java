/*
 * Subclasses JPush's JCommonService unchanged, inheriting all of its behavior.
 */
package com.pelrolio.judicial.receiver;

import cn.jpush.android.service.JCommonService;

public class NewJCommonService extends JCommonService {
}
