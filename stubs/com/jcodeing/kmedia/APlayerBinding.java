// Stand-in for KMedia (com.jcodeing.kmedia), written from this project's callers.
package com.jcodeing.kmedia;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.jcodeing.kmedia.service.PlayerService;

/**
 * Starts and binds a PlayerService. On connection, a service without a player gets the one
 * BindPlayer makes (onFirstBinding follows); then onBindingFinish.
 */
public abstract class APlayerBinding {

    public interface BindPlayer {
        IPlayer onBindPlayer();
    }

    public interface BindingListener {
        /** The service got its player from this binding (it had none). */
        void onFirstBinding(PlayerService service);

        void onBindingFinish();
    }

    private final Context context;
    private final BindPlayer bindPlayer;
    private final BindingListener bindingListener;
    private PlayerService service;
    private boolean bound;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = ((PlayerService.LocalBinder) binder).getService();
            boolean first = service.getPlayer() == null;
            if (first) {
                service.setPlayer(bindPlayer.onBindPlayer());
            }
            onPlayerBound(service.getPlayer());
            if (bindingListener != null) {
                if (first) {
                    bindingListener.onFirstBinding(service);
                }
                bindingListener.onBindingFinish();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    protected APlayerBinding(Context context, Class<? extends PlayerService> serviceClass,
            BindPlayer bindPlayer, BindingListener bindingListener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.bindPlayer = bindPlayer;
        this.bindingListener = bindingListener;
        Intent intent = new Intent(this.context, serviceClass);
        this.context.startService(intent);
        bound = this.context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /** The service's player once bound, else null. */
    public IPlayer getPlayer() {
        return service != null ? service.getPlayer() : null;
    }

    protected void onPlayerBound(IPlayer player) {
    }

    public void unbind() {
        if (bound) {
            bound = false;
            context.unbindService(connection);
        }
    }
}
