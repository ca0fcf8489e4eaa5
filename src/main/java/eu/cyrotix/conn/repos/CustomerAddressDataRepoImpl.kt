/*
 * Implements CustomerAddressDataRepo and keeps a client service, but declares no members of its
 * own.
 */
package eu.cyrotix.conn.repos

import eu.cyrotix.conn.service.ClientService
import eu.cyrotix.domain.repos.CustomerAddressDataRepo

class CustomerAddressDataRepoImpl(
    private val clientService: ClientService,
) : CustomerAddressDataRepo {

}
