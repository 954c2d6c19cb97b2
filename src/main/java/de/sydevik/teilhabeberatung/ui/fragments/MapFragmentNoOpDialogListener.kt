/*
 * Dialog button handler with an empty body, so pressing its button has no effect beyond closing
 * the dialog.
 */
package de.sydevik.teilhabeberatung.ui.fragments

import android.content.DialogInterface

class MapFragmentNoOpDialogListener:DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        //NoOp Listener
    }


}
