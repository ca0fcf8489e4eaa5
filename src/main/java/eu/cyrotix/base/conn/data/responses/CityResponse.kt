/*
 * Holds a city from the server; toCity passes its four fields, in order, to the domain City.
 */
package eu.cyrotix.base.conn.data.responses

import eu.cyrotix.base.domain.model.City
import eu.cyrotix.base.domain.model.Coordinates

data class CityResponse(
    val id: String,
    val logo: String,
    val logoLocation: Coordinates,
    val name: String
){
    fun toCity(): City{
        return City(id,logo,logoLocation,name)
    }
}
