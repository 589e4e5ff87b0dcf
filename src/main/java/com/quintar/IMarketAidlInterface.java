/*
 * This file is auto-generated.  DO NOT MODIFY.
 * Original file: IMarketAidlInterface.aidl
 */
package com.quintar;
// The order socket service's interface: bindToken (re)connects the user's order socket with the
// token (null or empty closes it), send writes a text frame on it.
public interface IMarketAidlInterface extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.quintar.IMarketAidlInterface
  {
    /**
     * Both sides must use this same descriptor. enforceInterface rejects a parcel written under
     * any other token.
     */
    private static final java.lang.String DESCRIPTOR = "com.quintar.IMarketAidlInterface";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.quintar.IMarketAidlInterface interface,
     * generating a proxy if needed.
     */
    public static com.quintar.IMarketAidlInterface asInterface(android.os.IBinder obj)
    {
      // A null binder gives null. A binder in the same process hands back the stub itself, so
      // calls skip parcels; otherwise calls go through a Proxy.
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.quintar.IMarketAidlInterface))) {
        return ((com.quintar.IMarketAidlInterface)iin);
      }
      return new com.quintar.IMarketAidlInterface.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        // This answers the system's query for which interface the binder implements.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_bindToken:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          // The reads must mirror the Proxy's writes in order. A null token written by the Proxy
          // reads back as null.
          _arg0 = data.readString();
          this.bindToken(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_send:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          int _arg1;
          // This reads the string before the int, the same order send writes them.
          _arg1 = data.readInt();
          this.send(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Codes not handled here go to Binder, which handles the system's own transactions.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.quintar.IMarketAidlInterface
    {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public void bindToken(java.lang.String token) throws android.os.RemoteException
      {
        // Both parcels come from a shared pool and are recycled in finally, even when transact
        // throws.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(token);
          // Flag 0 makes the call wait until the service has run bindToken.
          mRemote.transact(Stub.TRANSACTION_bindToken, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void send(java.lang.String json, int type) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(json);
          _data.writeInt(type);
          mRemote.transact(Stub.TRANSACTION_send, _data, _reply, 0);
          // readException rethrows here an exception that the service wrote into the reply.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * Codes follow method order. Reordering the methods shifts the codes, so both sides must be
     * built from the same interface.
     */
    static final int TRANSACTION_bindToken = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_send = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
  }
  public void bindToken(java.lang.String token) throws android.os.RemoteException;
  public void send(java.lang.String json, int type) throws android.os.RemoteException;
}
