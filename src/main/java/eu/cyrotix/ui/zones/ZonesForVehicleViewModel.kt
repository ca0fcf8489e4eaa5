/*
 * Loads zones and a map marker icon for one vehicle and exposes them through LiveData.
 * resolveZones fetches zones by the vehicle's zone ids. resolveMarker downloads the vehicle icon
 * alone, or the icon and an aureola image combined, on the io scheduler. Both methods first set
 * the refreshing flag. They hand success and error results, on the main thread, to consumer
 * objects built with this view model and a numeric case. Each method adds its subscription to the
 * shared disposables.
 */
package eu.cyrotix.ui.zones

import androidx.lifecycle.LiveData
import io.reactivex.rxkotlin.plusAssign
import androidx.lifecycle.MutableLiveData
import app.ui.listeners2.MiscCallbacks
import app.zones.ZoneBitmapConsumer
import app.zones.ZoneResultConsumer
import com.bumptech.glide.RequestManager
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.base.domain.model.Zone
import eu.cyrotix.base.domain.repository.ZonesRepository
import eu.cyrotix.base.ui.data.VehicleParcelable
import eu.cyrotix.base.ui.utils.AureolaResolver
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers

class ZonesForVehicleViewModel(
    private val zonesRepository: ZonesRepository,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : BaseViewModel(navigationDispatcher, firebaseAnalytics)
{
    /**
     * resolveMarker reads this, so calling it before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var glideRequestManager: RequestManager

    /**
     * The public mutable LiveData and the read-only zones property refer to the same object, so
     * values set through mutableZones show up in zones.
     */
    val mutableZones: MutableLiveData<List<Zone>> = MutableLiveData()
    val zones: LiveData<List<Zone>> = mutableZones

    val mutableMarkerIcon: MutableLiveData<BitmapDescriptor> = MutableLiveData()
    val markerIcon: LiveData<BitmapDescriptor> = mutableMarkerIcon

    fun resolveZones(vehicle: VehicleParcelable)
    {
        // LiveData.setValue must run on the main thread, so this method has to be called from
        // there.
        refreshing.setValue(true)
        // There is no subscribeOn here, so the repository call runs on whatever scheduler the
        // repository chooses. Only delivery to the consumers is moved to the main thread.
        disposables +=
            zonesRepository.getZonesByIds(vehicle.zoneIds)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ZoneResultConsumer(this, vehicle, 0),
                ZoneResultConsumer(this, vehicle, 1)
            )
    }

    fun resolveMarker(vehicle: VehicleParcelable)
    {
        refreshing.setValue(true)
        // Without an aureola only the icon is loaded, otherwise icon and aureola are combined
        disposables.addDisposable(if(AureolaResolver.buildAureolaUrlForVehicle(vehicle).isEmpty())
        {
            // The single icon is requested at 40f, while the combined case requests both images at
            // 48f.
            val single = DownloadMarkerHelper.downloadImageUrl(glideRequestManager, vehicle.icon, 40f)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            // ConsumerSingleObserver is itself a Disposable. It is subscribed first and then
            // returned from the branch, so the if expression yields the value that is added to
            // disposables.
            val observer = ConsumerSingleObserver(
                ZoneBitmapConsumer(this, 0),
                ZoneResultConsumer(this, vehicle, 2)
            )
            single.subscribe(observer)
            observer
        }
        else
        {
            // zip emits only after both downloads succeed, merging the two results with the given
            // combiner. If either download fails, the error goes to the error consumer.
            val single = Single.zip(DownloadMarkerHelper.downloadImageUrl(glideRequestManager, vehicle.icon,48f),
                    DownloadMarkerHelper.downloadImageUrl(glideRequestManager, AureolaResolver.buildAureolaUrlForVehicle(vehicle),48f),
                    MiscCallbacks.BITMAP_PAIR_FOURTH)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            val observer = ConsumerSingleObserver(
                ZoneBitmapConsumer(this, 1),
                ZoneResultConsumer(this, vehicle, 3)
            )
            single.subscribe(observer)
            observer
        })
    }
}
