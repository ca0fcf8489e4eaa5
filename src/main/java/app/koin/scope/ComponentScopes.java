/*
 * Reaches a Koin component's root scope through the scope registry of its Koin instance.
 */
package app.koin.scope;

import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;

public final class ComponentScopes {
    public static Scope rootScope(KoinComponent koinComponent) {
        return koinComponent.getKoin().getScopeRegistry().getRootScope();
    }
}
