// Stand-in for DDComponent's componentlib JsonService (not served by any registry). The checked-in
// X$$Router$$Autowired injectors only create it (Factory.getInstance().create()) and call none of
// its methods, so it declares none.
package com.luojilab.component.componentlib.service;

public interface JsonService {

    final class Factory {
        private static final Factory INSTANCE = new Factory();

        public static Factory getInstance() {
            return INSTANCE;
        }

        public JsonService create() {
            return new JsonService() {
            };
        }
    }
}
