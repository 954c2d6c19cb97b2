package de.sydevik.teilhabeberatung.ui

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import de.sydevik.teilhabeberatung.databinding.ConsultingCenterContentBinding
import de.sydevik.teilhabeberatung.domain.GetConsultingCenterDetailsUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The details of one consulting center as a screen of its own (started with CONSULTING_CENTER_ID
 * where the map's bottom sheet is not used, e.g. with TalkBack).
 */
@AndroidEntryPoint
class ConsultingCenterActivity : Hilt_DetailActivity(1) {

    @Inject
    lateinit var consultingDetailControllerFactory: ConsultingDetailController.Factory

    @Inject
    lateinit var getConsultingCenterDetails: GetConsultingCenterDetailsUseCase

    var consultingDetailController: ConsultingDetailController? = null

    /** The route opens the map app only after the navigation warning was confirmed. */
    val navigationWarningScreenLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result?.resultCode == Activity.RESULT_OK) {
                consultingDetailController?.navigateInMaps()
            } else {
                Timber.d("activity result not ok")
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ConsultingCenterContentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val controller = consultingDetailControllerFactory.create(binding)
        consultingDetailController = controller
        val id = intent.getIntExtra("CONSULTING_CENTER_ID", -1)
        lifecycleScope.launch {
            getConsultingCenterDetails(id).collect { controller.bind(it, navigationWarningScreenLauncher) }
        }
    }
}
