/*
 * Turns a string into a Koin StringQualifier through QualifierKt.named.
 */
package app.koin.qualifier;

import kotlin.Pair;

import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.qualifier.StringQualifier;

public final class QualifierHelper {
    public static StringQualifier createQualifier(Module module, SingleInstanceFactory factory, String qualifier) {
        // The pair is built and then discarded.
        new Pair<>(module, factory);
        // Only the qualifier string shapes the result, and the module and factory arguments have
        // no effect on which qualifier is returned.
        return QualifierKt.named(qualifier);
    }
}
