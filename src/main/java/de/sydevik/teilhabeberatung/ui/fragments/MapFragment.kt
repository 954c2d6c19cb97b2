package de.sydevik.teilhabeberatung.ui.fragments

import androidx.fragment.app.Fragment

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.databinding.FragmentMapBinding
import de.sydevik.teilhabeberatung.util.ConsultingClusterItem
import de.sydevik.teilhabeberatung.util.viewBinding

import timber.log.Timber

class MapFragment : Fragment() {

    private val binding by viewBinding(FragmentMapBinding::bind)

    /**
     * Inner so it can reach the fragment's selection state and resources. requireContext() throws
     * unless the fragment is attached, so build this renderer only while it is attached.
     */
    private inner class CustomClusterRenderer(
        map: GoogleMap,
        manager: ClusterManager<ConsultingClusterItem>
    ) :
        DefaultClusterRenderer<ConsultingClusterItem>(
            requireContext(), map, manager
        ) {

        override fun onBeforeClusterItemRendered(
            item: ConsultingClusterItem,
            markerOptions: MarkerOptions
        ) {
            // Every item except the one whose id matches selectedMarkerId gets the small icon,
            // including when nothing is selected.
            if (selectedMarkerId == null) {
                markerOptions.icon(
                    BitmapDescriptorFactory.fromResource(
                        R.drawable.ic_consulting_map_marker_small
                    )
                )
            } else if (item.id != selectedMarkerId) {
                markerOptions.icon(
                    BitmapDescriptorFactory.fromResource(
                        R.drawable.ic_consulting_map_marker_small
                    )
                )
            } else {
                // Reset the previously selected marker to the small icon
                try {
                    // A failure in resetting the old marker is only logged, so the newly selected
                    // item still gets the large icon below.
                    selectedMarker?.let {
                        it.setIcon(
                            BitmapDescriptorFactory.fromResource(
                                R.drawable.ic_consulting_map_marker_small
                            )
                        )
                    }
                } catch (t: Throwable) {
                    Timber.d(t.message)
                }
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_consulting_map_marker))
            }
        }

        override fun onBeforeClusterRendered(
            cluster: Cluster<ConsultingClusterItem>,
            markerOptions: MarkerOptions
        ) {
            markerOptions.title(getString(R.string.marker_title)).icon(
                getDescriptorForCluster(
                    cluster
                )
            )
        }

        override fun onClusterItemRendered(clusterItem: ConsultingClusterItem, marker: Marker?) {
            // Keeps the selected item's rendered marker, which may be null, so a later render can
            // shrink it again.
            if (selectedMarkerId != null && selectedMarkerId == clusterItem.id) {
                selectedMarker = marker
            }
        }
    }
}
