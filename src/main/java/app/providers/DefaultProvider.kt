package app.providers

import app.core.ServiceTypeB

/**
 * The default ServiceTypeB that ProviderFactoryDefinition builds.
 */
class DefaultProvider : ServiceTypeB
