package app.core

/**
 * The service type the SDK's service module binds to DefaultProvider; nothing resolves it.
 */
interface ServiceTypeB
