/*
 * Fills a consulting center's detail sheet from a ConsultingCenterDetails and wires its action
 * buttons. bind is the entry point: it stores the details, clears and rebuilds the main, consulter
 * and focus containers, and shows or hides each button and section according to which fields are
 * present. Phone, mail and website text views share three BetterLinkMovementMethod instances whose
 * listeners only log analytics through handleTextViewLinkClicks. navigateInMaps reads the stored
 * details and the optional currentLocation, so bind must run before the routing button is pressed.
 * The share action sends the title together with the address text collected during bind.
 */
package de.sydevik.teilhabeberatung.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableString
import android.text.util.Linkify
import android.util.Patterns
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.core.net.toUri
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.widget.TextViewCompat

import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar

import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.data.ConsultingCenter
import de.sydevik.teilhabeberatung.databinding.ConsultingCenterContentBinding
import de.sydevik.teilhabeberatung.domain.ConsultingCenterDetails
import de.sydevik.teilhabeberatung.util.AnalyticsHelper
import de.sydevik.teilhabeberatung.util.CustomTabsUrlSpan

import me.saket.bettermovementmethod.BetterLinkMovementMethod

/**
 * Wraps an already inflated sheet binding and can be bound repeatedly; each bind clears the
 * dynamic containers before refilling them.
 */
