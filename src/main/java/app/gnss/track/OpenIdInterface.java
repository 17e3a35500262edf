/*
 * Client side of a Binder interface that asks a service for an identifier string. asInterface
 * returns an implementation living in this process when the binder has one registered under the
 * descriptor, and otherwise wraps the binder in a Proxy that marshals calls to another process.
 * The Proxy writes the descriptor token and three strings, sends transaction code 1, and reads
 * back one string.
 */
package app.gnss.track;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.util.Log;

public interface OpenIdInterface extends IInterface{

    abstract class Stub extends Binder implements OpenIdInterface {

        public static OpenIdInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }

            IInterface iface = obj.queryLocalInterface("com.heytap.openid.IOpenID");
            // queryLocalInterface is non-null only for a binder in this process, and the
            // instanceof check keeps a local object of another type from being cast.
            return iface != null && iface instanceof OpenIdInterface ? (OpenIdInterface) iface : new Proxy(obj);
        }

        public static class Proxy implements OpenIdInterface {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            public String getId(String company, String guid, String key) {
                String id = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    _data.writeString(company);
                    _data.writeString(guid);
                    _data.writeString(key);
                    // Flag 0 makes a blocking two-way call, so the reply parcel is filled before
                    // it is read.
                    remote.transact(1, _data, _reply, 0);
                    // This must precede readString: it rethrows any exception the remote side
                    // wrote into the reply.
                    _reply.readException();
                    id = _reply.readString();
                } catch (Exception e) {
                    // Any failure, remote or local, is logged and leaves id null, so callers get
                    // null instead of an exception.
                    Log.e("OppoIDInterface", "getID", e);
                } finally {
                    _data.recycle();
                    _reply.recycle();
                }
                return id;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }

}
