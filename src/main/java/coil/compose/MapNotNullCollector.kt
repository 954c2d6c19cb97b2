@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coil.compose

import androidx.compose.ui.unit.Constraints
import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State
import androidx.datastore.core.UnInitialized
import androidx.datastore.preferences.core.MutablePreferences
import coil.size.Dimension
import coil.size.Size
import com.zenvatix.axp.data.AxpRelevantContentEntry
import com.zenvatix.axp.sqldelight.data.ContentCatalog
import com.google.android.gms.location.LocationResult
import com.google.firebase.sessions.FirebaseSessionsData
import com.google.firebase.sessions.SessionDatastoreImpl
import de.sydevik.teilhabeberatung.data.DgsFilterSetting
import de.sydevik.teilhabeberatung.data.DistanceFilterSetting
import de.sydevik.teilhabeberatung.onboarding.db.OnboardingPreferences
import `j$`.util.Objects
import `j$`.util.Optional
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import kotlin.math.roundToInt

/**
 * Shared collector for several mapping/filtering flow operators; [classId] selects the transformation
 * applied to each upstream value before it is passed on to [downstream].
 */
public class `ConstraintsSizeResolver$size$$inlined$mapNotNull$1$2`<T : Any?, R : Any?> constructor(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<R>,
    private val classId: Int,
) : kotlinx.coroutines.flow.FlowCollector<T?> {

    public constructor(
        downstream: kotlinx.coroutines.flow.FlowCollector<R>,
        sessionDatastore: SessionDatastoreImpl,
    ) : this(downstream, 4)

    override suspend fun emit(it: T?) {
        when (classId) {
            0 -> {
                // Layout constraints to an image size; zero constraints give no size
                val constraints = it as Constraints
                if (!constraints.isZero) {
                    val width = if (constraints.hasBoundedWidth) Dimension.Pixels(constraints.maxWidth) else Dimension.Undefined
                    val height = if (constraints.hasBoundedHeight) Dimension.Pixels(constraints.maxHeight) else Dimension.Undefined
                    downstream.emit(Size(width, height) as R)
                }
            }
            1 -> {
                // DataStore state to its data, rethrowing stored failures
                val value = when (val state = it as State<*>) {
                    is ReadException -> throw state.readException
                    is Final -> throw state.finalException
                    is Data -> state.value
                    is UnInitialized -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
                downstream.emit(value as R)
            }
            2 -> {
                // Compose size to an image size; an unspecified size means the original size
                val composeSize = it as androidx.compose.ui.geometry.Size
                val size = if (composeSize == androidx.compose.ui.geometry.Size.Unspecified) {
                    Size.ORIGINAL
                } else if (composeSize.width >= 0.5 && composeSize.height >= 0.5) {
                    val width = if (composeSize.width.isFinite()) Dimension.Pixels(composeSize.width.roundToInt()) else Dimension.Undefined
                    val height = if (composeSize.height.isFinite()) Dimension.Pixels(composeSize.height.roundToInt()) else Dimension.Undefined
                    Size(width, height)
                } else {
                    null
                }
                if (size != null) {
                    downstream.emit(size as R)
                }
            }
            3 -> {
                // Catalog rows grouped by group id into relevant content entries
                val entries = (it as List<ContentCatalog>)
                    .groupBy { catalog -> catalog.groupId }
                    .map { (groupId, catalogs) ->
                        AxpRelevantContentEntry(
                            groupId ?: "0",
                            catalogs.map { catalog -> catalog.url },
                            catalogs.firstOrNull()?.updatedAt?.toString() ?: "",
                        )
                    }
                downstream.emit(entries as R)
            }
            4 -> {
                val preferences = it as MutablePreferences
                val sessionId = preferences[SessionDatastoreImpl.FirebaseSessionDataKeys.SESSION_ID]
                downstream.emit(FirebaseSessionsData(sessionId) as R)
            }
            5 -> {
                // Whether onboarding is completed
                val preferences = it as MutablePreferences
                Timber.d(Objects.toString(preferences[OnboardingPreferences.ONBOARDING_STATUS_KEY]))
                downstream.emit((preferences[OnboardingPreferences.ONBOARDING_STATUS_KEY] == "COMPLETED") as R)
            }
            6 -> {
                // Current onboarding step, starting with notifications when none is stored
                val status = (it as MutablePreferences)[OnboardingPreferences.ONBOARDING_STATUS_KEY]
                val step = status?.let { name -> OnboardingPreferences.OnboardingStep.valueOf(name) }
                    ?: OnboardingPreferences.OnboardingStep.NOTIFICATIONS
                downstream.emit(step as R)
            }
            7 -> {
                downstream.emit((it as MutablePreferences)[OnboardingPreferences.ONBOARDING_NOTIFICATIONS_KEY] as R)
            }
            8 -> {
                downstream.emit((it as MutablePreferences)[OnboardingPreferences.ONBOARDING_MAP_KEY] as R)
            }
            9 -> {
                downstream.emit((it as MutablePreferences)[OnboardingPreferences.ONBOARDING_TRACKING_KEY] as R)
            }
            10 -> {
                downstream.emit((it as MutablePreferences)[OnboardingPreferences.NOTIFICATIONS_WARNING_DISMISSED_KEY] as R)
            }
            11 -> {
                // Drops the values 1 and 2
                val value = (it as Number).toInt()
                if (value != 1 && value != 2) {
                    downstream.emit(it as R)
                }
            }
            12 -> {
                downstream.emit(((it as DistanceFilterSetting) != DistanceFilterSetting.DISABLED) as R)
            }
            13 -> {
                downstream.emit(((it as List<*>).first() != DgsFilterSetting.NONE) as R)
            }
            14 -> {
                downstream.emit((it as Boolean) as R)
            }
            15 -> {
                downstream.emit((it as Boolean) as R)
            }
            16 -> {
                // Most recent location of the result
                downstream.emit((it as LocationResult).locations.lastOrNull() as R)
            }
            17 -> {
                downstream.emit((it as Optional<*>).orElse(null) as R)
            }
            else -> {
                // Drops null values
                if (it != null) {
                    downstream.emit(it as R)
                }
            }
        }
    }
}
