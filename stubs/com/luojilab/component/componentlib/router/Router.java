// Stand-in for DDComponent's componentlib Router (not served by any registry): a registry of
// component services, keyed by the service interface's simple name. registerComponent loads a
// component by its IApplicationLike class name, so the application names its components without
// compiling against them.
package com.luojilab.component.componentlib.router;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;

import java.util.HashMap;
import java.util.Map;

public class Router {

    private static final Router INSTANCE = new Router();

    private final Map<String, Object> services = new HashMap<>();

    public static Router getInstance() {
        return INSTANCE;
    }

    /** Creates the named IApplicationLike and runs its onCreate; false when the class is absent. */
    public static boolean registerComponent(String classname) {
        try {
            ((IApplicationLike) Class.forName(classname).newInstance()).onCreate();
            return true;
        } catch (ReflectiveOperationException | ClassCastException e) {
            return false;
        }
    }

    public synchronized void addService(String serviceName, Object serviceImpl) {
        if (serviceName != null && serviceImpl != null) {
            services.put(serviceName, serviceImpl);
        }
    }

    public synchronized Object getService(String serviceName) {
        return serviceName == null ? null : services.get(serviceName);
    }

    public synchronized void removeService(String serviceName) {
        if (serviceName != null) {
            services.remove(serviceName);
        }
    }
}
