/*
 * Renders the details sheet for one consulting center in Compose and connects its tappable entries
 * to phone, browser, mail and share intents. ConsultingDetailScreen keeps HeaderSection fixed at
 * the top. Below it, a scrolling column stacks the action buttons, main data, focus topics,
 * optional consulters and a feedback button, and every section reads from the same
 * ConsultingCenterDetails. Most interactive elements combine a click handler with an onKeyEvent
 * handler that runs the same action on key-up of D-pad center or Enter, so they can also be used
 * with a remote or keyboard. The plain functions at the end (makeCall, openWebsite, shareDetails,
 * sendMail) are where those handlers lead; the first three log an analytics event before starting
 * their intent.
 */
package de.sydevik.teilhabeberatung.ui.map

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.data.Consult
import de.sydevik.teilhabeberatung.data.ConsultingCenter
import de.sydevik.teilhabeberatung.domain.ConsultingCenterDetails
import de.sydevik.teilhabeberatung.theme.ColorPrimary
import de.sydevik.teilhabeberatung.util.AnalyticsHelper

/**
 * Filled, primary-colored button at least 90dp wide, with an optional leading icon. Besides the
 * normal click, it reacts to key-up of D-pad center or Enter by calling onClick and returning true
 * to consume the event. Every other key event returns false, so it passes on and focus navigation
 * keeps working.
 */
@Composable
fun ActionButton(
    label: String,
    modifier: Modifier,
    @DrawableRes icon: Int? = null,
    onClick: () -> Unit
) {

    Button(
        onClick = onClick,
        modifier = modifier
            .widthIn(min = 90.dp)
            .onKeyEvent { event ->
                if (event.type == KeyEventType.KeyUp && (event.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_DPAD_CENTER || event.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_ENTER)) {
                    onClick()
                    true
                } else {
                    false
                }
            },
        shape = MaterialTheme.shapes.small,
        colors = ButtonDefaults.buttonColors(
            containerColor = ColorPrimary
        ),
        contentPadding = PaddingValues(4.dp),

    ) {
        // The icon gets a null description because the label text already names the action; when
        // icon is null, only the text is shown.
        if (icon != null) {
            Icon(painter = painterResource(id = icon), contentDescription = null)
        }

        Text(label)
    }
}

/**
 * Row of up to three equal-width buttons. Each has weight 1f, so with call, website and share all
 * present each gets a third of the width left after the 8dp gaps, and with only share it spans the
 * whole row.
 */
@Composable
fun ActionButtonsRow(details: ConsultingCenterDetails, context: Context, analytics: AnalyticsHelper) {
    val consultingCenter = details.consultingCenter
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp, 16.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Call and website appear only when their value is neither null nor blank, so a number
        // made of spaces hides the call button; share is always shown.
        if (!consultingCenter.phoneNumber.isNullOrBlank()) {
            // The description uses context.getString because the semantics lambda is not a
            // composable scope where stringResource could be called.
            ActionButton(
                label = stringResource(R.string.call),
                modifier = Modifier
                    .weight(1f)
                    .semantics { contentDescription = context.getString(R.string.call) },
                icon = R.drawable.ic_call_white,
                onClick = {
                    makeCall(context, consultingCenter.phoneNumber, analytics)
                }
            )
        }
        if (!consultingCenter.website.isNullOrBlank()) {
            ActionButton(
                label = stringResource(R.string.website),
                modifier = Modifier
                    .weight(1f)
                    .semantics { contentDescription = context.getString(R.string.website) },
                icon = R.drawable.ic_open_in_browser_white,
                onClick = {
                    openWebsite(context, consultingCenter.website, analytics)
                }
            )
        }
        // Share has no semantics override, so accessibility services read its label text. It gets
        // the whole details object because the shared text also includes the federal state.
        ActionButton(
            label = stringResource(R.string.share),
            modifier = Modifier
                .weight(1f)
            ,
            icon = R.drawable.ic_share_white,
            onClick = {
                shareDetails(details, analytics, context)
            }
        )
    }
}

