/*
 * Forwards map commands to the delegate held in zza. Each method takes a fresh Parcel from
 * delegate.zza(), writes its arguments, and passes the Parcel to zzc, or to zzJ when a reply is
 * read, with an integer code. A RemoteException from any call is rethrown inside an unchecked
 * HttpException, so callers need no try block.
 */
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.room.RxRoom$4;

import com.google.android.gms.common.internal.zzah;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.internal.zzg;
import com.google.android.gms.maps.model.CameraPosition;

import java.util.HashMap;

import retrofit2.HttpException;

public final class GoogleMap {
    public RxRoom$4 zze;
    public final zzg zza;

    public GoogleMap(zzg delegate) {
        new HashMap();
        new HashMap();
        // The null check happens before assignment, so zza is never null once the constructor
        // returns.
        zzah.checkNotNull(delegate);
        this.zza = delegate;
    }

    public final void animateCamera( RxRoom$4 cameraUpdate) {
        try {
            zaa delegate = this.zza;
            // The camera update's val$maybe must hold an IObjectWrapper, or this cast throws
            // ClassCastException.
            IObjectWrapper iObjectWrapper = (IObjectWrapper) cameraUpdate.val$maybe;
            Parcel parcel = delegate.zza();
            zzc.zzg(parcel, iObjectWrapper);
            delegate.zzc(5, parcel);
        } catch (RemoteException e) {
            throw new HttpException(9, e);
        }
    }

    public final CameraPosition getCameraPosition() {
        try {
            zaa delegate = this.zza;
            Parcel parcel = delegate.zza();
            // zzJ returns a reply Parcel, unlike zzc, and the CameraPosition is read from that
            // reply.
            Parcel reply = delegate.zzJ(1, parcel);
            CameraPosition cameraPosition = (CameraPosition) zzc.zza(reply, CameraPosition.CREATOR);
            // The reply is recycled only after the CameraPosition has been read from it.
            reply.recycle();
            return cameraPosition;
        } catch (RemoteException e) {
            throw new HttpException(9, e);
        }
    }

    public final void setOnInfoWindowClickListener( GoogleMap$OnInfoWindowClickListener listener) {
        zaa delegate = this.zza;
        try {
            // A null listener is still sent under code 32, with null written in place of a
            // wrapper.
            if (listener == null) {
                Parcel parcel = delegate.zza();
                zzc.zzg(parcel, null);
                delegate.zzc(32, parcel);
                return;
            }
             // The listener is wrapped in zza before being written to the Parcel.
             zza listenerWrapper = new zza(listener);
            Parcel parcel2 = delegate.zza();
            zzc.zzg(parcel2, listenerWrapper);
            delegate.zzc(32, parcel2);
        } catch (RemoteException e) {
            throw new HttpException(9, e);
        }
    }

    public final void setOnMarkerClickListener( GoogleMap$OnMarkerClickListener listener) {
        zaa delegate = this.zza;
        try {
            // This is the same null path as the info-window listener, but under code 30.
            if (listener == null) {
                Parcel parcel = delegate.zza();
                zzc.zzg(parcel, null);
                delegate.zzc(30, parcel);
                return;
            }
             zza listenerWrapper = new zza(listener);
            Parcel parcel2 = delegate.zza();
            zzc.zzg(parcel2, listenerWrapper);
            delegate.zzc(30, parcel2);
        } catch (RemoteException e) {
            throw new HttpException(9, e);
        }
    }

    public final void setPadding(int left, int top, int right, int bottom) {
        try {
            zaa delegate = this.zza;
            Parcel parcel = delegate.zza();
            // The four ints are written in left, top, right, bottom order, so the reader must take
            // them in that order.
            parcel.writeInt(left);
            parcel.writeInt(top);
            parcel.writeInt(right);
            parcel.writeInt(bottom);
            delegate.zzc(39, parcel);
        } catch (RemoteException e) {
            throw new HttpException(9, e);
        }
    }
}
