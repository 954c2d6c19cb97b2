/*
 * Routes clicks: classId picks the action, and instance2 supplies its target, cast to the type
 * that branch expects. Ids 8 and 9 close an activity with the back animation, 10 empties the
 * search field, 0 and 11 run a stored function, and any other id retries loading a
 * WebViewFragment.
 */
package de.sydevik.teilhabeberatung.ui

import android.view.View
import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.ui.fragments.WebViewFragment

class ToolbarClickListener(
    @JvmField val classId: Int, @JvmField val instance2: Any?) : View.OnClickListener {

    public override fun onClick(view: View) {
        when (classId) {
            0 -> {
                // Id 0 calls a no-argument function and ignores its result, while id 11 passes the
                // clicked view.
                val function = (instance2 as Function0<*>)
                function.invoke()
                return
            }
            // Ids 1 to 7 were media3 and material listeners that R8 merged in; those libraries
            // keep their own.
            8 -> {
                val consultingCenterActivity = instance2 as ConsultingCenterActivity
                consultingCenterActivity.finish()
                // Set right after finish so the closing activity leaves with the app's back
                // animation.
                consultingCenterActivity.overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
                return
            }
            9 -> {
                val detailActivity = instance2 as DetailActivity
                detailActivity.finish()
                detailActivity.overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
                return
            }
            10 -> {
                val searchActivity = instance2 as SearchActivity
                searchActivity.binding.etSearch.setText("")
                return
            }
            11 -> {
                (instance2 as Function1<View, Any?>).invoke(view)
                return
            }
            else -> {
                val webViewFragment = instance2 as WebViewFragment
                // Clears errorOccured and hides the no-internet layout before loadExternal starts
                // the new load.
                webViewFragment.errorOccured = 0
                val webviewNoInternetLayout: View = webViewFragment.binding.webviewNoInternetLayout
                webviewNoInternetLayout.visibility = View.GONE
                webViewFragment.loadExternal()
                return
            }
        }
    }
}