/**
 * Lists each consulter with a bold name, sign-language icons and a dialable phone, each entry
 * followed by a 16dp gap. The title is emitted unconditionally, which is why the screen only calls
 * this for a non-empty list.
 */
@Composable
fun ConsulterSection(
    consulters: List<Consult>,
    context: Context,
    analytics: AnalyticsHelper
) {
    Column(
        modifier = Modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionTitle(stringResource(R.string.title_consulter))
        for(consult in consulters) {
            val firstname = consult.firstName?: ""
            val dgsSupport = consult.dgsCompetencies
            val dgsSupportEnabled = consult.dgsEnabled
            val lormenSupport = consult.lormEnabled
            val lastname = consult.lastName?: ""
            // Missing name parts become empty strings and trim drops the joining space, so
            // firstName null with lastName "Beispiel" shows "Beispiel"; both null shows an empty
            // bold line.
            SectionText((firstname + " " + lastname).trim(), FontWeight.Bold)
            // The flags are nullable Booleans, so comparing with true treats null like false. The
            // row can end up empty when DGS is enabled but the competency text is blank and Lormen
            // is off.
            if ( lormenSupport == true || dgsSupportEnabled == true) {
                Row (
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if(dgsSupportEnabled == true && !dgsSupport.isNullOrBlank()){
                        // Only the value b_better maps to dgs-b1; any other non-blank value maps
                        // to dgs-m. The description is chosen from that same key, so the icon and
                        // the spoken text always match.
                        val dgsKey = if (dgsSupport == "b_better") "dgs-b1" else "dgs-m"
                        val description = when(dgsKey) {
                            "dgs-b1" -> stringResource(R.string.accessibility_dgs_b)
                            "dgs-m" -> stringResource(R.string.accessibility_dgs_m)
                            else -> stringResource(R.string.accessibility_dgs_d)
                        }
                        Image(
                            painter = painterResource(getDgsIconByKey(dgsKey)),
                            contentDescription = description,
                            modifier = Modifier
                                .height(30.dp)
                                .width(60.dp)
                        )
                    }

                    if(lormenSupport == true) {
                        Image(
                            painter = painterResource(R.drawable.eutb_dgs_lormen),
                            contentDescription = stringResource(R.string.accessibility_lormen_full),
                            modifier = Modifier
                                .height(30.dp)
                                .width(60.dp)
                        )
                    }
                }
            }
            // The number is shown only when non-null and is both clickable and key-activated, each
            // path calling makeCall with the same number and analytics helper.
            consult.phone?.let { phone ->
                Text(
                    text = phone,
                    modifier = Modifier
                        .focusable()
                        .onKeyEvent { event ->
                            if (event.type == KeyEventType.KeyUp && (event.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_DPAD_CENTER || event.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_ENTER)) {
                                makeCall(context, phone, analytics)
                                true
                            } else {
                                false
                            }
                        }
                        .clickable {
                            makeCall(context, phone, analytics)
                        }
                        .padding(vertical = 4.dp)
                        .semantics {
                            // Prefixes the number with the localized phone label so a screen
                            // reader announces what the digits are.
                            contentDescription = "${context.getString(R.string.phone)} $phone"
                        },
                    color = ColorPrimary,
                    style = MaterialTheme.typography.bodySmall.copy(textDecoration = TextDecoration.Underline)
                )
            }
            Spacer(Modifier.height(16.dp))
        }
    }
}


/**
 * Top-level sheet. HeaderSection sits outside the scrolling column, so the title, the expand and
 * close controls and the appointment or route buttons stay visible while the rest scrolls.
 * onExpand and onClose may be null to hide those controls, and onRouteWarning becomes the route
 * button's action.
 */
