/*
 * Decodes parcel bytes into objects of thirty types and writes one of those types back out. The
 * type is chosen by an integer id given at construction. Each instance acts as a
 * Parcelable.Creator for one type: createFromParcel and newArray switch on the same id, so id 5
 * yields a GetServiceRequest from the first and a GetServiceRequest array from the second. Ids 0
 * to 28 decode field-tagged objects by walking headers up to a recorded end offset, keeping known
 * field ids and skipping the rest. Any other id reads plain values in a fixed order. The static
 * zza writes a GetServiceRequest with the same field ids that branch 5 reads, so the two must
 * change together.
 */
package com.google.android.gms.maps;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;
import android.view.View;

import androidx.core.os.BundleKt;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.internal.zzk;
import com.google.android.gms.common.zzq;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.location.zze;
import com.google.android.gms.internal.location.zzee;
import com.google.android.gms.internal.location.zzeg;
import com.google.android.gms.internal.location.zzei;
import com.google.android.gms.internal.location.zzl;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.zzal;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;
import com.google.android.material.checkbox.MaterialCheckBox$SavedState;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.CalendarConstraints$DateValidator;
import com.google.android.material.datepicker.Month;

import io.ktor.util.ByteChannelsKt;
import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;

/**
 * One class stands in for many creators. The caller picks the decoded type by the id passed in,
 * and the mapping from id to type lives only in the two switch statements below.
 */
public final class zzac implements Parcelable.Creator {
    /**
     * Set once in the constructor and never changed, so an instance always decodes and allocates
     * the same type. Ids outside 0 to 28 all select the CalendarConstraints branch in both
     * switches.
     */
    public final int $r8$classId;

    /**
     * The id is not checked here. A negative or too-large value is accepted and later handled by
     * the default branch of each switch.
     */
    public zzac(int classId) {
        this.$r8$classId = classId;
    }

    /**
     * Writes obj as a field-tagged object whose ids match those read by branch 5 of
     * createFromParcel: 1 to 3 are ints, 4 a string, 5 a binder, 6 a typed array, 7 a bundle and 8
     * a parcelable. Fields 10 and 11 are typed arrays, 12 and 14 booleans, 13 an int and 15 a
     * string. Field 9 is neither written nor read. The flags argument i is passed on to every
     * nested typed-array and parcelable write.
     */
    public static void zza(GetServiceRequest obj, Parcel parcel, int i) {
        // The value returned here is handed back to ByteChannelsKt.zzb at the very end, so every
        // field write must sit between these two calls to fall inside the object.
        int start = ByteChannelsKt.zza(20293, parcel);
        // Each fixed-size int field is written as a header call naming the field id and a size,
        // followed by the raw int. The size given has to agree with the four bytes that writeInt
        // emits.
        ByteChannelsKt.zzc(parcel, 1, 4);
        parcel.writeInt(obj.zzc_2);
        ByteChannelsKt.zzc(parcel, 2, 4);
        parcel.writeInt(obj.zzd);
        ByteChannelsKt.zzc(parcel, 3, 4);
        parcel.writeInt(obj.zze);
        // Variable-size fields go through helpers that take the field id and write their own
        // header, unlike the int fields, which need a separate zzc call first.
        ByteChannelsKt.writeString(parcel, 4, obj.zzf);
        ByteChannelsKt.writeIBinder(parcel, 5, obj.zzg);
        ByteChannelsKt.writeTypedArray(parcel, 6, obj.zzh, i);
        ByteChannelsKt.writeBundle(parcel, 7, obj.zzi);
        ByteChannelsKt.writeParcelable(parcel, 8, obj.zzj, i);
        ByteChannelsKt.writeTypedArray(parcel, 10, obj.zzk, i);
        ByteChannelsKt.writeTypedArray(parcel, 11, obj.zzl, i);
        ByteChannelsKt.zzc(parcel, 12, 4);
        // Booleans are stored as the ints 1 and 0 under a four-byte header. Branch 5 of
        // createFromParcel takes fields 12 and 14 back with readBoolean.
        parcel.writeInt(obj.zzm ? 1 : 0);
        ByteChannelsKt.zzc(parcel, 13, 4);
        parcel.writeInt(obj.zzn);
        ByteChannelsKt.zzc(parcel, 14, 4);
        parcel.writeInt(obj.zzo ? 1 : 0);
        ByteChannelsKt.writeString(parcel, 15, obj.zzp);
        // Closes the object opened at start. It must stay the last write so that every field above
        // falls inside it.
        ByteChannelsKt.zzb(start, parcel);
    }

