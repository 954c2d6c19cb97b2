/*
 * Holds shared map camera state: a fixed start coordinate and a static saved position, null until
 * assigned.
 */
package de.sydevik.teilhabeberatung.ui.fragments;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public abstract class MapFragmentKt {
    public static final LatLng initialPosition = new LatLng(50.990211671950014, 10.08021645117185);
    public static CameraPosition savedPosition;
}