@Composable
fun ConsultingDetailScreen(
    details: ConsultingCenterDetails,
    analyticsHelper: AnalyticsHelper,
    demoScreenState: Int?,
    onExpand: (() -> Unit)?,
    onClose: (() -> Unit)?,
    onRequestAppointment: () -> Unit,
    onFeedback: () -> Unit,
    onRouteWarning: () -> Unit
) {
    // The context is read once here and passed down to the sections that start intents or need
    // getString outside a composable scope.
    val context = LocalContext.current
    // Remembered so the scroll position survives recomposition of this sheet.
    val scrollState = rememberScrollState()
    val consultingCenter = details.consultingCenter
    val consulters = details.consulters
    val pageDescription = stringResource(R.string.accessibility_page_beratung)
    Box(
        modifier = Modifier
            .semantics { contentDescription = pageDescription }
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HeaderSection(
            center = consultingCenter,
            demoState = demoScreenState,
            onRouteClick = onRouteWarning,
            onExpand = onExpand,
            onClose = onClose,
            onRequestAppointment = onRequestAppointment,
            modifier = Modifier.onFocusChanged {  }
        )
        HorizontalDivider()
        // The 30dp bottom padding leaves room below the feedback button at the end of the scroll.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
                .padding(bottom = 30.dp)
                ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ActionButtonsRow(details, context, analyticsHelper)
            HorizontalDivider()
            MainDataSection(details, context, analyticsHelper)
            HorizontalDivider()
            MainFocusSection(consultingCenter)
            HorizontalDivider()

            // The consulter block and its divider are skipped together, so no two dividers end up
            // next to each other when the list is empty.
            if(consulters.isNotEmpty() ) {
                ConsulterSection(consulters, context, analyticsHelper)
                HorizontalDivider()
            }
            Spacer(Modifier.height(16.dp))
            // Uses 16dp horizontal content padding instead of the 4dp default and is centered
            // through the Column scope's align.
            OutlinedActionButton(
                stringResource(R.string.button_feedback_label),
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 16.dp)

                ,
                onClick = onFeedback,
                contentPadding = PaddingValues(16.dp, 4.dp)
            )
        }
    }
}

/**
 * Shows the DGS icon for dgsKey and the Lormen icon side by side at 40x80dp, either one alone or
 * both. An unknown key gets the dgs-d description here and the dgs-d drawable from
 * getDgsIconByKey, so picture and text agree for any key.
 */
@Composable
fun DgsIconsRow(
    dgsKey: String?,
    lormEnabled: Boolean
) {
    // Additional Icons
    Row(
        modifier = Modifier.padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        if (dgsKey != null) {

            val description = when(dgsKey) {
                                    "dgs-m" -> stringResource(R.string.accessibility_dgs_m)
                                    "dgs-b1" -> stringResource(R.string.accessibility_dgs_b)
                                    else -> stringResource(R.string.accessibility_dgs_d)
                }

            Image(
                painter = painterResource(id = getDgsIconByKey(dgsKey)),
                contentDescription = description,
                modifier = Modifier
                    .height(40.dp)
                    .width(80.dp)
            )
            // The gap follows only the DGS icon, so a lone Lormen icon starts flush at the left.
            Spacer(Modifier.width(8.dp))
        }
        if(lormEnabled) {
            Image(
                painter = painterResource(id = R.drawable.eutb_dgs_lormen),
                contentDescription = stringResource(R.string.accessibility_lormen_full),
                modifier = Modifier
                    .height(40.dp)
                    .width(80.dp)
            )
        }

    }
}

/**
 * Icon with a bold title and a description beside it. The image has a null description because the
 * title next to it carries the meaning.
 */
@Composable
fun DgsInfoRow(
    @DrawableRes iconRes: Int,
    title: String,
    description: String
) {
    Row(
        modifier = Modifier.padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.width(80.dp)
        )
        Column (
            modifier = Modifier
                .padding(start = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SectionText(title, FontWeight.Bold)
            SectionText(description)
        }
    }
}

/**
 * Header with a control row, the center title and up to two action buttons. The incoming modifier
 * is applied to the outer Column before its 16dp padding.
 */
