/*
 * Shows a bottom sheet whose icon, title and description come from two fragment arguments.
 * onCreateView inflates the layout, reads a key and a description text, maps the key to an icon
 * and a title, and makes the sheet's button dismiss it.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import de.sydevik.teilhabeberatung.R

class InfoBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.info_bottom_sheet, container, false)

        // A missing argument becomes an empty string, so an absent key falls into the else
        // branches below: the Lorm icon with the sign-language title, and an empty description.
        val key = arguments?.getString("arg_key") ?: ""
        val descr = arguments?.getString("arg_descr") ?: ""
        // The non-null assertions throw NullPointerException if the inflated layout lacks any of
        // these views.
        val dgsIcon = view.findViewById<ImageView>(R.id.search_result_icon_dgs)!!
        val title = view.findViewById<TextView>(R.id.bottom_sheet_title)!!
        val description = view.findViewById<TextView>(R.id.bottom_sheet_description)!!
        val button = view.findViewById<ImageButton>(R.id.bottom_sheet_button)!!
        val icon = when (key) {
            "dgs-m" -> R.drawable.eutb_dgs_m
            "dgs-d" -> R.drawable.eutb_dgs_d
            "dgs-b1" -> R.drawable.eutb_dgs_b1
            "dgs-lormen" -> R.drawable.eutb_dgs_lormen
            else -> R.drawable.eutb_dgs_lormen
        }
        // Lorm has its own title; every other key yields the sign-language title.
        title.text = when (key) {
            "dgs-lormen" -> "Beratung in Lormen"
            else -> "Beratung in Deutscher Gebärdensprache (DGS)"
        }
        description.text = descr
        dgsIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), icon))
        button.setOnClickListener {
            dismiss()
        }

        return view
    }
}
