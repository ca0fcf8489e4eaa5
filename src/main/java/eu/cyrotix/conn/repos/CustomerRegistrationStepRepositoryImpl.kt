package eu.cyrotix.conn.repos

import app.messaging.handlers.ResponseMapper
import app.messaging.handlers.StreamMapper
import eu.cyrotix.base.domain.repository.AppCheckRepository
import eu.cyrotix.conn.service.ClientService
import eu.cyrotix.domain.models.Client
import eu.cyrotix.domain.models.RegistrationStep
import eu.cyrotix.domain.repos.CustomerRegistrationStepRepository
import io.reactivex.Single

internal class CustomerRegistrationStepRepositoryImpl constructor(
        val clientService: ClientService,
        val appCheckRepository: AppCheckRepository,
        val versionName: String
) : CustomerRegistrationStepRepository {


    override fun getRegistrationStep(): Single<RegistrationStep> {
        return clientService.nextStep
                .map(  ResponseMapper.registrationStepFromResponse )
    }

    /**
     * An app-check token is fetched first. StreamMapper receives this repository and runs only
     * once the token arrives, so a token error fails the Single.
     */
    override fun getClient(): Single<Client> {
        return appCheckRepository.appCheckToken
            .flatMap( StreamMapper( this ) )
    }

}
