/*
 * Declares a repository contract that has no members, so implementers need provide nothing.
 */
package eu.cyrotix.domain.repos

interface CustomerAddressDataRepo {
}