@Composable
fun HeaderSection(
    center: ConsultingCenter,
    demoState: Int?,
    onRouteClick: () -> Unit,
    onExpand: (() -> Unit)?,
    onClose: (() -> Unit)?,
    onRequestAppointment: () -> Unit,
    modifier: Modifier
) {
     // Resources are captured here because the semantics lambda of the route button is not
     // composable and cannot call stringResource.
     val resources = LocalResources.current
     Column(
        modifier = modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
             // When onExpand is set, an arrow fills the weighted start space. demoState equal to 3
             // switches to the down arrow and the collapse texts; any other value, null included,
             // shows the up arrow and the expand texts. Without onExpand, a weighted Spacer takes
             // the same space, so the close button is still pushed to the end.
             onExpand?.let { expand ->
                 val description = if(demoState != 3) stringResource(R.string.expands_details) else stringResource(R.string.collapses_details)
                 val hint = if(demoState != 3) stringResource(R.string.expands_details_hint) else stringResource(R.string.collapses_details_hint)
                 // The semantics block supplies hint as the label of the click action announced by
                 // accessibility services, while clickable and the key handler both call expand.
                 Icon(
                     imageVector = if(demoState != 3) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown ,
                     contentDescription = description,
                     modifier = Modifier
                         .size(36.dp)
                         .weight(1f)
                         .focusable()
                         .onKeyEvent { event ->
                             if (event.type == KeyEventType.KeyUp && (event.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_DPAD_CENTER || event.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_ENTER)) {
                                 expand()
                                 true
                             } else {
                                 false
                             }
                         }
                         .clickable { expand() }
                         .semantics { onClick(label = hint, action = null) },
                     tint = ColorPrimary
                 )
             } ?: Spacer(modifier =
             Modifier
                 .weight(1f)
             )
             onClose?.let { close ->
                 val description = stringResource(R.string.close_overlay)
                 // The 44dp box gives the close control a larger touch and focus area than its
                 // 24dp icon. The description sits on the box, so the icon itself has none.
                 Box(
                     modifier = Modifier
                         .size(44.dp)
                         .focusable()
                         .onKeyEvent { event ->
                             if (event.type == KeyEventType.KeyUp && (event.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_DPAD_CENTER || event.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_ENTER)) {
                                 close()
                                 true
                             } else {
                                 false
                             }
                         }
                         .clickable { close() }
                         .semantics { contentDescription = description },
                     contentAlignment = Alignment.Center
                 ) {
                     Icon(
                         imageVector = Icons.Filled.Close,
                         contentDescription = null,
                         modifier = Modifier
                             .size(24.dp),
                         tint = ColorPrimary
                     )
                 }
             }
        }

         // A null title renders as an empty Text rather than removing the line.
         val title = center.title ?: ""
         Text(
             text = title,
             modifier = Modifier.padding(vertical = 8.dp),
             textAlign = TextAlign.Start,
             style = MaterialTheme.typography.titleMedium
         )

         Row(
             modifier = Modifier
                 .fillMaxWidth(),
             horizontalArrangement = Arrangement.spacedBy(8.dp),
             verticalAlignment = Alignment.Top
         ) {
             // The appointment button depends only on mail being non-null, so an empty mail string
             // still shows it. Both buttons use weight 1f and share the row equally when both
             // appear.
             center.mail?.let {
                 OutlinedActionButton(
                     onClick = onRequestAppointment,
                     label = stringResource(R.string.make_an_appointment),
                     modifier = Modifier
                         .weight(1f),
                 )
             }
             // Route is offered only when coordinates exist; its click goes to onRouteClick, which
             // the screen fills with its route-warning callback.
             if (center.coordinates != null) {
                ActionButton(
                     label = stringResource(R.string.route),
                     modifier = Modifier
                         .weight(1f)
                         .semantics { contentDescription = resources.getString(R.string.route) },
                     onClick = onRouteClick
                 )
             }
         }
     }
}


/**
 * Contact block listing the address, phone numbers, mail, sign-language icons, opening times and
 * social links in that order, each part skipped when its data is missing.
 */
