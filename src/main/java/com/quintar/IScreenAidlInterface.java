/*
 * This file is auto-generated.  DO NOT MODIFY.
 * Original file: IScreenAidlInterface.aidl
 */
package com.quintar;
// The screen service's interface: start when a screen of the app comes to the front, pause when
// it leaves.
public interface IScreenAidlInterface extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.quintar.IScreenAidlInterface
  {
    /**
     * Both sides must use this same descriptor. enforceInterface rejects a parcel written under
     * any other token.
     */
    private static final java.lang.String DESCRIPTOR = "com.quintar.IScreenAidlInterface";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.quintar.IScreenAidlInterface interface,
     * generating a proxy if needed.
     */
    public static com.quintar.IScreenAidlInterface asInterface(android.os.IBinder obj)
    {
      // A null binder gives null. A binder in the same process hands back the stub itself;
      // otherwise calls go through a Proxy.
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.quintar.IScreenAidlInterface))) {
        return ((com.quintar.IScreenAidlInterface)iin);
      }
      return new com.quintar.IScreenAidlInterface.Stub.Proxy(obj);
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
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_start:
        {
          // start and pause carry no arguments, only the interface token that is checked here.
          data.enforceInterface(descriptor);
          this.start();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_pause:
        {
          data.enforceInterface(descriptor);
          this.pause();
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
    private static class Proxy implements com.quintar.IScreenAidlInterface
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
      @Override public void start() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Flag 0 makes the caller wait until the service has run start; readException rethrows
          // here an exception the service wrote into the reply.
          mRemote.transact(Stub.TRANSACTION_start, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void pause() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_pause, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * Codes follow method order, so start is the first call code and pause the second. Both sides
     * must agree on this.
     */
    static final int TRANSACTION_start = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_pause = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
  }
  public void start() throws android.os.RemoteException;
  public void pause() throws android.os.RemoteException;
}
