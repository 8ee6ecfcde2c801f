/*
 * Obtains an advertising identifier and a boolean flag by binding to the Play services identifier
 * service and calling it over raw Binder transactions. It also keeps a lazily created shared
 * loader. fetchAdvertisingInfo blocks the calling thread until the service connection delivers a
 * binder, so it belongs off the main thread. The kind-0 constructor starts a background task for
 * the new instance, and the volatile info field lets other threads see whatever is stored there.
 */
package app.promo;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.footy.MusicServiceConnection;
import app.ads2.AppContext;
import app.ads2.BackgroundAsyncTask;
import app.ads2.PackageUtils;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;

final public class AdvertisingIdLoader {
    
    /**
     * The type depends on the constructor kind: a CopyOnWriteArraySet for kind 1, and a
     * CountDownLatch with count one for any other kind.
     */
    public final Object latch;
    
    public volatile Object info;
    

    public AdvertisingIdLoader(int kind) {
        switch (kind) {
            case 1:
                latch = new CopyOnWriteArraySet<>();
                return;
            default:
                latch = new CountDownLatch(1);
                // latch is assigned before the task is handed off, so the task can use it.
                BackgroundAsyncTask.execute(new androidx.fragment.app.TargetRunnable(26, this));
                return;
        }
    }
    
    
    
    
    
    

    public static AdIdInfo fetchAdvertisingInfo() throws PackageManager.NameNotFoundException, RemoteException, IOException, InterruptedException {
        Context ctx = AppContext.getContext();
        PackageManager pm = PackageUtils.getPackageManager();
        // Throws NameNotFoundException if the store package is not installed, so the method fails
        // before any binding is attempted. The returned package info is not used.
        pm.getPackageInfo("com.android.vending", 0);
        // Capacity one. The connection object is given this queue, and take below blocks until an
        // element arrives in it.
        LinkedBlockingQueue queue = new LinkedBlockingQueue(1);
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        ServiceConnection serviceConnection = new MusicServiceConnection(1, queue);
        // When bindService returns false, the method throws without calling unbindService.
        if (!ctx.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
            throw new IOException("Error connecting to Google Play Services");
        }
        try {
            // Blocks with no timeout and throws InterruptedException if the thread is interrupted.
            // The outer finally still unbinds.
            IBinder service = (IBinder) queue.take();
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            String advertisingId = null;
            try {
                _data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                service.transact(1, _data, _reply, 0);
                // readException rethrows any exception the remote side wrote, before the
                // identifier string is read.
                _reply.readException();
                advertisingId = _reply.readString();
            }
            finally {
                _reply.recycle();
                _data.recycle();
            }
            // Fresh parcels are obtained because the first pair was recycled in the finally block
            // above.
            _data = Parcel.obtain();
            _reply = Parcel.obtain();
            boolean flag = false;
            try {
                _data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                _data.writeInt(1);
                service.transact(2, _data, _reply, 0);
                _reply.readException();
                // Any non-zero int in the reply becomes true.
                flag = _reply.readInt() != 0;
            }
            finally {
                _reply.recycle();
                _data.recycle();
            }
            return new AdIdInfo(advertisingId, flag);
        }
        finally {
            ctx.unbindService(serviceConnection);
        }
    }
    
    
    
    
    
    public static AdvertisingIdLoader instance;
    /**
     * Synchronized, so concurrent first calls through this method create one kind-0 loader and
     * start its background task once.
     */
    public static synchronized AdvertisingIdLoader getInstance() {
        if (instance == null) {
            instance = new AdvertisingIdLoader(0);
        }
        return instance;
    }
}
