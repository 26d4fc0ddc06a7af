// Stand-in for DDComponent's componentlib ISyringe (not served by any registry): the interface the
// checked-in X$$Router$$Autowired injectors implement.
package com.luojilab.component.componentlib.router;

public interface ISyringe {
    void inject(Object target);
}