@Composable
fun MainDataSection(
    details: ConsultingCenterDetails,
    context: Context,
    analytics: AnalyticsHelper
) {
    val state = details.federalState
    val consultingCenter = details.consultingCenter
    val address = consultingCenter.address
    val address1 = address.line1
    val lormConsultingPossible = consultingCenter.isLormConsultingPossible

    Column(
        modifier = Modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The whole address block, including its title and the federal state, depends on line1
        // being non-null and non-empty. line2 and the postal line appear only inside it.
        address1?.takeIf { it.isNotEmpty() }?.let { address1 ->
            SectionTitle(stringResource(R.string.address))
            SectionText(address1)
            address.line2
                ?.let {SectionText(it) }
            // Missing parts become empty strings, so postalCode "12345" with place null gives
            // "12345 ".
            SectionText("${address.postalCode ?: ""} ${address.place ?: ""}")
            if(state.name.isNotEmpty()) {
                SectionText(state.name)
            }
            Spacer(Modifier.height(16.dp))
        }
        // The main number comes first, with leading whitespace trimmed, followed by
        // otherPhoneNumbers in their order. With phoneNumber null and two other numbers, only
        // those two are listed.
        val phoneNumbers = mutableListOf<String>()
        consultingCenter.phoneNumber?.trimStart()?.let {
            phoneNumbers.add(it)
        }
        phoneNumbers.addAll(consultingCenter.otherPhoneNumbers)
        // The phone title and its trailing gap appear only when the list holds at least one
        // number.
        if(phoneNumbers.isNotEmpty()) {
            SectionTitle(stringResource(R.string.phone))
            for(phone in phoneNumbers) {
                Text(
                    text = phone,
                    modifier = Modifier
                        .focusable()
                        .onKeyEvent { event ->
                            if (event.type == KeyEventType.KeyUp && (event.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_DPAD_CENTER || event.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_ENTER)) {
                                makeCall(context, phone, analytics)
                                true
                            } else {
                                false
                            }
                        }
                        .clickable { makeCall(context, phone, analytics) }
                        .padding(vertical = 4.dp)
                        .semantics {
                            contentDescription = "${context.getString(R.string.phone)} $phone"
                        },
                    color = ColorPrimary,
                    style = MaterialTheme.typography.bodySmall.copy(textDecoration = TextDecoration.Underline)
                )
            }
            Spacer(Modifier.height(16.dp))
        }
        // Tapping or pressing Enter on the address opens a mail app through sendMail, which logs
        // no analytics event. Role.Button tells accessibility services the text is actionable.
        consultingCenter.mail?.let {
            SectionTitle(stringResource(R.string.email))
            Text(
                text = it,
                modifier = Modifier
                    .focusable()
                    .onKeyEvent { event ->
                        if (event.type == KeyEventType.KeyUp && (event.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_DPAD_CENTER || event.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_ENTER)) {
                            sendMail(context, it)
                            true
                        } else {
                            false
                        }
                    }
                    .clickable { sendMail(context, it) }
                    .padding(vertical = 4.dp)
                    .semantics { role = Role.Button },
                color = ColorPrimary,
                style = MaterialTheme.typography.bodySmall.copy(textDecoration = TextDecoration.Underline)
            )
            Spacer(Modifier.height(16.dp))
        }
        val dgsKey = consultingCenter.dgsKey
        // The row appears when either marker is present, and DgsIconsRow then shows whichever
        // applies.
        if(dgsKey != null || lormConsultingPossible) {
            DgsIconsRow(dgsKey, lormConsultingPossible)
        }

        consultingCenter.openingTimes?.let { openingTimes ->
            if(openingTimes.isNotEmpty()) {
                Spacer(Modifier.height(16.dp))
                SectionTitle(stringResource(R.string.opening))
                // Carriage returns are removed, so text with CRLF line ends breaks once per line
                // instead of depending on how "\r" renders.
                SectionText(openingTimes.replace("\r", ""))
            }
        }
        // SocialMediaSection adds its own gap and headline and emits nothing when no link is set.
        SocialMediaSection(consultingCenter, context, analytics)
    }
}