    /**
     * Builds one object of the type chosen by $r8$classId, starting at the parcel's current
     * position. Branches 0 to 27 share one pattern: validateObjectHeader gives the end offset, and
     * a loop reads one int header per field. The low 16 bits of each header pick the field, and
     * ensureAtEnd receives end once the loop stops. Locals start at per-field defaults, so a field
     * missing from the parcel keeps its default in the built object.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Each case returns directly, so exactly one branch runs per call, and the position is
        // left after the decoded object for the caller's next read.
        switch (this.$r8$classId) {
            case 0: {
                // end is the offset where this object's fields stop. The loop below runs only
                // while the position is before it, and ensureAtEnd is given it afterwards.
                int end = Completable.validateObjectHeader(parcel);
                CameraPosition cameraPosition = null;
                LatLngBounds latLngBounds = null;
                String stringField21 = null;
                Integer intField20 = null;
                Float floatField16 = null;
                Float floatField17 = null;
                int intField4 = 0;
                int intField23 = 0;
                // The byte flags start at -1 rather than 0. A field absent from the parcel
                // therefore reaches BundleKt.zzb as -1, distinct from a field sent as 0.
                byte flagField2 = -1;
                byte flagField3 = -1;
                byte flagField6 = -1;
                byte flagField7 = -1;
                byte flagField8 = -1;
                byte flagField9 = -1;
                byte flagField10 = -1;
                byte flagField11 = -1;
                byte flagField12 = -1;
                byte flagField14 = -1;
                byte flagField15 = -1;
                byte flagField19 = -1;
                // Fields may arrive in any order. A repeated id simply overwrites the earlier
                // value, because each case only assigns.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting the header to char keeps its low 16 bits as the field id; for
                    // example, a header of 0x00040002 selects case 2. The read helpers always get
                    // the whole header, not just the id.
                    switch ((char) header) {
                        case 2:
                            flagField2 = Completable.readByte(header, parcel);
                            continue;
                        case 3:
                            flagField3 = Completable.readByte(header, parcel);
                            continue;
                        case 4:
                            intField4 = Completable.readInt(header, parcel);
                            continue;
                        case 5:
                            // Nested objects are read through their own CREATOR and stay null when
                            // their field is absent.
                            cameraPosition = (CameraPosition) Completable.createParcelable(parcel, header, CameraPosition.CREATOR);
                            continue;
                        case 6:
                            flagField6 = Completable.readByte(header, parcel);
                            continue;
                        case 7:
                            flagField7 = Completable.readByte(header, parcel);
                            continue;
                        case 8:
                            flagField8 = Completable.readByte(header, parcel);
                            continue;
                        case 9:
                            flagField9 = Completable.readByte(header, parcel);
                            continue;
                        case 10:
                            flagField10 = Completable.readByte(header, parcel);
                            continue;
                        case 11:
                            flagField11 = Completable.readByte(header, parcel);
                            continue;
                        case 12:
                            flagField12 = Completable.readByte(header, parcel);
                            continue;
                        case 14:
                            flagField14 = Completable.readByte(header, parcel);
                            continue;
                        case 15:
                            flagField15 = Completable.readByte(header, parcel);
                            continue;
                        case 16:
                            // Fields 16 and 17 are boxed Floats, so when absent they stay null
                            // rather than becoming 0.
                            floatField16 = Completable.readFloatObject(header, parcel);
                            continue;
                        case 17:
                            floatField17 = Completable.readFloatObject(header, parcel);
                            continue;
                        case 18:
                            latLngBounds = (LatLngBounds) Completable.createParcelable(parcel, header, LatLngBounds.CREATOR);
                            continue;
                        case 19:
                            flagField19 = Completable.readByte(header, parcel);
                            continue;
                        case 20:
                            // Field 20 is a nullable int. A zero size means no value was sent, so
                            // intField20 stays null instead of becoming 0.
                            int size = Completable.readSize(header, parcel);
                            if (size == 0) {
                                intField20 = null;
                            } else {
                                // The following readInt takes no header of its own, so the size
                                // from readSize is passed to zza together with the four bytes an
                                // int occupies before the raw read.
                                Completable.zza(parcel, size, 4);
                                intField20 = Integer.valueOf(parcel.readInt());
                            }
                            continue;
                        case 21:
                            stringField21 = Completable.createString(header, parcel);
                            continue;
                        case 23:
                            intField23 = Completable.readInt(header, parcel);
                            continue;
                        default:
                            // Ids with no case here, such as 1, 13 and 22, go to skipUnknownField
                            // so the loop can continue with the next header.
                            Completable.skipUnknownField(header, parcel);
                            continue;
                    }
                }
                // Reached only after the loop leaves, once the position is no longer before end.
                Completable.ensureAtEnd(end, parcel);
                // Several fields are preset here and then overwritten by the decoded locals below.
                // The object therefore ends up with the local values, including their defaults for
                // absent fields.
                GoogleMapOptions googleMapOptions = new GoogleMapOptions(0);
                googleMapOptions.zzd = -1;
                googleMapOptions.zzo = null;
                googleMapOptions.zzp = null;
                googleMapOptions.zzq = null;
                googleMapOptions.zzs = null;
                googleMapOptions.zzt = null;
                // Every byte flag goes through BundleKt.zzb before being stored, including the -1
                // default of an absent field.
                googleMapOptions.zzb = BundleKt.zzb(flagField2);
                googleMapOptions.zzc = BundleKt.zzb(flagField3);
                // The int from field 4 replaces the -1 preset a few lines up, so an absent field 4
                // ends as 0, not -1.
                googleMapOptions.zzd = intField4;
                googleMapOptions.zze = cameraPosition;
                googleMapOptions.zzf = BundleKt.zzb(flagField6);
                googleMapOptions.zzg = BundleKt.zzb(flagField7);
                googleMapOptions.zzh = BundleKt.zzb(flagField8);
                googleMapOptions.zzi = BundleKt.zzb(flagField9);
                googleMapOptions.zzj = BundleKt.zzb(flagField10);
                googleMapOptions.zzk = BundleKt.zzb(flagField11);
                googleMapOptions.zzl = BundleKt.zzb(flagField12);
                googleMapOptions.zzm = BundleKt.zzb(flagField14);
                googleMapOptions.zzn = BundleKt.zzb(flagField15);
                googleMapOptions.zzo = floatField16;
                googleMapOptions.zzp = floatField17;
                googleMapOptions.zzq = latLngBounds;
                googleMapOptions.zzr = BundleKt.zzb(flagField19);
                googleMapOptions.zzs = intField20;
                googleMapOptions.zzt = stringField21;
                googleMapOptions.zzu = intField23;
                return googleMapOptions;
            }
            // Five fields, read with if/else on the id instead of a switch. An absent binder or
            // ConnectionResult leaves null in the zav, and absent ints and booleans leave 0 and
            // false.
            case 1: {
                int end = Completable.validateObjectHeader(parcel);
                ConnectionResult connectionResult = null;
                IBinder binder = null;
                int intField1 = 0;
                boolean flagField4 = false;
                boolean flagField5 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        intField1 = Completable.readInt(header, parcel);
                    } else if (fieldId == 2) {
                        binder = Completable.readIBinder(header, parcel);
                    } else if (fieldId == 3) {
                        connectionResult = (ConnectionResult) Completable.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    } else if (fieldId == 4) {
                        flagField4 = Completable.readBoolean(header, parcel);
                    } else if (fieldId != 5) {
                        Completable.skipUnknownField(header, parcel);
                    } else {
                        flagField5 = Completable.readBoolean(header, parcel);
                    }
                }
                Completable.ensureAtEnd(end, parcel);
                return new zav(intField1, binder, connectionResult, flagField4, flagField5);
            }
            case 2: {
                int end = Completable.validateObjectHeader(parcel);
                boolean flagField2 = false;
                boolean flagField3 = false;
                int intField1 = 0;
                int intField4 = 0;
                int intField5 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        intField1 = Completable.readInt(header, parcel);
                    } else if (fieldId == 2) {
                        flagField2 = Completable.readBoolean(header, parcel);
                    } else if (fieldId == 3) {
                        flagField3 = Completable.readBoolean(header, parcel);
                    } else if (fieldId == 4) {
                        intField4 = Completable.readInt(header, parcel);
                    } else if (fieldId != 5) {
                        Completable.skipUnknownField(header, parcel);
                    } else {
                        intField5 = Completable.readInt(header, parcel);
                    }
                }
                Completable.ensureAtEnd(end, parcel);
                // The constructor takes the three ints first and the two booleans after, in field
                // order 1, 4, 5, 2, 3. Reordering fields must keep this mapping.
                return new RootTelemetryConfiguration(intField1, intField4, intField5, flagField2, flagField3);
            }
            case 3: {
                int end = Completable.validateObjectHeader(parcel);
                Bundle bundle = null;
                Feature[] features = null;
                int intField3 = 0;
                ConnectionTelemetryConfiguration connectionTelemetryConfiguration = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // The bundle and feature array stay null when their fields are absent;
                        // only the int in field 3 has a non-null default of 0.
                        bundle = Completable.createBundle(header, parcel);
                    } else if (fieldId == 2) {
                        features = (Feature[]) Completable.createTypedArray(parcel, header, Feature.CREATOR);
                    } else if (fieldId == 3) {
                        intField3 = Completable.readInt(header, parcel);
                    } else if (fieldId != 4) {
                        Completable.skipUnknownField(header, parcel);
                    } else {
                        connectionTelemetryConfiguration = (ConnectionTelemetryConfiguration) Completable.createParcelable(parcel, header, ConnectionTelemetryConfiguration.CREATOR);
                    }
                }
                Completable.ensureAtEnd(end, parcel);
                // zzk is built empty and filled field by field, so any field missing from the
                // parcel stays null or 0 here.
                zzk result = new zzk();
                result.zza = bundle;
                result.zzb = features;
                result.zzc = intField3;
                result.zzd = connectionTelemetryConfiguration;
                return result;
            }
            case 4: {
                int end = Completable.validateObjectHeader(parcel);
                RootTelemetryConfiguration rootTelemetryConfiguration = null;
                int[] arrayField4 = null;
                int[] arrayField6 = null;
                boolean flagField2 = false;
                boolean flagField3 = false;
                int intField5 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // Field 1 nests a RootTelemetryConfiguration decoded through its
                            // CREATOR, which is the type produced by branch 2.
                            rootTelemetryConfiguration = (RootTelemetryConfiguration) Completable.createParcelable(parcel, header, RootTelemetryConfiguration.CREATOR);
                            break;
                        case 2:
                            flagField2 = Completable.readBoolean(header, parcel);
                            break;
                        case 3:
                            flagField3 = Completable.readBoolean(header, parcel);
                            break;
                        case 4:
                            // createIntArray reads its own length prefix, so the start is recorded
                            // first and the cursor is set to start plus size afterwards. For
                            // example, with size 12 read at position 100, reading resumes at 112
                            // whatever createIntArray consumed.
                            int firstSize = Completable.readSize(header, parcel);
                            int firstStart = parcel.dataPosition();
                            if (firstSize != 0) {
                                arrayField4 = parcel.createIntArray();
                                parcel.setDataPosition(firstStart + firstSize);
                                break;
                            } else {
                                // A zero size marks an absent array, which is left null without
                                // reading anything.
                                arrayField4 = null;
                                break;
                            }
                        case 5:
                            intField5 = Completable.readInt(header, parcel);
                            break;
                        case 6:
                            // Field 6 repeats the field 4 pattern for the second int array.
                            int secondSize = Completable.readSize(header, parcel);
                            int secondStart = parcel.dataPosition();
                            if (secondSize != 0) {
                                arrayField6 = parcel.createIntArray();
                                parcel.setDataPosition(secondStart + secondSize);
                                break;
                            } else {
                                arrayField6 = null;
                                break;
                            }
                        default:
                            Completable.skipUnknownField(header, parcel);
                            break;
                    }
                }
                Completable.ensureAtEnd(end, parcel);
                // The constructor takes the arrays from fields 4 and 6 on either side of the int
                // from field 5, matching field order 1 to 6.
                return new ConnectionTelemetryConfiguration(rootTelemetryConfiguration, flagField2, flagField3, arrayField4, intField5, arrayField6);
            }
            case 5: {
                int end = Completable.validateObjectHeader(parcel);
                int intField1 = 0;
                int intField2 = 0;
                int intField3 = 0;
                int intField13 = 0;
                // Unlike most branches, some defaults here are non-null: an empty Bundle, and the
                // static arrays GetServiceRequest.zza and zzb. An absent field 6, 7, 10 or 11
                // therefore still yields an object rather than null.
                Bundle bundle = new Bundle();
                Scope[] scopes = GetServiceRequest.zza;
                Feature[] defaultFeatures = GetServiceRequest.zzb;
                String stringField4 = null;
                IBinder binder = null;
                Feature[] featuresField10 = defaultFeatures;
                // Both feature fields start from the same static default array, so an object
                // decoded without fields 10 and 11 holds that one array in both places.
                Feature[] featuresField11 = featuresField10;
                Account account = null;
                String stringField15 = null;
                boolean flagField12 = false;
                boolean flagField14 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intField1 = Completable.readInt(header, parcel);
                            break;
                        case 2:
                            intField2 = Completable.readInt(header, parcel);
                            break;
                        case 3:
                            intField3 = Completable.readInt(header, parcel);
                            break;
                        case 4:
                            stringField4 = Completable.createString(header, parcel);
                            break;
                        case 5:
                            binder = Completable.readIBinder(header, parcel);
                            break;
                        case 6:
                            scopes = (Scope[]) Completable.createTypedArray(parcel, header, Scope.CREATOR);
                            break;
                        case 7:
                            bundle = Completable.createBundle(header, parcel);
                            break;
                        case 8:
                            account = (Account) Completable.createParcelable(parcel, header, Account.CREATOR);
                            break;
                        case 10:
                            featuresField10 = (Feature[]) Completable.createTypedArray(parcel, header, Feature.CREATOR);
                            break;
                        case 11:
                            featuresField11 = (Feature[]) Completable.createTypedArray(parcel, header, Feature.CREATOR);
                            break;
                        case 12:
                            flagField12 = Completable.readBoolean(header, parcel);
                            break;
                        case 13:
                            intField13 = Completable.readInt(header, parcel);
                            break;
                        case 14:
                            flagField14 = Completable.readBoolean(header, parcel);
                            break;
                        case 15:
                            stringField15 = Completable.createString(header, parcel);
                            break;
                        default:
                            Completable.skipUnknownField(header, parcel);
                            break;
                    }
                }
                Completable.ensureAtEnd(end, parcel);
                // Arguments follow field order from 1 to 15 with 9 omitted, mirroring the writes
                // in zza.
                return new GetServiceRequest(intField1, intField2, intField3, stringField4, binder, scopes, bundle, account, featuresField10, featuresField11, flagField12, intField13, flagField14, stringField15);
            }
            case 6: {
                int end = Completable.validateObjectHeader(parcel);
                int intField2 = 0;
                int intField1 = 0;
                PendingIntent pendingIntent = null;
                String stringField4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        intField1 = Completable.readInt(header, parcel);
                    } else if (fieldId == 2) {
                        intField2 = Completable.readInt(header, parcel);
                    } else if (fieldId == 3) {
                        // The PendingIntent in field 3 stays null when absent, as does the string
                        // in field 4.
                        pendingIntent = (PendingIntent) Completable.createParcelable(parcel, header, PendingIntent.CREATOR);
                    } else if (fieldId != 4) {
                        Completable.skipUnknownField(header, parcel);
                    } else {
                        stringField4 = Completable.createString(header, parcel);
                    }
                }
                Completable.ensureAtEnd(end, parcel);
                return new ConnectionResult(intField1, intField2, pendingIntent, stringField4);
            }
            case 7: {
                int end = Completable.validateObjectHeader(parcel);
                // Field 3 defaults to -1 when absent. The constructor takes the string, then the
                // long from field 3, then the int from field 2, so argument order differs from
                // field order.
                long longField3 = -1;
                int intField2 = 0;
                String stringField1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        stringField1 = Completable.createString(header, parcel);
                    } else if (fieldId == 2) {
                        intField2 = Completable.readInt(header, parcel);
                    } else if (fieldId != 3) {
                        Completable.skipUnknownField(header, parcel);
                    } else {
                        longField3 = Completable.readLong(header, parcel);
                    }
                }
                Completable.ensureAtEnd(end, parcel);
                return new Feature(stringField1, longField3, intField2);
            }
            case 8: {
                int end = Completable.validateObjectHeader(parcel);
                boolean flagField1 = false;
                int intField3 = 0;
                int intField4 = 0;
                String stringField2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        flagField1 = Completable.readBoolean(header, parcel);
                    } else if (fieldId == 2) {
                        stringField2 = Completable.createString(header, parcel);
                    } else if (fieldId == 3) {
                        intField3 = Completable.readInt(header, parcel);
                    } else if (fieldId != 4) {
                        Completable.skipUnknownField(header, parcel);
                    } else {
                        intField4 = Completable.readInt(header, parcel);
                    }
                }
                Completable.ensureAtEnd(end, parcel);
                // zzq receives fields 3, 4, 2, 1 in that order: two ints, the string, then the
                // boolean.
                return new zzq(intField3, intField4, stringField2, flagField1);
            }
            case 9: {
                int end = Completable.validateObjectHeader(parcel);
                int intField1 = 0;
                IBinder binderField2 = null;
                IBinder binderField3 = null;
                String stringField6 = null;
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        intField1 = Completable.readInt(header, parcel);
                    } else if (fieldId == 2) {
                        binderField2 = Completable.readIBinder(header, parcel);
                    } else if (fieldId == 3) {
                        binderField3 = Completable.readIBinder(header, parcel);
                    } else if (fieldId != 4) {
                        // Field 5 has no case and is skipped. Field 6 is the only id above 4 kept
                        // here.
                        if (fieldId != 6) {
                            Completable.skipUnknownField(header, parcel);
                        } else {
                            stringField6 = Completable.createString(header, parcel);
                        }
                    } else {
                        pendingIntent = (PendingIntent) Completable.createParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                Completable.ensureAtEnd(end, parcel);
                // The constructor takes the PendingIntent from field 4 before the string from
                // field 6, after the int and both binders.
                return new zzee(intField1, binderField2, binderField3, pendingIntent, stringField6);
            }
            case 10: {
                int end = Completable.validateObjectHeader(parcel);
                LocationRequest locationRequest = null;
                ArrayList clientIdentities = null;
                boolean flagField8 = false;
                boolean flagField9 = false;
                boolean flagField11 = false;
                boolean flagField12 = false;
                // Field 14 defaults to Long.MAX_VALUE when absent, not 0. Ids 2 to 4, 6, 7 and 10
                // reach skipUnknownField.
                long longField14 = Long.MAX_VALUE;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        locationRequest = (LocationRequest) Completable.createParcelable(parcel, header, LocationRequest.CREATOR);
                    } else if (fieldId == 5) {
                        // Field 5 is a list built with ClientIdentity.CREATOR and stays null when
                        // absent.
                        clientIdentities = Completable.createTypedList(parcel, header, ClientIdentity.CREATOR);
                    } else if (fieldId == 8) {
                        flagField8 = Completable.readBoolean(header, parcel);
                    } else if (fieldId == 9) {
                        flagField9 = Completable.readBoolean(header, parcel);
                    } else if (fieldId == 14) {
                        longField14 = Completable.readLong(header, parcel);
                    } else {
                        // Ids not matched above fall into this inner switch, so 11, 12 and 13 are
                        // still read here and every other id is skipped.
                        switch (fieldId) {
                            case 11:
                                flagField11 = Completable.readBoolean(header, parcel);
                                break;
                            case 12:
                                flagField12 = Completable.readBoolean(header, parcel);
                                break;
                            case 13:
                                // The string in field 13 is read only to move past it; its value
                                // is dropped and never reaches the zzeg.
                                Completable.createString(header, parcel);
                                break;
                            default:
                                Completable.skipUnknownField(header, parcel);
                                break;
                        }
                    }
                }
                Completable.ensureAtEnd(end, parcel);
                // Arguments follow field order: 1, 5, 8, 9, 11, 12, 14.
                return new zzeg(locationRequest, clientIdentities, flagField8, flagField9, flagField11, flagField12, longField14);
            }
            case 11: {
                int end = Completable.validateObjectHeader(parcel);
                zzeg request = null;
                IBinder binderField3 = null;
                PendingIntent pendingIntent = null;
                IBinder binderField5 = null;
                IBinder binderField6 = null;
                String stringField8 = null;
                // Field 1 defaults to 1 rather than 0 when absent. Field 7 has no case.
                int intField1 = 1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intField1 = Completable.readInt(header, parcel);
                            break;
                        case 2:
                            // Field 2 nests a zzeg read through zzeg.CREATOR, the type produced by
                            // branch 10.
                            request = (zzeg) Completable.createParcelable(parcel, header, zzeg.CREATOR);
                            break;
                        case 3:
                            binderField3 = Completable.readIBinder(header, parcel);
                            break;
                        case 4:
                            pendingIntent = (PendingIntent) Completable.createParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        case 5:
                            binderField5 = Completable.readIBinder(header, parcel);
                            break;
                        case 6:
                            binderField6 = Completable.readIBinder(header, parcel);
                            break;
                        case 8:
                            stringField8 = Completable.createString(header, parcel);
                            break;
                        default:
                            Completable.skipUnknownField(header, parcel);
                            break;
                    }
                }
                Completable.ensureAtEnd(end, parcel);
                // The constructor takes the binder from field 5 before the PendingIntent from
                // field 4, so argument order differs from field order.
                return new zzei(intField1, request, binderField3, binderField5, pendingIntent, binderField6, stringField8);
            }
            case 12: {
                int end = Completable.validateObjectHeader(parcel);
                String stringField3 = null;
                String stringField4 = null;
                String stringField6 = null;
                int intField1 = 0;
                ArrayList features = null;
                // Field 7 is another zze read through zze.CREATOR and stays null when absent.
                // Field 8 is a list built with Feature.CREATOR.
                zze nested = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        intField1 = Completable.readInt(header, parcel);
                    } else if (fieldId == 3) {
                        stringField3 = Completable.createString(header, parcel);
                    } else if (fieldId == 4) {
                        stringField4 = Completable.createString(header, parcel);
                    } else if (fieldId == 6) {
                        stringField6 = Completable.createString(header, parcel);
                    } else if (fieldId == 7) {
                        nested = (zze) Completable.createParcelable(parcel, header, zze.CREATOR);
                    } else if (fieldId != 8) {
                        Completable.skipUnknownField(header, parcel);
                    } else {
                        features = Completable.createTypedList(parcel, header, Feature.CREATOR);
                    }
                }
                Completable.ensureAtEnd(end, parcel);
                // Arguments are the int, the three strings from fields 3, 4 and 6, then the
                // feature list and the nested zze.
                return new zze(intField1, stringField3, stringField4, stringField6, features, nested);
            }
            case 13: {
                int end = Completable.validateObjectHeader(parcel);
                // Only id 1 is kept. A parcel without it gives a zzl holding null.
                Status status = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        Completable.skipUnknownField(header, parcel);
                    } else {
                        status = (Status) Completable.createParcelable(parcel, header, Status.CREATOR);
                    }
                }
                Completable.ensureAtEnd(end, parcel);
                return new zzl(status);
            }
            case 14: {
                int end = Completable.validateObjectHeader(parcel);
                zze extraData = null;
                boolean flagField3 = false;
                int intField2 = 0;
                // Field 1 defaults to Long.MAX_VALUE when absent. Field 4 has no case and is
                // skipped.
                long longField1 = Long.MAX_VALUE;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        longField1 = Completable.readLong(header, parcel);
                    } else if (fieldId == 2) {
                        intField2 = Completable.readInt(header, parcel);
                    } else if (fieldId == 3) {
                        flagField3 = Completable.readBoolean(header, parcel);
                    } else if (fieldId != 5) {
                        Completable.skipUnknownField(header, parcel);
                    } else {
                        extraData = (zze) Completable.createParcelable(parcel, header, zze.CREATOR);
                    }
                }
                Completable.ensureAtEnd(end, parcel);
                return new LastLocationRequest(longField1, intField2, flagField3, extraData);
            }
            case 15: {
                int end = Completable.validateObjectHeader(parcel);
                // Defaults for absent fields: field 4 is 1000, fields 1 and 2 are 1, and field 3
                // is 0. The constructor takes field 4 first.
                int intField4 = 1000;
                int intField1 = 1;
                int intField2 = 1;
                zzal[] entries = null;
                long longField3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        intField1 = Completable.readInt(header, parcel);
                    } else if (fieldId == 2) {
                        intField2 = Completable.readInt(header, parcel);
                    } else if (fieldId == 3) {
                        longField3 = Completable.readLong(header, parcel);
                    } else if (fieldId == 4) {
                        intField4 = Completable.readInt(header, parcel);
                    } else if (fieldId != 5) {
                        if (fieldId != 6) {
                            Completable.skipUnknownField(header, parcel);
                        } else {
                            // Field 6 is read as a boolean only to move past it; the value is
                            // dropped.
                            Completable.readBoolean(header, parcel);
                        }
                    } else {
                        // Field 5 is a typed array built with zzal.CREATOR, the type produced by
                        // branch 18, and stays null when absent.
                        entries = (zzal[]) Completable.createTypedArray(parcel, header, zzal.CREATOR);
                    }
                }
                Completable.ensureAtEnd(end, parcel);
                return new LocationAvailability(intField4, intField1, intField2, longField3, entries);
            }
            case 16: {
                int end = Completable.validateObjectHeader(parcel);
                // Each field has a default for when it is absent, including a fresh empty
                // WorkSource for field 16. Ids 4 and 14 have no case and are skipped.
                long longField2 = 3600000;
                long longField3 = 600000;
                zze extraData = null;
                WorkSource workSource = new WorkSource();
                int intField1 = 102;
                float floatField7 = 0.0f;
                long longField8 = 0;
                int intField6 = Integer.MAX_VALUE;
                long longField10 = Long.MAX_VALUE;
                long longField5 = Long.MAX_VALUE;
                long longField11 = -1;
                int intField12 = 0;
                int intField13 = 0;
                boolean flagField9 = false;
                boolean flagField15 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intField1 = Completable.readInt(header, parcel);
                            break;
                        case 2:
                            longField2 = Completable.readLong(header, parcel);
                            break;
                        case 3:
                            longField3 = Completable.readLong(header, parcel);
                            break;
                        case 5:
                            longField5 = Completable.readLong(header, parcel);
                            break;
                        case 6:
                            intField6 = Completable.readInt(header, parcel);
                            break;
                        case 7:
                            floatField7 = Completable.readFloat(header, parcel);
                            break;
                        case 8:
                            longField8 = Completable.readLong(header, parcel);
                            break;
                        case 9:
                            flagField9 = Completable.readBoolean(header, parcel);
                            break;
                        case 10:
                            longField10 = Completable.readLong(header, parcel);
                            break;
                        case 11:
                            longField11 = Completable.readLong(header, parcel);
                            break;
                        case 12:
                            intField12 = Completable.readInt(header, parcel);
                            break;
                        case 13:
                            intField13 = Completable.readInt(header, parcel);
                            break;
                        case 15:
                            flagField15 = Completable.readBoolean(header, parcel);
                            break;
                        case 16:
                            // Reading field 16 replaces the default WorkSource created above.
                            workSource = (WorkSource) Completable.createParcelable(parcel, header, WorkSource.CREATOR);
                            break;
                        case 17:
                            extraData = (zze) Completable.createParcelable(parcel, header, zze.CREATOR);
                            break;
                        default:
                            Completable.skipUnknownField(header, parcel);
                            break;
                    }
                }
                Completable.ensureAtEnd(end, parcel);
                // After fields 1 to 3, the constructor takes 8, then 5, then 10, then 6 and 7. New
                // arguments must be placed by position, not by field id.
                return new LocationRequest(intField1, longField2, longField3, longField8, longField5, longField10, intField6, floatField7, flagField9, longField11, intField12, intField13, flagField15, workSource, extraData);
            }
            case 17: {
                int end = Completable.validateObjectHeader(parcel);
                // Starts from the static list LocationResult.zza, so a parcel without field 1
                // yields that shared list rather than null.
                List locations = LocationResult.zza;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        Completable.skipUnknownField(header, parcel);
                    } else {
                        locations = Completable.createTypedList(parcel, header, Location.CREATOR);
                    }
                }
                Completable.ensureAtEnd(end, parcel);
                return new LocationResult(locations);
            }
            case 18: {
                int end = Completable.validateObjectHeader(parcel);
                // Defaults for absent fields: 1 for fields 1 and 2, and -1 for the longs in fields
                // 3 and 4.
                long longField3 = -1;
                long longField4 = -1;
                int intField1 = 1;
                int intField2 = 1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        intField1 = Completable.readInt(header, parcel);
                    } else if (fieldId == 2) {
                        intField2 = Completable.readInt(header, parcel);
                    } else if (fieldId == 3) {
                        longField3 = Completable.readLong(header, parcel);
                    } else if (fieldId != 4) {
                        Completable.skipUnknownField(header, parcel);
                    } else {
                        longField4 = Completable.readLong(header, parcel);
                    }
                }
                Completable.ensureAtEnd(end, parcel);
                // Arguments follow field order 1 to 4.
                return new zzal(intField1, intField2, longField3, longField4);
            }
            case 19: {
                int end = Completable.validateObjectHeader(parcel);
                int intField2 = 0;
                int intField7 = 0;
                // Defaults: Long.MAX_VALUE for fields 1 and 4, 102 for field 3, and an empty
                // WorkSource for field 6. Field 8 has no case.
                long longField1 = Long.MAX_VALUE;
                long longField4 = Long.MAX_VALUE;
                zze extraData = null;
                WorkSource workSource = new WorkSource();
                int intField3 = 102;
                boolean flagField5 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            longField1 = Completable.readLong(header, parcel);
                            break;
                        case 2:
                            intField2 = Completable.readInt(header, parcel);
                            break;
                        case 3:
                            intField3 = Completable.readInt(header, parcel);
                            break;
                        case 4:
                            longField4 = Completable.readLong(header, parcel);
                            break;
                        case 5:
                            flagField5 = Completable.readBoolean(header, parcel);
                            break;
                        case 6:
                            workSource = (WorkSource) Completable.createParcelable(parcel, header, WorkSource.CREATOR);
                            break;
                        case 7:
                            intField7 = Completable.readInt(header, parcel);
                            break;
                        case 9:
                            extraData = (zze) Completable.createParcelable(parcel, header, zze.CREATOR);
                            break;
                        default:
                            Completable.skipUnknownField(header, parcel);
                            break;
                    }
                }
                Completable.ensureAtEnd(end, parcel);
                // Arguments follow field order 1 to 7 with the zze from field 9 last.
                return new CurrentLocationRequest(longField1, intField2, intField3, longField4, flagField5, intField7, workSource, extraData);
            }
            case 20: {
                int end = Completable.validateObjectHeader(parcel);
                // Field 1 has no case here. The LatLng in field 2 stays null if absent, and the
                // three floats default to 0.
                float floatField3 = 0.0f;
                LatLng latLng = null;
                float floatField4 = 0.0f;
                float floatField5 = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        latLng = (LatLng) Completable.createParcelable(parcel, header, LatLng.CREATOR);
                    } else if (fieldId == 3) {
                        floatField3 = Completable.readFloat(header, parcel);
                    } else if (fieldId == 4) {
                        floatField4 = Completable.readFloat(header, parcel);
                    } else if (fieldId != 5) {
                        Completable.skipUnknownField(header, parcel);
                    } else {
                        floatField5 = Completable.readFloat(header, parcel);
                    }
                }
                Completable.ensureAtEnd(end, parcel);
                // Arguments follow field order 2 to 5.
                return new CameraPosition(latLng, floatField3, floatField4, floatField5);
            }
            case 21: {
                int end = Completable.validateObjectHeader(parcel);
                LatLng latLngField2 = null;
                LatLng latLngField3 = null;
                LatLng latLngField4 = null;
                LatLng latLngField5 = null;
                LatLngBounds latLngBounds = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Four LatLng fields, 2 to 5, and a LatLngBounds in field 6, each null when
                    // absent and passed to the constructor in field order.
                    switch ((char) header) {
                        case 2:
                            latLngField2 = (LatLng) Completable.createParcelable(parcel, header, LatLng.CREATOR);
                            break;
                        case 3:
                            latLngField3 = (LatLng) Completable.createParcelable(parcel, header, LatLng.CREATOR);
                            break;
                        case 4:
                            latLngField4 = (LatLng) Completable.createParcelable(parcel, header, LatLng.CREATOR);
                            break;
                        case 5:
                            latLngField5 = (LatLng) Completable.createParcelable(parcel, header, LatLng.CREATOR);
                            break;
                        case 6:
                            latLngBounds = (LatLngBounds) Completable.createParcelable(parcel, header, LatLngBounds.CREATOR);
                            break;
                        default:
                            Completable.skipUnknownField(header, parcel);
                            break;
                    }
                }
                Completable.ensureAtEnd(end, parcel);
                return new VisibleRegion(latLngField2, latLngField3, latLngField4, latLngField5, latLngBounds);
            }
            case 22: {
                int end = Completable.validateObjectHeader(parcel);
                LatLng latLngField2 = null;
                LatLng latLngField3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        latLngField2 = (LatLng) Completable.createParcelable(parcel, header, LatLng.CREATOR);
                    } else if (fieldId != 3) {
                        Completable.skipUnknownField(header, parcel);
                    } else {
                        latLngField3 = (LatLng) Completable.createParcelable(parcel, header, LatLng.CREATOR);
                    }
                }
                Completable.ensureAtEnd(end, parcel);
                // The bounds are built from fields 2 and 3 in that order. Either one is null if
                // absent.
                return new LatLngBounds(latLngField2, latLngField3);
            }
            case 23: {
                int end = Completable.validateObjectHeader(parcel);
                double doubleField2 = 0.0d;
                double doubleField3 = 0.0d;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        // The double is read raw, without a header, so zzb first receives the
                        // header and the eight bytes a double occupies. Both coordinates default
                        // to 0.0 when absent.
                        Completable.zzb(parcel, header, 8);
                        doubleField2 = parcel.readDouble();
                    } else if (fieldId != 3) {
                        Completable.skipUnknownField(header, parcel);
                    } else {
                        Completable.zzb(parcel, header, 8);
                        doubleField3 = parcel.readDouble();
                    }
                }
                Completable.ensureAtEnd(end, parcel);
                return new LatLng(doubleField2, doubleField3);
            }
            case 24: {
                int end = Completable.validateObjectHeader(parcel);
                LatLng latLng = null;
                String stringField3 = null;
                String stringField4 = null;
                IBinder bitmapBinder = null;
                IBinder viewBinder = null;
                float floatField6 = 0.0f;
                float floatField7 = 0.0f;
                // These local defaults are what absent fields end up as: field 12 starts at 0.5,
                // field 14 at 1.0, and the rest at 0, false or null. Field 16 has no case.
                float floatField12 = 0.5f;
                float floatField11 = 0.0f;
                float floatField13 = 0.0f;
                float floatField14 = 1.0f;
                float floatField15 = 0.0f;
                float floatField21 = 0.0f;
                int intField17 = 0;
                int intField19 = 0;
                boolean flagField8 = false;
                boolean flagField9 = false;
                boolean flagField10 = false;
                String stringField20 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            latLng = (LatLng) Completable.createParcelable(parcel, header, LatLng.CREATOR);
                            break;
                        case 3:
                            stringField3 = Completable.createString(header, parcel);
                            break;
                        case 4:
                            stringField4 = Completable.createString(header, parcel);
                            break;
                        case 5:
                            bitmapBinder = Completable.readIBinder(header, parcel);
                            break;
                        case 6:
                            floatField6 = Completable.readFloat(header, parcel);
                            break;
                        case 7:
                            floatField7 = Completable.readFloat(header, parcel);
                            break;
                        case 8:
                            flagField8 = Completable.readBoolean(header, parcel);
                            break;
                        case 9:
                            flagField9 = Completable.readBoolean(header, parcel);
                            break;
                        case 10:
                            flagField10 = Completable.readBoolean(header, parcel);
                            break;
                        case 11:
                            floatField11 = Completable.readFloat(header, parcel);
                            break;
                        case 12:
                            floatField12 = Completable.readFloat(header, parcel);
                            break;
                        case 13:
                            floatField13 = Completable.readFloat(header, parcel);
                            break;
                        case 14:
                            floatField14 = Completable.readFloat(header, parcel);
                            break;
                        case 15:
                            floatField15 = Completable.readFloat(header, parcel);
                            break;
                        case 17:
                            intField17 = Completable.readInt(header, parcel);
                            break;
                        case 18:
                            viewBinder = Completable.readIBinder(header, parcel);
                            break;
                        case 19:
                            intField19 = Completable.readInt(header, parcel);
                            break;
                        case 20:
                            stringField20 = Completable.createString(header, parcel);
                            break;
                        case 21:
                            floatField21 = Completable.readFloat(header, parcel);
                            break;
                        default:
                            Completable.skipUnknownField(header, parcel);
                            break;
                    }
                }
                Completable.ensureAtEnd(end, parcel);
                // The presets below are all replaced by the decoded locals. An absent field 6
                // therefore leaves zze at 0 and an absent field 9 leaves zzh false, not the preset
                // 0.5 and true.
                MarkerOptions markerOptions = new MarkerOptions(0);
                markerOptions.zze = 0.5f;
                markerOptions.zzf = 1.0f;
                markerOptions.zzh = true;
                markerOptions.zzi = false;
                markerOptions.zzj = 0.0f;
                markerOptions.zzk = 0.5f;
                markerOptions.zzl = 0.0f;
                markerOptions.zzm = 1.0f;
                markerOptions.zzo = 0;
                markerOptions.zza = latLng;
                markerOptions.zzb = stringField3;
                markerOptions.zzc = stringField4;
                // The field 5 binder is wrapped through ObjectWrapper.asInterface into a
                // BitmapDescriptor. Without a binder, zzd stays null.
                if (bitmapBinder == null) {
                    markerOptions.zzd = null;
                } else {
                    markerOptions.zzd = new BitmapDescriptor(ObjectWrapper.asInterface(bitmapBinder));
                }
                markerOptions.zze = floatField6;
                markerOptions.zzf = floatField7;
                markerOptions.zzg = flagField8;
                markerOptions.zzh = flagField9;
                markerOptions.zzi = flagField10;
                markerOptions.zzj = floatField11;
                markerOptions.zzk = floatField12;
                markerOptions.zzl = floatField13;
                markerOptions.zzm = floatField14;
                markerOptions.zzn = floatField15;
                markerOptions.zzq = intField19;
                markerOptions.zzo = intField17;
                // The field 18 binder is unwrapped to a View only when asInterface returns a
                // wrapper; otherwise zzp stays null.
                IObjectWrapper viewWrapper = ObjectWrapper.asInterface(viewBinder);
                markerOptions.zzp = viewWrapper == null ? null : (View) ObjectWrapper.unwrap(viewWrapper);
                markerOptions.zzr = stringField20;
                markerOptions.zzs = floatField21;
                return markerOptions;
            }
            case 25: {
                int end = Completable.validateObjectHeader(parcel);
                int intField1 = 0;
                int intField2 = 0;
                Intent intent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        intField1 = Completable.readInt(header, parcel);
                    } else if (fieldId == 2) {
                        intField2 = Completable.readInt(header, parcel);
                    } else if (fieldId != 3) {
                        Completable.skipUnknownField(header, parcel);
                    } else {
                        intent = (Intent) Completable.createParcelable(parcel, header, Intent.CREATOR);
                    }
                }
                Completable.ensureAtEnd(end, parcel);
                // zaa gets the two ints from fields 1 and 2 and the Intent from field 3, which is
                // null when absent.
                return new zaa(intField1, intField2, intent);
            }
            case 26: {
                int end = Completable.validateObjectHeader(parcel);
                ArrayList<String> stringList = null;
                String stringField2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // Same size-and-restore pattern as the int arrays of branch 4: a zero size
                        // leaves the list null, and otherwise the position jumps to start plus
                        // size after createStringArrayList.
                        int size = Completable.readSize(header, parcel);
                        int start = parcel.dataPosition();
                        if (size != 0) {
                            stringList = parcel.createStringArrayList();
                            parcel.setDataPosition(start + size);
                        } else {
                            stringList = null;
                        }
                    } else if (fieldId != 2) {
                        Completable.skipUnknownField(header, parcel);
                    } else {
                        stringField2 = Completable.createString(header, parcel);
                    }
                }
                Completable.ensureAtEnd(end, parcel);
                // The constructor takes the string from field 2 before the list from field 1.
                return new zag(stringField2, stringList);
            }
            case 27: {
                int end = Completable.validateObjectHeader(parcel);
                int intField1 = 0;
                ConnectionResult connectionResult = null;
                zav innerResponse = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        intField1 = Completable.readInt(header, parcel);
                    } else if (fieldId == 2) {
                        connectionResult = (ConnectionResult) Completable.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    } else if (fieldId != 3) {
                        Completable.skipUnknownField(header, parcel);
                    } else {
                        // Field 3 nests a zav decoded through zav.CREATOR, the type produced by
                        // branch 1. It stays null when absent.
                        innerResponse = (zav) Completable.createParcelable(parcel, header, zav.CREATOR);
                    }
                }
                Completable.ensureAtEnd(end, parcel);
                return new zak(intField1, connectionResult, innerResponse);
            }
            case 28: {
                // This branch has no field headers. The constructor consumes its share of the
                // parcel first, then checkedState is read, and this order must match the order in
                // which the data was written.
                MaterialCheckBox$SavedState savedState = new MaterialCheckBox$SavedState(parcel);
                // readValue may return null, and the cast to Integer keeps that null in
                // checkedState.
                savedState.checkedState = (Integer) parcel.readValue(MaterialCheckBox$SavedState.class.getClassLoader());
                return savedState;
            }
            // Any id other than 0 to 28, including negative ones, lands here.
            default: {
                // Reads three Months, a validator and an int in strict sequence, with no headers
                // or end check, so the data must have been written in exactly this order.
                Month firstMonth = (Month) parcel.readParcelable(Month.class.getClassLoader());
                Month secondMonth = (Month) parcel.readParcelable(Month.class.getClassLoader());
                Month thirdMonth = (Month) parcel.readParcelable(Month.class.getClassLoader());
                CalendarConstraints$DateValidator dateValidator = (CalendarConstraints$DateValidator) parcel.readParcelable(CalendarConstraints$DateValidator.class.getClassLoader());
                int intValue = parcel.readInt();
                // The constructor takes the validator before the third Month, so argument order
                // differs from read order.
                return new CalendarConstraints(firstMonth, secondMonth, dateValidator, thirdMonth, intValue);
            }
        }
    }

    /**
     * Allocates an empty array of the type that createFromParcel builds for the same id. Both
     * switches must list identical ids and types, or arrays and elements would disagree.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.$r8$classId) {
            case 0:
                return new GoogleMapOptions[i];
            case 1:
                return new zav[i];
            case 2:
                return new RootTelemetryConfiguration[i];
            case 3:
                return new zzk[i];
            case 4:
                return new ConnectionTelemetryConfiguration[i];
            case 5:
                return new GetServiceRequest[i];
            case 6:
                return new ConnectionResult[i];
            case 7:
                return new Feature[i];
            case 8:
                return new zzq[i];
            case 9:
                return new zzee[i];
            case 10:
                return new zzeg[i];
            case 11:
                return new zzei[i];
            case 12:
                return new zze[i];
            case 13:
                return new zzl[i];
            case 14:
                return new LastLocationRequest[i];
            case 15:
                return new LocationAvailability[i];
            case 16:
                return new LocationRequest[i];
            case 17:
                return new LocationResult[i];
            case 18:
                return new zzal[i];
            case 19:
                return new CurrentLocationRequest[i];
            case 20:
                return new CameraPosition[i];
            case 21:
                return new VisibleRegion[i];
            case 22:
                return new LatLngBounds[i];
            case 23:
                return new LatLng[i];
            case 24:
                return new MarkerOptions[i];
            case 25:
                return new zaa[i];
            case 26:
                return new zag[i];
            case 27:
                return new zak[i];
            case 28:
                return new MaterialCheckBox$SavedState[i];
            default:
                // Like the default of createFromParcel, every id outside 0 to 28 gets a
                // CalendarConstraints array.
                return new CalendarConstraints[i];
        }
    }
}
