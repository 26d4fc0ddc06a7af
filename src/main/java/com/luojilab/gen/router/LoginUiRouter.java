/*
 * Registers three login-component paths under the host login, with a parameter table for the
 * /loginHome screen only.
 */
package com.luojilab.gen.router;

import com.pelrolio.logincomponent.BindCodeActivity;
import com.pelrolio.logincomponent.ForgetActivity;
import com.pelrolio.logincomponent.NewLoginActivity;
import com.luojilab.component.componentlib.router.ui.BaseCompRouter;

import java.util.HashMap;

public class LoginUiRouter extends BaseCompRouter {

    @Override
    public void initMap() {
        super.initMap();
        routeMapper.put("/BindCode",BindCodeActivity.class);
        routeMapper.put("/forgetPassword",ForgetActivity.class);
        routeMapper.put("/loginHome",NewLoginActivity.class);
        // The double-brace form builds an anonymous HashMap subclass whose initializer adds
        // phoneNum with code 8 before the table is stored.
        paramsMapper.put(NewLoginActivity.class, new HashMap<String,Integer>(){{put("phoneNum",8);}});
    }

    @Override
    public String getHost() {
        return "login";
    }
}