/**
 * Lists the center's topic categories, special experience and main focuses, then the DGS and
 * Lormen offers. Each text block gets a trailing newline, which leaves a blank line before the
 * next title.
 */
@Composable
fun MainFocusSection(center: ConsultingCenter) {

    Column(
        modifier = Modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        center.taxonomyCategoryIds.let {
            if(it.isNotEmpty()) {
                SectionTitle(stringResource(id = R.string.bsheet_special_experience))
                // Joined with "; " and a trailing newline, so a list holding a and b becomes "a;
                // b" followed by a line break; each element is rendered through toString.
                SectionText(it.joinToString("; ", "", "\n"))
            }
        }
        center.specialExperience?.let {
            SectionTitle(stringResource(id = R.string.bsheet_special_experience2))
            SectionText("$it\n")
        }
        center.mainFocuses?.let {
            SectionTitle(stringResource(id = R.string.bsheet_special_experience3))
            SectionText("$it\n")
        }
        // The DGS row takes its icon from getDgsIconByKey and uses an empty description when
        // dgsDescription is null, leaving only the bold title and an empty text line.
        center.dgsKey?.let { dgsKey ->
            DgsInfoRow(
                getDgsIconByKey(dgsKey),
                stringResource(R.string.beratung_in_dgs),
                center.dgsDescription ?: ""
            )
        }
        // The Lormen row follows the same pattern with a fixed icon and an empty text when
        // lormDescription is null.
        if(center.isLormConsultingPossible) {
            DgsInfoRow(R.drawable.eutb_dgs_lormen, stringResource(R.string.beratung_in_lormen), center.lormDescription ?: "")
        }
    }
}

/**
 * Outlined counterpart of ActionButton, with a white fill, primary text and a 1dp primary border.
 * Minimum width and content padding default to 90dp and 4dp. Key handling is the same: key-up of
 * D-pad center or Enter calls onClick and consumes the event, and other keys pass on.
 */
@Composable
fun OutlinedActionButton(
    label: String,
    modifier: Modifier,
    minWidth: Dp = 90.dp,
    contentPadding: PaddingValues = PaddingValues(4.dp),
    onClick: () -> Unit
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier
            .widthIn(min = minWidth)
            .onKeyEvent { event ->
                if (event.type == KeyEventType.KeyUp && (event.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_DPAD_CENTER || event.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_ENTER)) {
                    onClick()
                    true
                } else {
                    false
                }
            },
        shape = MaterialTheme.shapes.small,
            contentPadding = contentPadding,
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = Color.White,
            contentColor = ColorPrimary
        ),
        border = BorderStroke(1.dp, ColorPrimary)
       ) {
        Text(label)
    }
}

/**
 * Small body text with a selectable weight and a 4dp bottom gap.
 */
@Composable
fun SectionText(
    text: String,
    weight: FontWeight = FontWeight.Normal
) {
    // Text counts as a link when it starts with http or contains @ anywhere, so a URL or a mail
    // address is colored and underlined while "Mo-Fr 9-12" is not. No click handler is attached,
    // so the styling is visual only.
    val isLink = text.startsWith("http") || text.contains("@")
    Text(
        text = text,
        modifier = Modifier.padding(bottom = 4.dp),
        color = if (isLink) ColorPrimary else Color.Unspecified,
        fontWeight = weight,
        style = MaterialTheme.typography.bodySmall.copy(
            textDecoration = if (isLink) TextDecoration.Underline else TextDecoration.None
        )
    )
}

/**
 * Bold small heading with the same 4dp bottom gap as SectionText.
 */
@Composable
fun SectionTitle(text: String){
    Text(
        text = text,
        modifier = Modifier.padding(bottom = 4.dp),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.bodySmall,
    )
}

