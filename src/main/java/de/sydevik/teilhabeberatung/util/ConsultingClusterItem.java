/*
 * Map marker data for the clustering library: an id, coordinates and a title, with the LatLng
 * built once in the constructor and returned by getPosition. Equality and hashing both use id,
 * lat, lng and title, so they stay consistent. Snippet and z-index are always null.
 */
package de.sydevik.teilhabeberatung.util;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public final class ConsultingClusterItem implements ClusterItem {
    public final int id;
    public final double lat;
    public final double lng;
    public final String title;
    public final LatLng position;

    public ConsultingClusterItem(int id, double lat, double lng, String title) {
        this.id = id;
        this.lat = lat;
        this.lng = lng;
        this.title = title;
        // Built once, so getPosition returns the same instance on every call.
        this.position = new LatLng(lat, lng);
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ConsultingClusterItem) {
                ConsultingClusterItem item = (ConsultingClusterItem) object;
                // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0,
                // which matches the bit-based hash below. Title must be non-null, since equals and
                // hashCode call methods on it.
                if (id == item.id && Double.compare(lat, item.lat) == 0 && Double.compare(lng, item.lng) == 0
                        && title.equals(item.title)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long latBits = Double.doubleToLongBits(lat);
        long lngBits = Double.doubleToLongBits(lng);
        // Each double is folded to an int by XOR-ing its high and low 32 bits, the same way
        // Double.hashCode does.
        int result = id * 31 + (int) (latBits ^ (latBits >>> 32));
        result = result * 31 + (int) (lngBits ^ (lngBits >>> 32));
        // The snippet is always null and adds 0.
        return (result * 31 + title.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ConsultingClusterItem(id=").append(id)
                .append(", lat=").append(lat).append(", lng=").append(lng).append(", title=").append(title)
                .append(", snippet=null)").toString();
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSnippet() {
        return null;
    }

    @Override
    public Float getZIndex() {
        return null;
    }
}