class ConsultingDetailController(
    private val binding: ConsultingCenterContentBinding,
    internal val analyticsHelper: AnalyticsHelper,
) {

    /**
     * Selects which analytics event name handleTextViewLinkClicks logs for a clicked link.
     */
    private enum class TextViewLinkType {
        PHONE,
        MAIL,
        WEBSITE,
    }

    /** Builds the controller for the sheet's binding; the analytics helper comes from the component. */
    interface Factory {
        fun create(binding: ConsultingCenterContentBinding): ConsultingDetailController
    }

    /**
     * Taken from the binding's root view; used for new views, string lookups and starting
     * activities.
     */
    internal val context = binding.rootView.context

    /**
     * Set by bind and read by navigateInMaps for the target coordinates.
     */
    var consultingCenterDetails: ConsultingCenterDetails? = null
    /**
     * Optional start point for routing; when null the maps request carries only a destination.
     */
    var currentLocation: LatLng? = null
    var onFeedbackButtonClick: (() -> Unit)? = null
    var onRequestAppointmentButtonClick: (() -> Unit)? = null

    /**
     * Shared by the center's phone list and every consulter phone line; the listeners run on both
     * click and long click.
     */
    private val betterLinkMovementMethodPhone = BetterLinkMovementMethod.newInstance().apply {
        setOnLinkClickListener { textView, _ ->
            handleTextViewLinkClicks(textView as TextView, TextViewLinkType.PHONE)
            // Returning false means the click was not consumed, so the library still opens the
            // link the default way after the event is logged.
            false
        }
        setOnLinkLongClickListener { textView, _ ->
            handleTextViewLinkClicks(textView as TextView, TextViewLinkType.PHONE)
            false
        }
    }

    /**
     * Shared by the center mail view and every consulter mail line.
     */
    private val betterLinkMovementMethodMail = BetterLinkMovementMethod.newInstance().apply {
        setOnLinkClickListener { textView, _ ->
            handleTextViewLinkClicks(textView as TextView, TextViewLinkType.MAIL)
            false
        }
        setOnLinkLongClickListener { textView, _ ->
            handleTextViewLinkClicks(textView as TextView, TextViewLinkType.MAIL)
            false
        }
    }

    /**
     * Also used by the social media rows built in createSocialLinearLayout, so their clicks are
     * logged as website events.
     */
    private val betterLinkMovementMethodWebsite = BetterLinkMovementMethod.newInstance().apply {
        setOnLinkClickListener { textView, _ ->
            handleTextViewLinkClicks(textView as TextView, TextViewLinkType.WEBSITE)
            false
        }
        setOnLinkLongClickListener { textView, _ ->
            handleTextViewLinkClicks(textView as TextView, TextViewLinkType.WEBSITE)
            false
        }
    }

    companion object {

        /**
         * Creates an icon, attaches it to iconLayout and returns it. The view is added before its
         * layoutParams are read because LinearLayout only assigns LinearLayout.LayoutParams during
         * addView, and the cast would fail otherwise. The sizes and margins are raw pixels, not
         * density independent units, so the icon's physical size changes with screen density.
         */
        private fun createDgsIconView(context: Context, iconDrawable: Int, iconLayout:LinearLayout, topMargin: Int): ImageView {
            val imageView = ImageView(context)
            imageView.setImageResource(iconDrawable)
            imageView.isFocusable = true
            imageView.contentDescription = "DGS Icon"
            iconLayout.addView(imageView)
            val layoutParams = imageView.layoutParams as LinearLayout.LayoutParams
            layoutParams.width = 150
            layoutParams.height = 75
            layoutParams.marginEnd = 12
            layoutParams.topMargin = topMargin
            imageView.layoutParams = layoutParams
            return imageView
        }

        /**
         * Builds one row with an icon on the left and a bold title above a description on the
         * right. The icon comes first in the row because createDgsIconView adds it to infoLayout
         * before textContainer is added.
         */
        private fun createDgsInfoLinearLayout(iconDrawable: Int, context: Context, title: String, description: String): LinearLayout {
            val infoLayout = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                setPadding(16, 16, 16, 16)
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }
            val textContainer = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                // Zero width with weight 1 makes the text column take whatever width the icon
                // leaves.
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1.0f  // Gewicht auf 1, um den verfügbaren Platz auszufüllen
                ).apply {
                    marginStart = 8
                }
            }
            val titleTextView = TextView(context).apply {
                text = title
                setTypeface(null, Typeface.BOLD)
            }
            val descriptionTextView = TextView(context).apply {
                text = description
                setPadding(0, 4, 0, 0)
            }

            textContainer.addView(titleTextView)
            textContainer.addView(descriptionTextView)
            createDgsIconView(context, iconDrawable, infoLayout, 12)

            infoLayout.addView(textContainer)

            return infoLayout
        }

        /**
         * Maps a sign language key to its drawable; every key other than "dgs-b1" and "dgs-m",
         * including "dgs-d", yields the dgs-d icon.
         */
        private fun getDgsIconByKey(dgsKey: String): Int {
            return when (dgsKey){
                "dgs-b1" -> R.drawable.eutb_dgs_b1
                "dgs-d" -> R.drawable.eutb_dgs_d
                "dgs-m" -> R.drawable.eutb_dgs_m
                else ->  R.drawable.eutb_dgs_d //default
            }
        }
    }

    /**
     * Rebuilds the entire sheet for one center. messageScreenLauncher is not used in this method.
     */
    fun bind(
        consultingCenterDetails: ConsultingCenterDetails,
        messageScreenLauncher: ActivityResultLauncher<Intent>
    ) {
        this.consultingCenterDetails = consultingCenterDetails
        val consultingCenter = consultingCenterDetails.consultingCenter
        val federalState = consultingCenterDetails.federalState
        val consulters = consultingCenterDetails.consulters
        with(binding) {
            val buttonCall = bsheetButtonCall
            val buttonWebsite = bsheetButtonWebsite
            val buttonAppointment = bsheetButtonAppointment
            val buttonRouting = bsheetButtonRouting

            // Scrolls back to the top so a sheet reused for another center does not open at the
            // previous scroll position.
            bsheetNestedScrollView.scrollTo(0, 0)

            // define variable to collect data for sharing
            var variShareData = ""

            with(consultingCenter) {
                bsheetTitle.text = title
                // announce the title as heading
                bsheetTitle.accessibilityDelegate = object : View.AccessibilityDelegate() {
                    // Marks the title as a heading for screen readers so heading navigation can
                    // jump to it.
                    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        AccessibilityNodeInfoCompat.wrap(info).isHeading = true
                    }
                }

                // handle routing button
                if (geoCoordinates == null) {
                    // The routing click handler is set only here, which keeps navigateInMaps'
                    // non-null assertion on the coordinates from being reached through this
                    // button.
                    buttonRouting.visibility = View.GONE // hide because no data found
                } else {
                    buttonRouting.setOnClickListener {
                        navigateInMaps()
                    }
                    buttonRouting.visibility = View.VISIBLE
                }

                val mainContainer = bsheetCenterDataMain
                // The container is cleared on every bind because every section below appends
                // views; without this, a second bind would stack two centers' data.
                mainContainer.removeAllViews()

                with(address) {
                    // The whole address block, including the share text, depends on line1; a
                    // center with only postal code and place shows no address.
                    if (!line1.isNullOrEmpty()) {
                        val addressHeaderTextView = makeTitleText()
                        addressHeaderTextView.isFocusable = true
                        addressHeaderTextView.text = getString(R.string.address)
                        mainContainer.addView(addressHeaderTextView)

                        // address
                        val addressLines = ArrayList<String>() // to collect the address
                        addressLines.add("$line1")
                        line2?.let() { addressLines.add("\n$line2") }
                        addressLines.add("\n${postalCode ?: ""}")
                        place?.let() { addressLines.add(place) }
                        federalState.name.let() {
                            if (federalState.name.isNotEmpty()) addressLines.add("\n${federalState.name}")
                        }
                        val addressTextView = makeBodyText()
                        // The parts are joined with spaces and end with a newline. Example: line1
                        // "Hauptstr. 1", line2 null, postalCode "10115", place "Berlin", state
                        // "Berlin" gives "Hauptstr. 1 \n10115 Berlin \nBerlin\n". A null
                        // postalCode still adds "\n", leaving an empty line.
                        val addressStr = addressLines.joinToString(" ", "", "\n")
                        variShareData = addressStr
                        addressTextView.text = addressStr
                        addressTextView.isFocusable = true
                        mainContainer.addView(addressTextView)
                    }
                }

                // logic for phone number
                var phoneNumbers = ArrayList<String>() // temp for all numbers
                // A blank main number hides the call button but does not stop otherPhoneNumbers
                // from being listed below.
                phoneNumber?.takeIf { it.isNotBlank() }?.let {
                    buttonCall.visibility = View.VISIBLE
                    // The dial intent uses the number as stored; only the copy shown in the list
                    // has its leading whitespace trimmed.
                    buttonCall.setOnClickListener { _ ->
                        with(Intent(Intent.ACTION_DIAL)) {
                            data = "tel:$it".toUri()
                            try {
                                // A missing dialer is caught silently, and the call event is still
                                // tracked afterwards.
                                context.startActivity(this)
                            } catch (_: ActivityNotFoundException) {
                            }
                            analyticsHelper.trackEvent("beratung_telefon", it)
                        }
                    }
                    phoneNumbers.add(it.trimStart())
                } ?: run {
                    buttonCall.visibility = View.GONE // hide because no data found
                }

                // add other phone numbers
                phoneNumbers.addAll(otherPhoneNumbers)

                // The phone section appears when either the main number or at least one other
                // number exists.
                if (phoneNumbers.isNotEmpty()) {

                    // header
                    val phoneHeaderTextView = makeTitleText()
                    phoneHeaderTextView.isFocusable = true
                    phoneHeaderTextView.text = getString(R.string.phone)
                    phoneHeaderTextView.isFocusable = true
                    mainContainer.addView(phoneHeaderTextView)

                    // text
                    val phoneTextView = makeBodyText()
                    // One number per line with a trailing newline, for example "030 123\n030
                    // 456\n".
                    phoneTextView.text = phoneNumbers.joinToString("\n", "", "\n")
                    phoneTextView.movementMethod = betterLinkMovementMethodPhone
                    // Links are added after the text is set, because Linkify marks up the text
                    // already present in the view.
                    Linkify.addLinks(phoneTextView,Patterns.PHONE,"tel:", Linkify.sPhoneNumberMatchFilter, Linkify.sPhoneNumberTransformFilter)
                    phoneTextView.isFocusable = true
                    mainContainer.addView(phoneTextView)
                }

                // The appointment button's visibility follows whether mail is non-null; its click
                // handler is set separately near the end of bind.
                mail?.let {
                    buttonAppointment.visibility = View.VISIBLE

                    // header
                    val mailHeaderTextView = makeTitleText()
                    mailHeaderTextView.text = getString(R.string.email)
                    mailHeaderTextView.isFocusable = true
                    mainContainer.addView(mailHeaderTextView)

                    // text
                    val mailTextView = makeBodyText()
                    val autoLinkMaskEmail = android.text.util.Linkify.EMAIL_ADDRESSES
                    // autoLinkMask is set before the text because Android applies the mask when
                    // text is assigned.
                    mailTextView.autoLinkMask = autoLinkMaskEmail
                    val mailData = "$it\n"
                    mailTextView.text = mailData
                    mailTextView.isFocusable = true
                    mailTextView.movementMethod = betterLinkMovementMethodMail
                    mainContainer.addView(mailTextView)
                } ?: run {
                    buttonAppointment.visibility = View.GONE // hide because no data found

                }

                website?.let {
                    // it1 is the clicked button and it is the website string; the listener is set
                    // before the emptiness check, but an empty website keeps the button hidden.
                    buttonWebsite.setOnClickListener { it1 ->
                        it1.openCustomTabs(it)
                    }
                    buttonWebsite.visibility = View.GONE

                    if (it.isNotEmpty()) {
                        // header
                        val webHeaderTextView = makeTitleText()
                        buttonWebsite.visibility = View.VISIBLE
                        webHeaderTextView.text = getString(R.string.website)
                        webHeaderTextView.isFocusable = true
                        mainContainer.addView(webHeaderTextView)

                        // text
                        val webTextView = makeBodyText()
                        val websiteData = "$it\n"
                        webTextView.text = websiteData
                        webTextView.isFocusable = true
                        webTextView.customTabsLinkify()
                        webTextView.movementMethod = betterLinkMovementMethodWebsite
                        mainContainer.addView(webTextView)
                    }

                } ?: run {
                    buttonWebsite.visibility = View.GONE // hide because no data found
                }

                // add DGS layout with icon for a suitable DGS service in this consulting center
                if (dgsKey != null || isLormConsultingPossible) {

                    val dgsLayout = LinearLayout(mainContainer.context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            bottomMargin = 32
                        }
                        orientation = LinearLayout.HORIZONTAL
                    }

                    dgsKey?.let {
                        createDgsIconView(mainContainer.context, getDgsIconByKey(it), dgsLayout, 12)
                    }
                    if (isLormConsultingPossible) {
                        createDgsIconView(mainContainer.context, R.drawable.eutb_dgs_lormen, dgsLayout, 12)
                    }
                    mainContainer.addView(dgsLayout) // attach the created layout to the main container
                }

                // Öffnungszeiten
                openingTimes?.let {
                    if (it.isNotEmpty()) {
                        // header
                        val openingTimeHeaderTextView = makeTitleText()
                        openingTimeHeaderTextView.isFocusable = true
                        openingTimeHeaderTextView.text = getString(R.string.opening)
                        mainContainer.addView(openingTimeHeaderTextView)

                        val openingTimes = makeBodyText()
                        // Removes carriage returns so Windows line endings display as single
                        // breaks, for example "Mo 9-12\r\nDi 9-12" becomes "Mo 9-12\nDi 9-12".
                        val openingTimeStr = it.replace("\r","")
                        openingTimes.text = openingTimeStr
                        openingTimes.isFocusable = true
                        mainContainer.addView(openingTimes)
                    }
                }

                // handle social media links
                val bsheetSocial =
                    instagramUrl != null || facebookUrl != null || tiktokUrl != null || youtubeUrl != null ||
                    linkedinUrl != null || xingUrl != null || whatsappUrl != null || xUrl != null
                // The header depends only on at least one URL being non-null, while each row below
                // also requires a non-blank URL, so blank URLs can leave the header without rows.
                if (bsheetSocial) {

                    // header
                    val followUsTextView = makeTitleText()
                    followUsTextView.isFocusable = true
                    followUsTextView.text = "\nSie finden uns auch auf:"
                    mainContainer.addView(followUsTextView)

                    // instagram
                    if (instagramUrl != null && instagramUrl.isNotBlank()) {
                        mainContainer.addView(createSocialLinearLayout(R.drawable.instagram,mainContainer.context,  "Instagram", instagramUrl))
                    }
                    // facebook
                    if (facebookUrl != null && facebookUrl.isNotBlank()) {
                        createSocialLinearLayout(R.drawable.facebook,mainContainer.context, "Facebook", facebookUrl).let {
                            mainContainer.addView(it)
                        }
                    }
                    // tiktok
                    if (tiktokUrl != null && tiktokUrl.isNotBlank()) {
                        createSocialLinearLayout(R.drawable.tiktok,mainContainer.context, "TikTok", tiktokUrl).let {
                            mainContainer.addView(it)
                        }
                    }
                    // x
                    if (xUrl != null && xUrl.isNotBlank()) {
                        createSocialLinearLayout(R.drawable.x,mainContainer.context, "X", xUrl).let {
                            mainContainer.addView(it)
                        }
                    }
                    // linkedin
                    if (linkedinUrl != null && linkedinUrl.isNotBlank()) {
                        createSocialLinearLayout(R.drawable.linkedin,mainContainer.context, "LinkedIn", linkedinUrl).let {
                            mainContainer.addView(it)
                        }
                    }
                    // xing
                    if (xingUrl != null && xingUrl.isNotBlank()) {
                        createSocialLinearLayout(R.drawable.xing,mainContainer.context, "Xing", xingUrl).let {
                            mainContainer.addView(it)
                        }
                    }
                    // whatsapp
                    if (whatsappUrl != null && whatsappUrl.isNotBlank()) {
                        createSocialLinearLayout(R.drawable.whatsapp,mainContainer.context, "WhatsApp", whatsappUrl).let {
                            mainContainer.addView(it)
                        }
                    }

                    // youtube
                    if (youtubeUrl != null && youtubeUrl.isNotBlank()) {
                        createSocialLinearLayout(R.drawable.youtube,mainContainer.context, "YouTube", youtubeUrl).let {
                            mainContainer.addView(it)
                        }
                    }
                }

                // Hides the main container when no section above added anything.
                bsheetCenterDataMain.visibility = if (bsheetCenterDataMain.childCount > 0)  View.VISIBLE else View.GONE

                val consulterContainer = bsheetCenterDataConsulter
                consulterContainer.removeAllViews()

                consulters
                    .forEach {
                        // firstName is trimmed at its end and null parts become empty strings.
                        // Example: salutation null, firstName "Anna ", lastName "Schmidt" gives
                        // "Anna Schmidt"; if every part is null the name is a single space.
                        val name = if (it.salutation.isNullOrEmpty()) {
                            "${it.firstName?.trimEnd() ?: ""} ${it.lastName ?: ""}" // fallback
                        } else {
                            "${it.salutation} ${it.firstName?.trimEnd() ?: ""} ${it.lastName ?: ""}"
                        }

                        val nameTextView = makeBodyText()
                        nameTextView.text = name
                        nameTextView.isFocusable = true

                        // Überprüfe, ob das consulting.dgs Feld true ist
                        val isDgs = it.dgsEnabled
                        val isOrally = it.lormEnabled

                        // Wenn isDgs oder isOrally true ist, erstelle das Lineare Layout
                        if (isOrally == true || isDgs == true) {
                            val dgsLinearLayout = LinearLayout(consulterContainer.context).apply {
                                layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                                orientation = LinearLayout.HORIZONTAL
                            }

                            dgsLinearLayout.addView(nameTextView)
                            val dgsStyle = it.dgsCompetencies
                            if (isDgs == true && dgsStyle != null && dgsStyle.isNotBlank()) {
                                // Only the value "b_better" selects the dgs-b1 icon; any other
                                // non-blank competency selects dgs-m.
                                createDgsIconView(consulterContainer.context, getDgsIconByKey(if (dgsStyle.equals("b_better")) { "dgs-b1" } else { "dgs-m" }), dgsLinearLayout, 0)
                            }

                            if (isOrally == true) {
                                createDgsIconView(consulterContainer.context, R.drawable.eutb_dgs_lormen, dgsLinearLayout, 0)
                            }

                            consulterContainer.addView(dgsLinearLayout)
                        } else {
                            // Wenn keines davon true ist, füge den Text direkt hinzu
                            consulterContainer.addView(nameTextView)
                        }

                        // Consulter phone and mail views reuse the shared movement methods, so
                        // their clicks are logged with the same event names as the center's links.
                        if (it.phone?.isNotEmpty() == true) {
                            // text
                            val data = makeBodyText()
                            data.text = it.phone
                            data.isFocusable = true
                            data.movementMethod = betterLinkMovementMethodPhone
                            Linkify.addLinks(data,Patterns.PHONE,"tel:", Linkify.sPhoneNumberMatchFilter, Linkify.sPhoneNumberTransformFilter)
                            consulterContainer.addView(data)
                        }

                        if (it.mail?.isNotEmpty() == true) {
                            val data = makeBodyText()
                            data.autoLinkMask = android.text.util.Linkify.EMAIL_ADDRESSES
                            data.text = it.mail
                            data.isFocusable = true
                            data.movementMethod = betterLinkMovementMethodMail
                            consulterContainer.addView(data)
                        }

                        // empty line as spacer between consulters
                        val ma2 = makeBodyText()
                        ma2.text= ""
                        consulterContainer.addView(ma2)

                    }

                // The heading is inserted at index 0 after the list is built, so the childCount
                // check only counts consulter views and the heading still ends up on top.
                if (consulterContainer.childCount > 0){
                    val headingConsulting = makeTitleText()
                    headingConsulting.text =consulterContainer.context.getString(R.string.title_consulter)
                    consulterContainer.addView(headingConsulting,0)
                    consulterContainer.visibility = View.VISIBLE // show heading and consulter list
                }
                else{
                    consulterContainer.visibility = View.GONE
                }

                // <-- data for focus -->

                val mainContainerFocus = bsheetCenterDataMainFocus
                // Cleared for the same reason as the main container: every bind appends the focus
                // sections again.
                mainContainerFocus.removeAllViews()

                // Fachliche Schwerpunkte
                val tags = ArrayList<String>()

                // Fachliche Schwerpunkte anzeigen, sofern vorhanden
                if (taxonomyCategoryIds.isNotEmpty()) {
                    // heading
                    val heading = makeTitleText()
                    heading.isFocusable = true
                    heading.text = getString(R.string.bsheet_special_experience)
                    mainContainerFocus.addView(heading)

                    // list the tags
                    val tagsTextView = makeBodyText()
                    tagsTextView.isFocusable = true
                    tagsTextView.text = tags.joinToString("; ", "", "\n")
                    mainContainerFocus.addView(tagsTextView)
                }

                // Spezielle Erfahrung
                specialExperience?.let {
                    if (it.isNotEmpty()) {
                        val headingSpecial = makeTitleText()
                        headingSpecial.isFocusable = true
                        headingSpecial.text = getString(R.string.bsheet_special_experience2)
                        mainContainerFocus.addView(headingSpecial)

                        val specialSpecific = makeBodyText()
                        specialSpecific.isFocusable = true
                        specialSpecific.text = "$it\n"
                        mainContainerFocus.addView(specialSpecific)

                    }
                }

                // Fachliche Schwerpunkte Freitext
                mainFocuses?.let {
                    if (it.isNotEmpty()) {

                        val headingFocusMultiline = makeTitleText()
                        headingFocusMultiline.isFocusable = true
                        headingFocusMultiline.text = getString(R.string.bsheet_special_experience3)
                        mainContainerFocus.addView(headingFocusMultiline)

                        val focusMultiline = makeBodyText()
                        focusMultiline.isFocusable = true
                        focusMultiline.text = "$it\n"
                        mainContainerFocus.addView(focusMultiline)
                    }
                }

                // Section DGS
                if (dgsKey != null) {
                    // The title is fixed text and the description falls back to an empty string
                    // when dgsDescription is null.
                    mainContainerFocus.addView(
                        createDgsInfoLinearLayout(
                            getDgsIconByKey(dgsKey),
                            mainContainerFocus.context,
                            "Beratung in Deutscher Gebärdensprache (DGS)",
                            dgsDescription ?: ""
                        )
                    )
                }

                // Section LormConsulting
                if (isLormConsultingPossible) {
                    mainContainerFocus.addView(
                        createDgsInfoLinearLayout(
                            R.drawable.eutb_dgs_lormen,
                            mainContainerFocus.context,
                            "Beratung in Lormen",
                            lormDescription ?: ""
                        )
                    )
                }
                // Hides the focus container when none of its sections produced a view.
                bsheetCenterDataMainFocus.visibility = if (bsheetCenterDataMainFocus.childCount != 0)  View.VISIBLE else View.GONE
            }

            // Share Button
            bsheetButtonShare.setOnClickListener {
                // variShareData is captured once bind finishes, so the share text matches the
                // address shown on screen.
                onBtnCopyAndSendClicked(consultingCenter, variShareData)
            }

            // Appointment Button
            buttonAppointment.setOnClickListener(ConsultingDetailControllerActionListener(this@ConsultingDetailController, ConsultingDetailControllerActionListener.TYPE_APPOINTMENT))

            // Feedback Button
            bsheetButtonFeedback.setOnClickListener(ConsultingDetailControllerActionListener(this@ConsultingDetailController, ConsultingDetailControllerActionListener.TYPE_FEEDBACK))
        }
    }

    /**
     * Builds one icon and link row for a social network. Both children are added before their
     * layoutParams are cast for the same reason as in createDgsIconView, and the margins are raw
     * pixels.
     */
    private fun createSocialLinearLayout(iconDrawable: Int, context: Context, name: String, url: String): LinearLayout {

        val linearLayout = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.HORIZONTAL
        }
        val imageView = ImageView(context).apply {
            setImageResource(iconDrawable)
            isFocusable = true
            contentDescription = "$name Icon"
        }
        linearLayout.addView(imageView)
        imageView.layoutParams = (imageView.layoutParams as LinearLayout.LayoutParams).apply {
            marginEnd = 26
            topMargin = 26
        }

        val linkTextView = makeBodyText().apply {
            isFocusable = true
            // The span covers the whole name, so the visible text is the network name while the
            // URL stays in the span.
            val spannable = SpannableString(name)
            spannable.setSpan(
                CustomTabsUrlSpan(url),
                0,
                name.length,
                0
            )

            text = spannable
            // Screen readers hear the name together with the full URL, because the visible text
            // shows only the name.
            contentDescription = "$name Link $url"
            // The website movement method handles clicks on the span, so these clicks are logged
            // as website events.
            movementMethod = betterLinkMovementMethodWebsite
        }
        linearLayout.addView(linkTextView)
        linkTextView.layoutParams = (linkTextView.layoutParams as LinearLayout.LayoutParams).apply {
            marginEnd = 26
            topMargin = 26
        }
        return linearLayout
    }

    // shares the collected data of the consulting center
    private fun onBtnCopyAndSendClicked(consultingCenter: ConsultingCenter, shareData: String) {
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, "${consultingCenter.title}\n$shareData")
            type = "text/plain"
        }
        context.startActivity(Intent.createChooser(sendIntent, null))
    }

    internal fun getString(@StringRes stringRes: Int) = context.getString(stringRes)


    /**
     * Builds a body style text view; every dynamic text in the sheet uses this or makeTitleText.
     */
    private fun makeBodyText() = TextView(context).apply {
        TextViewCompat.setTextAppearance(
            this,
            R.style.TextAppearance_Gsub_Body2
        )
    }

    private fun makeTitleText() = TextView(context).apply {
        TextViewCompat.setTextAppearance(
            this,
            R.style.TextAppearance_Gsub_Subtitle2
        )
    }

    /**
     * Asserts that consultingCenterDetails and its coordinates are non-null, so calling it before
     * bind or for a center without coordinates throws a NullPointerException.
     */
    fun navigateInMaps() { // gets the coordinates of the center and opens a map navigator with app if installed

        val origin = currentLocation
        val coordinate = consultingCenterDetails?.consultingCenter?.geoCoordinates!!
        val target = LatLng(coordinate.latitude, coordinate.longitude)

        // The event is logged before the launch is attempted, so it is also recorded when the maps
        // app is missing.
        analyticsHelper.trackEvent("beratung_route", null)

        try {
            // Builds a directions URL with daddr as "lat,lng" and, only when a current location is
            // known, saddr the same way. Example: a target at 52.52, 13.40 with no origin adds
            // only daddr=52.52,13.40.
            val urlBuilder = Uri.parse("http://maps.google.com/maps?f=d&hl=de").buildUpon().apply {
                appendQueryParameter("daddr",
                    "${target.latitude},${target.longitude}")
                if (origin != null) {
                    appendQueryParameter("saddr",
                        "${origin.latitude},${origin.longitude}")
                }
            }
            val urlString = urlBuilder.build()
            val intent = Intent(Intent.ACTION_VIEW, urlString)
            // Restricting the intent to the Google Maps package makes startActivity throw
            // ActivityNotFoundException when that app is missing, instead of falling back to a
            // browser.
            intent.`package` = "com.google.android.apps.maps"
            context.startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            val alertMessage = "Karten App nicht installiert"
            val snackbar = Snackbar.make(
                binding.rootView,
                alertMessage,
                Snackbar.LENGTH_LONG
            )
            val vSnackbar = snackbar.view
            // Announces the message for accessibility services in addition to showing it.
            vSnackbar.announceForAccessibility(alertMessage)
            // The text view is looked up by the Material snackbar_text id; if it is not found, the
            // default text color is kept.
            val snackbarTextView = vSnackbar.findViewById<View?>(R.id.snackbar_text) as TextView?
            if (snackbarTextView != null) {
                snackbarTextView.setTextColor(Color.parseColor("#ffffff"))
            }
            snackbar.show()
        }
    }
    /**
     * Logs the entire text of the view rather than the clicked link, so for the center's phone
     * list the event carries every listed number, separated by newlines.
     */
    private fun handleTextViewLinkClicks(textView: TextView, linkType: TextViewLinkType) {
        val data = textView.text.toString()

        when (linkType) {
            TextViewLinkType.PHONE -> analyticsHelper.trackEvent("beratung_telefon", data)// log event to analytics for phone link clicks
            TextViewLinkType.MAIL -> analyticsHelper.trackEvent("beratung_mail", data)// log event to analytics for mail link clicks
            TextViewLinkType.WEBSITE -> analyticsHelper.trackEvent("beratung_webseite", data)// log event to analytics for website link clicks
        }
    }

}
