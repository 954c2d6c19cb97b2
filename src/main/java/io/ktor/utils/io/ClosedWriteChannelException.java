/*
 * A cancellation exception whose $r8$classId selects how fillInStackTrace behaves. Ids 1 to 3 set
 * a new empty array, ids 4 and 5 set shared arrays from other classes, and any other id captures a
 * trace normally. The no-argument constructor fixes the id at 3 and uses a fixed message.
 */
package io.ktor.utils.io;

import androidx.compose.ui.Modifier_jvmKt;
import androidx.compose.ui.input.pointer.PointerIconKt;

import java.util.concurrent.CancellationException;

public final class ClosedWriteChannelException extends CancellationException {
    public final /* synthetic */ int $r8$classId;

    @Override // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        // Cases 1 to 5 return without walking the thread stack.
        switch (this.$r8$classId) {
            case 1:
                setStackTrace(new StackTraceElement[0]);
                return this;
            case 2:
                setStackTrace(new StackTraceElement[0]);
                return this;
            case 3:
                setStackTrace(new StackTraceElement[0]);
                return this;
            case 4:
                setStackTrace(Modifier_jvmKt.EmptyStackTraceElements);
                return this;
            case 5:
                setStackTrace(PointerIconKt.EmptyStackTraceElements);
                return this;
            default:
                return super.fillInStackTrace();
        }
    }

    public ClosedWriteChannelException(String str, int i) {
        super(str);
        this.$r8$classId = i;
    }

    public ClosedWriteChannelException() {
        super("The coroutine scope left the composition");
        this.$r8$classId = 3;
    }
}
