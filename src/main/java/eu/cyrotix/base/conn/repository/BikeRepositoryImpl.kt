/*
 * Fetches bike data from BaseBikeService and maps it to domain models; the city list and metamodel
 * queries are gated by the app_show_bikes remote config flag.
 */
package eu.cyrotix.base.conn.repository

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import eu.cyrotix.base.conn.service.BaseBikeService
import eu.cyrotix.base.conn.utils.PageableUtils
import eu.cyrotix.base.domain.model.BikeCommandResult
import eu.cyrotix.base.domain.model.BikeDetails
import eu.cyrotix.base.domain.model.BikeMetamodel
import eu.cyrotix.base.domain.repository.BikeRepository
import io.reactivex.Single

/**
 * A repository for bikes
 */
class BikeRepositoryImpl(val bikeService: BaseBikeService) : BikeRepository {

    override fun getBikeDetails(qrCode: String): Single<BikeDetails> {
        return bikeService.getBikeByQRCode(qrCode).map { it.toModel() }
    }

    override fun checkBikeCommandResult(
        bikeId: String,
        commandId: String
    ): Single<BikeCommandResult> {
        return bikeService.checkBikeCommandResult(bikeId, commandId)
    }

    override fun getBikeById(bikeId: String): Single<BikeDetails> {
        return bikeService.getBikeById(bikeId).map { it.toModel() }
    }

    override fun getBikesByCity(cityId: String): Single<List<BikeDetails>> {
        // The flag is read when the method is called, not on subscription; when it is false an
        // empty list is emitted without calling the service.
        return if (Firebase.remoteConfig.getBoolean("app_show_bikes"))
            bikeService.getBikesByCity(cityId).map { list -> list.map { it.toModel() } }
        else
            Single.just(emptyList())
    }

    override fun getMetaModels(): Single<List<BikeMetamodel>> {
        return if (Firebase.remoteConfig.getBoolean("app_show_bikes"))
            // Starts at page 0 with 100 items per page; the lambda forwards each page request to
            // the service, and toModel runs on the list PageableUtils returns.
            PageableUtils.fetchAllPages(100, 0) { pageSize, pageNumber ->
                bikeService.getMetaModels(pageSize, pageNumber)
            }.map { list -> list.map { it.toModel() } }
        else
            Single.just(emptyList())
    }
}
