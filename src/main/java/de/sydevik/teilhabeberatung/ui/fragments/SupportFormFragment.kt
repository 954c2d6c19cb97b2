package de.sydevik.teilhabeberatung.ui.fragments

import dagger.hilt.android.AndroidEntryPoint
import de.sydevik.teilhabeberatung.R

/** The support form screen that Hilt_SupportFormFragment and its injector are made for. */
@AndroidEntryPoint
class SupportFormFragment : Hilt_SupportFormFragment(R.layout.fragment_support_from)
