package eu.cyrotix.conn.repos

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
        return clientService.getNextStep()
                .map { it.registrationStep }
    }

    /**
     * An app-check token is fetched first. The client call runs only once the token arrives, so a
     * token error fails the Single. The platform is sent as the fixed string "android".
     */
    override fun getClient(): Single<Client> {
        return appCheckRepository.getAppCheckToken()
            .flatMap { deviceToken -> clientService.getClient(versionName, "android", deviceToken) }
    }

}
