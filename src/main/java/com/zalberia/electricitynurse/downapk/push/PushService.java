/*
 * Empty subclass of JPush's JCommonService, so all behavior comes from the library.
 */
package com.zalberia.electricitynurse.downapk.push;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

}
