package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.zenvatix.axp.AxpTeaser
import com.zenvatix.axp.ui.AxpUI

// Row content of a Teaser or NewsTeaser: composes each of the teaser's action buttons
class ComposableSingletonsVideoLambda111(val teaser: AxpTeaser) {

    @Composable
    operator fun invoke(p1: RowScope) {
    // Actions compose in list order; an empty list leaves the row empty.
    teaser.actions.forEach { action ->
        AxpUI.compose(action)
    }
}
}
