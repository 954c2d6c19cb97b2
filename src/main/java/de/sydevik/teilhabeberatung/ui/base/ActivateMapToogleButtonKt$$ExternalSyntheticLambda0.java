/*
 * Function1 with two behaviours picked by the constructor int. With 0 it treats the argument as an
 * ActivityResult and runs the stored callback only on a successful result. Other values ignore the
 * argument and return the callback's value as an Offset.
 */
package de.sydevik.teilhabeberatung.ui.base;

import androidx.activity.result.ActivityResult;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class ActivateMapToogleButtonKt$$ExternalSyntheticLambda0 implements Function1 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Function0 f$0;

    public /* synthetic */ ActivateMapToogleButtonKt$$ExternalSyntheticLambda0(int i, Function0 function0) {
        this.$r8$classId = i;
        this.f$0 = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                ActivityResult activityResult = (ActivityResult) obj;
                // -1 is Activity.RESULT_OK. A null result, any other code such as a cancel, or a
                // null callback leaves nothing run.
                if (activityResult != null && activityResult.getResultCode() == -1) {
                    Function0 function0 = this.f$0;
                    if (function0 != null) {
                        function0.invoke();
                    }
                }
                return Unit.INSTANCE;
            default:
                Density density = (Density) obj;
                // The Density is cast but not used; f$0 must return an Offset or this cast throws.
                return (Offset) this.f$0.invoke();
        }
    }
}
