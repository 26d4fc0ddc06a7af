// Stand-in for DDComponent's componentlib UIRouter (not served by any registry). It opens
// "DDComp://host/path" URIs: registerUI(host) loads the checked-in route table
// com.luojilab.gen.router.<Host>UiRouter ("mine" -> MineUiRouter), and openUri starts the activity
// that table maps to the path, with the given extras. Activities reached this way get their
// @Autowired fields filled by their X$$Router$$Autowired injector when they are created.
package com.luojilab.component.componentlib.router.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.luojilab.component.componentlib.router.ISyringe;

import java.util.LinkedHashMap;
import java.util.Map;

public class UIRouter {

    private static final String SCHEME = "DDComp";
    private static final String TABLE_PACKAGE = "com.luojilab.gen.router.";

    private static final UIRouter INSTANCE = new UIRouter();

    private final Map<String, BaseCompRouter> routers = new LinkedHashMap<>();
    private Application injectingApp;

    public static UIRouter getInstance() {
        return INSTANCE;
    }

    /** Loads and registers the route table of a host; returns false when the tree has none. */
    public synchronized boolean registerUI(String host) {
        if (host == null || host.isEmpty()) {
            return false;
        }
        String name = TABLE_PACKAGE + Character.toUpperCase(host.charAt(0)) + host.substring(1) + "UiRouter";
        try {
            BaseCompRouter router = (BaseCompRouter) Class.forName(name).newInstance();
            routers.put(router.getHost(), router);
            return true;
        } catch (ReflectiveOperationException | ClassCastException e) {
            return false;
        }
    }

    public synchronized void unregisterUI(String host) {
        routers.remove(host);
    }

    /** Starts the activity mapped to the URI; false when the URI names no registered route. */
    public boolean openUri(Context context, String url, Bundle bundle) {
        if (context == null || url == null) {
            return false;
        }
        Uri uri = Uri.parse(url.trim());
        if (!SCHEME.equalsIgnoreCase(uri.getScheme()) || uri.getHost() == null) {
            return false;
        }
        BaseCompRouter router;
        synchronized (this) {
            router = routers.get(uri.getHost());
        }
        Class<?> target = router == null ? null : router.findActivity(uri.getPath());
        if (target == null) {
            return false;
        }
        Intent intent = new Intent(context, target);
        for (String key : uri.getQueryParameterNames()) {
            intent.putExtra(key, uri.getQueryParameter(key));
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        watchCreations(context);
        context.startActivity(intent);
        return true;
    }

    /** Runs each created activity's X$$Router$$Autowired injector, if the tree has one. */
    private synchronized void watchCreations(Context context) {
        Context app = context.getApplicationContext();
        if (!(app instanceof Application) || app == injectingApp) {
            return;
        }
        injectingApp = (Application) app;
        injectingApp.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                try {
                    Class<?> syringe = Class.forName(activity.getClass().getName() + "$$Router$$Autowired");
                    ((ISyringe) syringe.newInstance()).inject(activity);
                } catch (ReflectiveOperationException | ClassCastException ignored) {
                    // this activity declares no @Autowired fields
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