/**
 * Lists the center's social profiles as rows with an icon and the URL, each opening through
 * openWebsite on click or on key-up of D-pad center or Enter. The row order is fixed by the list
 * below, and listOfNotNull drops only null URLs, so an empty URL string still yields a row. Each
 * entry pairs a Triple of name, URL and icon with the accessibility string id.
 */
@Composable
fun SocialMediaSection(
    center: ConsultingCenter,
    context: Context,
    analytics: AnalyticsHelper
) {
    // Social-Media-Daten sammeln
    val links = listOfNotNull(
        center.instagramUrl?.let { Triple("Instagram", it, R.drawable.instagram) to R.string.accessibility_link_instagram },
        center.facebookUrl?.let { Triple("Facebook", it, R.drawable.facebook) to R.string.accessibility_link_facebook },
        center.tiktokUrl?.let { Triple("TikTok", it, R.drawable.tiktok) to R.string.accessibility_link_tiktok },
        center.youtubeUrl?.let { Triple("YouTube", it, R.drawable.youtube) to R.string.accessibility_link_youtube },
        center.linkedinUrl?.let { Triple("LinkedIn", it, R.drawable.linkedin) to R.string.accessibility_link_linkedin },
        center.xingUrl?.let { Triple("Xing", it, R.drawable.xing) to R.string.accessibility_link_xing },
        center.xUrl?.let { Triple("X", it, R.drawable.x) to R.string.accessibility_link_x },
        center.whatsappUrl?.let { Triple("WhatsApp", it, R.drawable.whatsapp) to R.string.accessibility_link_whatsapp },
    )

    if (links.isEmpty()) return // Nichts zu zeigen

    // Headline für Social Media
    Spacer(Modifier.height(16.dp))
    SectionTitle("Sie finden uns auch auf:")

    // Liste aller Links
    links.forEach { (socialData, accessibilityStringId) ->
        val (name, url, iconResId) = socialData
        // Resolved in the loop body, which is composable, because the semantics lambda below
        // cannot call stringResource.
        val accessibilityString = stringResource(accessibilityStringId)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .focusable()
                .onKeyEvent { event ->
                    if (event.type == KeyEventType.KeyUp && (event.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_DPAD_CENTER || event.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_ENTER)) {
                        openWebsite(context, url, analytics)
                        true
                    } else {
                        false
                    }
                }
                .clickable { openWebsite(context, url, analytics) }
                .padding(vertical = 8.dp)
                .semantics {
                    contentDescription = accessibilityString
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has no description because the row's content description already names the
            // network.
            Image(
                painter = painterResource(id = iconResId),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            Spacer(Modifier.width(16.dp))
            Text(
                text = url,
                color = ColorPrimary,
                style = MaterialTheme.typography.bodySmall.copy(textDecoration = TextDecoration.Underline)
            )
        }
    }
}

/**
 * Maps dgs-m, dgs-d and dgs-b1 to their drawables; null and every other key get the dgs-d
 * drawable, so callers always receive a valid resource id.
 */
fun getDgsIconByKey(key: String?): Int {
    return when (key) {
        "dgs-m" -> R.drawable.eutb_dgs_m
        "dgs-d" -> R.drawable.eutb_dgs_d
        "dgs-b1" -> R.drawable.eutb_dgs_b1
        else -> R.drawable.eutb_dgs_d // Standard-Icon für nicht spezifizierte Keys
    }
}


/**
 * Logs the call event, then hands the number to the system with ACTION_VIEW on a tel: URI, which
 * needs no call permission. Spaces and parentheses are stripped first, so "+49 (30) 1234 56"
 * becomes tel:+4930123456, while other characters such as dashes stay.
 */
fun makeCall(context: Context, phoneNumber: String?, analyticsHelper: AnalyticsHelper?) {
    analyticsHelper?.trackEvent("beratung_anrufen", null)
    val callIntent = Intent(Intent.ACTION_VIEW)
    callIntent.data = "tel:$phoneNumber"
        .replace(" ", "")
        .replace("(", "")
        .replace(")", "")
        .toUri()
    // With no handler for tel: URIs, the exception is caught and the tap does nothing, although
    // the analytics event has already been sent.
    try {
        context.startActivity(callIntent)
    } catch (e: ActivityNotFoundException) {
        // No app on this device can open the number.
    }
}

/**
 * Logs the website event with the URL as its value, then opens the URL in a Custom Tab built with
 * default settings. If no activity can take the URL, the exception is caught and nothing opens.
 */
fun openWebsite(context: Context, website: String?, analyticsHelper: AnalyticsHelper?) {
    analyticsHelper?.trackEvent("beratung_webseite", website)
    val customTab = CustomTabsIntent.Builder().build()
    try {
        customTab.launchUrl(context, Uri.parse(website))
    } catch (e: ActivityNotFoundException) {
        // No app on this device can open the address.
    }
}

/**
 * Shares the center as text through the chooser: its name, address, phone, mail and website, then
 * where to get the app (the same text as the details sheet's share button).
 */
fun shareDetails(details: ConsultingCenterDetails, analyticsHelper: AnalyticsHelper?, context: Context) {
    analyticsHelper?.trackEvent("beratung_teilen", null)
    val center = details.consultingCenter
    // Address lines as the details show them, one per line; none when line1 is empty.
    val address = with(center.address) {
        // Builds one line each from line1, line2, the postal line and the federal state, omitting
        // null parts and an empty state, and ends with a newline. Example: line1 "Hauptstr. 1",
        // line2 null, "12345", "Ort", state "Berlin" gives "Hauptstr. 1\n12345 Ort\nBerlin\n".
        if (line1.isNullOrEmpty()) ""
        else listOfNotNull(line1, line2, "${postalCode ?: ""} ${place ?: ""}", details.federalState.name.ifEmpty { null })
            .joinToString("\n", "", "\n")
    }
    // trimMargin strips the indentation up to each | and drops the final blank line. The phone
    // label follows the address after one space, so with an address it starts a new line, and
    // without one it stays on the second line.
    val text = """${context.getString(R.string.sharing_consulting_center)} ${center.title ?: ""}
        |$address ${context.getString(R.string.sharing_phone)} ${center.phoneNumber ?: ""}
        |${context.getString(R.string.sharing_email)} ${center.mail ?: ""}
        |${context.getString(R.string.sharing_website)} ${center.website ?: ""}
        |
        |${context.getString(R.string.sharing_download_info)}
        |
        |${context.getString(R.string.sharing_app_store_link)}
        |${context.getString(R.string.sharing_playstore_link)}
        """.trimMargin()
    // text/plain lets any text-sharing app accept the message, and EXTRA_SUBJECT carries the title
    // for targets such as mail apps that use a subject.
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
        putExtra(Intent.EXTRA_SUBJECT, center.title ?: "")
    }
    // The chooser is always shown, so the user picks a target each time instead of a stored
    // default.
    context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_to)))
}

/**
 * Opens a mail composer addressed to recipient with a fixed subject. The message/rfc822 type
 * limits the targets to apps that declare mail handling, and EXTRA_EMAIL takes an array even for a
 * single address.
 */
fun sendMail(context: Context, recipient: String) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "message/rfc822"
        putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
        putExtra(Intent.EXTRA_SUBJECT, "Anfrage über die Teilhabeberatungs-App")
    }

    // The first start has two fallbacks: a missing handler retries through a chooser, and any
    // other Throwable from that start shows a short toast.
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // Falls kein spezifischer E-Mail-Client gefunden wird, generischen Selector öffnen
        context.startActivity(
            Intent.createChooser(
                intent,
                "E-Mail-Client auswählen"
            )
        )
    } catch (t: Throwable) {
        // Fallback toast for any other failure
        Toast.makeText(
            context,
            "Es wurde kein E-Mail-Client gefunden.",
            Toast.LENGTH_SHORT
        ).show()
    }
}
