/*
 * Builds the vehicle list for cityId by zipping four streams: cars and bikes for that city, the
 * metamodels, and the tariffs unwrapped from each offers emission. Observable.zip pairs emissions
 * by position, so a combined result appears only after every source has emitted its next item. If
 * any source errors, the combined stream errors.
 */
package eu.cyrotix.domain.usecases

import combiners.VehicleCombiners
import eu.cyrotix.base.domain.model.Tariffs
import eu.cyrotix.base.domain.model.Vehicle
import eu.cyrotix.base.domain.repository.BaseCarsRepository
import eu.cyrotix.base.domain.repository.BikeRepository
import eu.cyrotix.base.domain.repository.LoginRepository
import eu.cyrotix.base.domain.usecases.GetMetamodelsUseCase
import eu.cyrotix.base.domain.usecases.GetVehiclesUseCase
import io.reactivex.Observable
import app.mapping.ResponseMapper

class GetVehiclesUseCaseImpl(private val carsRepository: BaseCarsRepository,
                             private val getMetamodelsUseCase: GetMetamodelsUseCase,
                             private val bikeRepository: BikeRepository,
                             loginRepository: LoginRepository,
                             private val getOffersUseCase: GetOffersUseCase)
    : GetVehiclesUseCase(carsRepository, loginRepository) {



    /**
     * The mapper is cast to a Function from Any to Tariffs, which is an unchecked cast; the
     * annotation is there to silence that warning.
     */
    @SuppressWarnings("unchecked")
    override fun observeVehicles(): Observable<List<Vehicle<*>>> =
        Observable.zip(
            carsRepository.getCarsByCity(cityId).toObservable(),
            bikeRepository.getBikesByCity(cityId).toObservable(),
            getMetamodelsUseCase.observeMetamodels(),
            getOffersUseCase.offersSubject.map(ResponseMapper.UNWRAP_TARIFFS_INSTANCE as io.reactivex.functions.Function<Any, Tariffs>),
            VehicleCombiners.CONFIG_RESULT_TASK)

}
