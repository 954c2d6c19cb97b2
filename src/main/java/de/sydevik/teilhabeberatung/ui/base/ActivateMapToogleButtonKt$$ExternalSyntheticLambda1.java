/*
 * Function0 that opens WarningMessageActivity from the stored context through the stored result
 * launcher, so the outcome goes to the callback the launcher was registered with. Both branches of
 * invoke do the same thing, so the constructor int does not change the behaviour.
 */
package de.sydevik.teilhabeberatung.ui.base;

import android.content.Context;
import android.content.Intent;

import androidx.activity.compose.ManagedActivityResultLauncher;

import de.sydevik.teilhabeberatung.ui.WarningMessageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class ActivateMapToogleButtonKt$$ExternalSyntheticLambda1 implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Context f$0;
    public final /* synthetic */ ManagedActivityResultLauncher f$1;

    public /* synthetic */ ActivateMapToogleButtonKt$$ExternalSyntheticLambda1(Context context, ManagedActivityResultLauncher managedActivityResultLauncher, int i) {
        this.$r8$classId = i;
        this.f$0 = context;
        this.f$1 = managedActivityResultLauncher;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                Intent intent = new Intent(this.f$0, WarningMessageActivity.class);
                // The second argument is null, so no launch options are passed with the intent.
                this.f$1.launch(intent, null);
                return Unit.INSTANCE;
            default:
                Context context = this.f$0;
                Intent intent2 = new Intent(context, WarningMessageActivity.class);
                this.f$1.launch(intent2, null);
                return Unit.INSTANCE;
        }
    }
}
