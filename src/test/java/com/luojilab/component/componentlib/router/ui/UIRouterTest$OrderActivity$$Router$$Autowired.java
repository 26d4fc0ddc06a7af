package com.luojilab.component.componentlib.router.ui;

import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

/**
 * Test fixture: an injector in the form of the checked-in X$$Router$$Autowired classes.
 */
public class UIRouterTest$OrderActivity$$Router$$Autowired implements ISyringe {
    private JsonService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = JsonService.Factory.getInstance().create();
        UIRouterTest.OrderActivity substitute = (UIRouterTest.OrderActivity) target;
        substitute.type = substitute.getIntent().getStringExtra("type");
    }
}
