/*
 * Draws vehicles, cities, special parking zones and service-zone polygons on a GoogleMap, and
 * offers helpers for navigation, colours and static map URLs. A caller first sets googleMap, then
 * feeds data through setZones, setRentalDetails and setReservationDetails, and those two call
 * refreshMarkers. refreshMarkers removes every marker it made, redraws those inside an enlarged
 * visible area with any cached icon, and otherwise shows a default icon at once while Glide loads
 * the real one on an IO thread. The main thread then swaps that icon in and stores it in
 * iconCache, which the next refresh reads by the keys keyForVehicle2, logos and fixed default keys
 * give.
 */
package eu.cyrotix.base.ui.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.util.LruCache
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.base.domain.model.CarDetails
import eu.cyrotix.base.domain.model.Coordinates
import eu.cyrotix.base.domain.model.RentalDetails
import eu.cyrotix.base.domain.model.ReservationDetails
import eu.cyrotix.base.domain.model.Vehicle
import eu.cyrotix.base.domain.model.ZoneType
import eu.cyrotix.base.ui.core.MessageDialogBinder
import eu.cyrotix.base.ui.data.Message
import eu.cyrotix.base.ui.models.CityMarker
import eu.cyrotix.base.ui.models.MapMarker
import eu.cyrotix.base.ui.models.VehiclePosition
import eu.cyrotix.base.ui.models.ZoneMarker
import eu.cyrotix.ui.R
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

/**
 * Keeps state from call to call, so one instance should serve one map. Subclasses can replace
 * refreshMarkers and keyForVehicle2.
 */
open class BaseMapUtils() {

    /**
     * Returns a deferred Single, so nothing loads until it is subscribed. Glide's get() blocks, so
     * callers subscribe on Schedulers.io(), as refreshMarkers does.
     */
    fun loadIconSingle(
        context: Context,
        url: String,
        widthDp: Float = 48F,
    ): Single<Bitmap> {
        return Single.create { emitter: SingleEmitter<Bitmap> ->
            try {
                // The image is requested as a widthDp square converted through spToPx, for example
                // 48 at a scaled density of 2 gives 96 by 96 pixels.
                val size = widthDp.spToPx().toInt()
                emitter.onSuccess(
                    Glide.with(context).asBitmap().load(url).submit(size, size).get()
                )
            } catch (e: Exception) {
                // A failed or interrupted load reaches the subscriber's error callback, and
                // refreshMarkers only prints those.
                emitter.onError(e)
            }
        }
    }

    /**
     * While this is null, setZones adds no polygons and refreshMarkers returns without drawing.
     */
    var googleMap: GoogleMap? = null
    /**
     * A vehicle with the same id as this gets the highest marker z-index in zIndexFor.
     */
    var selectedVehicle: VehiclePosition? = null

    var rentalDetails: RentalDetails? = null
    var reservationDetails: ReservationDetails? = null

    var selectedCityMarker: CityMarker? = null

    var cyrotixZonePolygon: Polygon? = null

    /**
     * Markers are made only for the positions that lie within refreshMarkers' enlarged bounds.
     */
    protected var vehiclePositions: MutableList<VehiclePosition> = mutableListOf()
    /**
     * Every marker that addMapMarker or addCityMarker adds goes here, so refreshMarkers can remove
     * them all before redrawing.
     */
    protected var markers: MutableList<Marker> = mutableListOf()

    /**
     * Holds at most 64 icons. Keys are vehicle keys, reservation ids, logo URLs, or one of the
     * DEFAULT_*_MARKER_KEY strings.
     */
    val iconCache = LruCache<String, BitmapDescriptor>(64)

    fun setReservationDetails(details: ReservationDetails?, context: Context){
        // The reservation icon is kept under the reservation id, so clearing the reservation
        // evicts it. A new reservation can't reuse the old composite image.
        if (reservationDetails != null && details == null){
            iconCache.remove(reservationDetails!!.id)
        }
        reservationDetails = details

        refreshMarkers(context)
    }

    /**
     * Works as setReservationDetails does. Markers are redrawn at once, so the rented vehicle
     * drops out of the vehicle markers.
     */
    fun setRentalDetails(details: RentalDetails?, context: Context) {
        if (rentalDetails != null && details == null){
            iconCache.remove(rentalDetails!!.id)
        }
        rentalDetails = details
        refreshMarkers(context)
    }

    /**
     * Holds the polygons of the zones that are not CYROTIX_ZONE, so the next setZones call can
     * remove them.
     */
    private var zonePolygons: MutableList<Polygon> = mutableListOf()

    /**
     * refreshMarkers shows these, except the one with selectedCityMarker's id.
     */
    var cityMarkers: List<CityMarker> = listOf()
    var zoneMarkers: List<ZoneMarker> = listOf()

    /**
     * Replaces all zone drawings, removing the old polygons before adding new ones, so repeated
     * calls don't stack shades. The markers list isn't emptied here; refreshMarkers does that.
     */
    fun setZones(zones: List<ZoneMarker>, clearMarkers: Boolean) {

        zoneMarkers = zones

        cyrotixZonePolygon?.remove()
        zonePolygons.forEach {
            try {
                it.remove()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        zonePolygons.clear()

        // This removes the markers from the map only. The next refreshMarkers removes them again
        // and clears the list.
        if (clearMarkers){
            for (marker in markers) {
                try {
                    marker.remove()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Polygon over the whole world; the main zones are cut out of it as holes
        val cyrotixZonePolygonOptions = PolygonOptions().addAll(
            listOf(
                LatLng(+89.9999999, -179.9999999),
                LatLng(+00.0000000, -179.9999999),
                LatLng(-89.9999999, -179.9999999),
                LatLng(-89.9999999, 000.0000000),
                LatLng(-89.9999999, +179.9999999),
                LatLng(+00.0000000, +179.9999999),
                LatLng(+89.9999999, +179.9999999),
                LatLng(+89.9999999, 000.0000000),
                LatLng(+89.9999999, -179.9999999),
            )
        ).fillColor(Color.parseColor("#33000000"))

        // Only the first CYROTIX_ZONE picks the stroke colour, but every CYROTIX_ZONE becomes a
        // hole below.
        val mainZone = zones.map { it.zone }
            .firstOrNull { it.type == ZoneType.CYROTIX_ZONE }
        // The stroke of the world polygon takes the border colour of the first CYROTIX_ZONE, or
        // black when there is none.
        val zoneWithoutCyrotixZone = mainZone?.borderColor ?: "#000000"

        cyrotixZonePolygonOptions
            .strokeColor(toColor(zoneWithoutCyrotixZone))
            .strokeWidth(5F)
            .also { options ->
                zones.map { it.zone }.filter {
                    it.type == ZoneType.CYROTIX_ZONE
                }.forEach {
                    // Each CYROTIX_ZONE outline becomes a hole in the world polygon, so the grey
                    // shade covers only the area outside those zones.
                    options.addHole(it.points.map { point -> point.toLatLng() })
                }
            }
        // With no map this becomes null, and the next call's remove() is then skipped by the safe
        // call.
        cyrotixZonePolygon = googleMap?.addPolygon(cyrotixZonePolygonOptions)

        // Other zones are drawn as plain polygons at z-index 1, above the world polygon's default
        // z-index.
        zones.map { it.zone }.filter { it.type != ZoneType.CYROTIX_ZONE }.forEach { zoneInfo ->

            val googleMap = googleMap ?: return@forEach
            zonePolygons.add(
                googleMap.addPolygon(
                    PolygonOptions()
                        .addAll(zoneInfo.points.map { point -> point.toLatLng() })
                        .fillColor(toColor(zoneInfo.fillColor))
                        .strokeColor(toColor(zoneInfo.borderColor))
                        .strokeWidth(5F)
                        .zIndex(1F)
                )
            )

        }
    }

    /**
     * Vehicles with equal values keep whatever order the map gives them.
     */
    protected fun zIndexFor(position: VehiclePosition): Float {
        // The reserved vehicle and the selected vehicle both get Float.MAX_VALUE, so they draw
        // above every other marker.
        return if (position.id == reservationDetails?.vehicleId) Float.MAX_VALUE
        else if (position.id == selectedVehicle?.id) Float.MAX_VALUE
        else if ((position.vehicle.distance ?: Float.MAX_VALUE) <= 500F) {
            // nearer vehicles are drawn above farther ones; zero distance is replaced to avoid division by zero
            val distance = (position.vehicle.distance ?: Float.MAX_VALUE).takeIf { it != 0F } ?: 2.938736E-39F
            // The result is always above 500. For example, 100 m gives 1/100 + 500 = 500.01 and
            // 500 m gives 500.002, so closer vehicles rank higher. A null distance fails the 500
            // check and falls to the group order number.
            1 / distance + 500
        }
        else position.vehicle.metaModel.group.orderNumber.toFloat()
    }

    /**
     * The icon comes from the cache under the vehicle's key, or from the default car drawable
     * sized 96 by 40 sp.
     */
    private fun addVehicleMarker(context: Context, position: VehiclePosition): Marker? {
        val icon: BitmapDescriptor = iconCache[keyForVehicle2(position)]
            ?: BitmapDescriptorFactory.fromBitmap(
                ContextCompat.getDrawable(context, R.drawable.ic_marker_car_default)
                    !!.toBitmap(
                        width = 96F.spToPx().toInt(),
                        height = 40F.spToPx().toInt()
                    )
            )
        // Passing DEFAULT_CAR_MARKER_KEY makes addMapMarker cache the icon under that key and use
        // it as title and snippet.
        return addMapMarker(
            icon,
            position,
            "DEFAULT_CAR_MARKER_KEY",
            zIndexFor(position)
        )
    }

    /**
     * Uses the system's scaled density, so app-level display overrides don't change the result.
     */
    fun Float.spToPx(): Float {
        return this * Resources.getSystem().displayMetrics.scaledDensity
    }

    /**
     * Called from the Rx success callbacks on the main thread, often on a marker a later refresh
     * has already removed.
     */
    fun updateMarkerIcon(marker: Marker?, key: String, bitmap: BitmapDescriptor) {
        try {
            marker?.setIcon(bitmap)
            // If setIcon throws, the exception is swallowed and this put is skipped, so the icon
            // isn't cached.
            iconCache.put(key, bitmap)
        } catch (e: Exception) {
            // ignored
        }
    }

    /**
     * Only ActivityNotFoundException is handled, and any other failure to start the activity goes
     * to the caller.
     */
    fun Context.navigateTo(latitude: Double, longitude: Double) {
        try {
            Firebase.analytics.logEvent("click_navigate", null)
            // The intent is limited to one package, so it throws ActivityNotFoundException when
            // that app is absent, and the catch block then takes over.
            val gmmIntentUri = Uri.parse("google.navigation:q=$latitude,$longitude&mode=w")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.setPackage("com.google.android.apps.maps")
            startActivity(mapIntent)
        } catch (e: ActivityNotFoundException) {
            // This generic geo: intent is used only for the dialog's second button.
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("geo:$latitude,$longitude")
            }

            // The white button gets text only when some installed app can open the geo: intent,
            // and is otherwise given null.
            val dialogData = Message(
                titleRes = Message.Res(R.string.no_map_application_error_title),
                messageRes = Message.Res(R.string.no_map_application_error_content),
                blueBtnText = R.string.no_map_application_error_go_to_store,
                whiteBtnText = R.string.no_map_application_error_open_apps.takeIf { intent.resolveActivity(packageManager) != null },
                blueBtnListener = {
                    startActivity(Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.maps")
                    })
                },
                whiteBtnListener = {
                    startActivity(intent)
                },
            )

            // The dialog needs an Activity-like context, because AlertDialog.Builder is built from
            // this receiver.
            MessageDialogBinder.showMessageDialog(
                AlertDialog.Builder(this),
                dialogData
            )
        }
    }

    /**
     * The reserved vehicle is keyed by reservation id, and others by image URL with the aureola
     * URL appended. For example, image "a" and aureola "b" give "ab", while an empty aureola gives
     * "a". The reservation id is asserted non-null.
     */
    open fun keyForVehicle2(position: VehiclePosition): String {
        return if (position.id == reservationDetails?.vehicleId)
            reservationDetails!!.id
        else
            if (position.aureola.isEmpty())
                position.image
            else position.image + position.aureola
    }

    /**
     * Synchronous work runs on the caller's thread and touches the map, so it must be called on
     * the main thread. Icon loads finish later, after this returns.
     */
    open fun refreshMarkers(context: Context) {

        // Without a map nothing is removed or drawn.
        val map = googleMap ?: return
        val projection = map.projection

        // visible region enlarged 1.5 times around its center
        val wv = projection.visibleRegion.latLngBounds
        // Each corner moves away from the centre by 1.5 times its offset in screen pixels. For
        // example, centre (500, 800) and north-east (1000, 0) give (1250, -400), so markers just
        // off screen are ready when panning.
        val cp = projection.toScreenLocation(wv.center)
        val np = projection.toScreenLocation(wv.northeast).apply {
            x = ((x - cp.x) * 1.5f + cp.x).toInt()
            y = ((y - cp.y) * 1.5f + cp.y).toInt()
        }
        val sp = projection.toScreenLocation(wv.southwest).apply {
            x = ((x - cp.x) * 1.5f + cp.x).toInt()
            y = ((y - cp.y) * 1.5f + cp.y).toInt()
        }
        val bounds = LatLngBounds(
            projection.fromScreenLocation(sp),
            projection.fromScreenLocation(np)
        )

        // Removes every marker from the last refresh, including city and zone markers. Remove
        // failures are only printed.
        markers.forEach {
            try {
                it.remove()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        markers.clear()

        // Vehicles outside the enlarged bounds get no marker at all.
        vehiclePositions
            .filter { bounds.contains(it.position) }
            .forEach { position ->

                val rentalDetails = this.rentalDetails
                // The rented vehicle gets no marker here. The reserved vehicle is skipped too, and
                // the reservation block below draws it.
                if (rentalDetails != null && position.id == rentalDetails.vehicleId) return@forEach

                val reservationDetails = this.reservationDetails
                if (reservationDetails != null && position.id == reservationDetails.vehicleId) return@forEach

                // A cached icon gives the final marker at once, with no network load.
                val icon = iconCache[keyForVehicle2(position)]

                val marker = icon?.let {
                    addMapMarker(it, position, keyForVehicle2(position), zIndexFor(position))
                }
                if (marker != null) return@forEach

                // With no cached icon, a placeholder goes up first, and the loads below later
                // replace its icon and cache it.
                val defaultMarker = addVehicleMarker(context, position)

                // Without an aureola, only the vehicle image is loaded, at 40 instead of the
                // default 48.
                if (position.aureola.isEmpty()) {
                    loadIconSingle(context, position.image, 40F)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { bitmap ->
                                updateMarkerIcon(
                                    defaultMarker,
                                    keyForVehicle2(position),
                                    BitmapDescriptorFactory.fromBitmap(bitmap)
                                )
                            },
                            { it.printStackTrace() }
                        )
                    return@forEach
                }

                // Both images must load. If either fails, zip errors and the placeholder stays.
                Single.zip(
                    loadIconSingle(context, position.image),
                    loadIconSingle(context, position.aureola),
                    BiFunction<Bitmap, Bitmap, Pair<Bitmap, Bitmap>> { image, aureola -> image to aureola }
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { (image, aureola) ->
                            // vehicle image drawn centered over its aureola
                            val combined = aureola.copy(Bitmap.Config.ARGB_8888, true)
                            // The image is centred on a mutable copy of the aureola. For example,
                            // a 96 px aureola and a 64 px image put the image at (16, 16).
                            Canvas(combined).drawBitmap(
                                image,
                                (combined.width - image.width) / 2F,
                                (combined.height - image.height) / 2F,
                                null
                            )
                            updateMarkerIcon(
                                defaultMarker,
                                keyForVehicle2(position),
                                BitmapDescriptorFactory.fromBitmap(combined)
                            )
                        },
                        { it.printStackTrace() }
                    )
            }

        // The reserved vehicle is drawn even outside the bounds, because this block doesn't filter
        // by position.
        reservationDetails?.let { reservationDetails ->
            val vehicle: Vehicle<*>? = reservationDetails.vehicle
            if (vehicle != null) {
                // A null reservation id looks up the cache under the empty-string key, which
                // orEmpty supplies.
                val icon = iconCache[reservationDetails.id.orEmpty()]

                val marker = icon?.let { bitmapDescriptor ->
                    val vehiclePosition = VehiclePosition(vehicle)
                    addMapMarker(
                        bitmapDescriptor,
                        vehiclePosition,
                        reservationDetails.id!!,
                        zIndexFor(VehiclePosition(vehicle))
                    )
                }
                // Placeholder path: the default marker is forced to the top, then the car icon
                // loads, or the vehicle image when the vehicle isn't CarDetails.
                if (marker == null) {
                    val vehiclePosition = VehiclePosition(vehicle)
                    val defaultMarker = addVehicleMarker(context, vehiclePosition)
                        ?.apply {
                            zIndex = Float.MAX_VALUE
                        }
                    loadIconSingle(
                        context,
                        (vehiclePosition.vehicle as? CarDetails)
                            ?.metaModel
                            ?.carIcon
                            ?: vehiclePosition.vehicle.image()!!
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { bitmap ->
                                // vehicle image drawn over the active reservation background
                                val combined = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
                                // The background drawable is stretched to the loaded bitmap's
                                // size, and the vehicle is drawn over it at the origin, so both
                                // share one size.
                                val canvas = Canvas(combined)
                                ContextCompat.getDrawable(context, R.drawable.bg_gradient_active_reservation)?.apply {
                                    setBounds(0, 0, canvas.width, canvas.height)
                                    draw(canvas)
                                }
                                canvas.drawBitmap(bitmap, 0F, 0F, null)
                                updateMarkerIcon(
                                    defaultMarker,
                                    keyForVehicle2(vehiclePosition),
                                    BitmapDescriptorFactory.fromBitmap(combined)
                                )
                            },
                            { it.printStackTrace() }
                        )
                }
            }
        }

        // The selected city is left out, and only cities inside the enlarged bounds get markers.
        cityMarkers
            .filter { it.id != selectedCityMarker?.id }
            .filter { bounds.contains(it.position) }
            .forEach { cityMarker ->
                val icon = iconCache[cityMarker.logo]
                // The cached logo is used when present. Otherwise a default icon goes up and the
                // logo loads in the background.
                icon?.let { addCityMarker(it, cityMarker) }
                    ?: run{
                        val defaultCityIcon: BitmapDescriptor =
                            iconCache["DEFAULT_CITY_MARKER_KEY"] ?:
                            BitmapDescriptorFactory.fromBitmap(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.ic_marker_city_default
                                )!!.toBitmap(
                                    width = 32F.spToPx().toInt(),
                                    height = 40F.spToPx().toInt()
                                )
                            )
                        // isDefault caches the placeholder under DEFAULT_CITY_MARKER_KEY, so later
                        // refreshes reuse it instead of decoding the drawable again.
                        val defaultMarker = addCityMarker(defaultCityIcon, cityMarker, isDefault = true)
                        loadIconSingle(context, cityMarker.logo)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                { bitmap ->
                                    updateMarkerIcon(
                                        defaultMarker,
                                        cityMarker.logo,
                                        BitmapDescriptorFactory.fromBitmap(bitmap)
                                    )
                                },
                                { it.printStackTrace() }
                            )
                    }
            }

        // Only the two special parking zone types get point markers. The other zones exist only as
        // polygons from setZones.
        zoneMarkers
            .filter { listOf(
                ZoneType.SPECIAL_FREE_PARKING_ZONE,
                ZoneType.SPECIAL_PAID_PARKING_ZONE
            ).contains(it.zone.type) }
            .forEach { zoneMarker ->
                val url = zoneMarker.logo
                val icon = url?.let { iconCache[it] }
                // A zone without a logo URL never looks up the cache and always gets the default
                // icon.
                val marker = if (url != null && icon != null) {
                    addMapMarker(icon, zoneMarker, url, Float.MAX_VALUE)
                } else null
                if (marker == null) {
                    val defaultZoneIcon: BitmapDescriptor =
                        iconCache["DEFAULT_ZONE_MARKER_KEY"] ?:
                        BitmapDescriptorFactory.fromBitmap(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_marker_special_parking_default
                            )!!.toBitmap(
                                width = 64F.spToPx().toInt(),
                                height = 24F.spToPx().toInt()
                            )
                        )
                    // The default marker is added at z-index 0, then raised to Float.MAX_VALUE on
                    // the next line.
                    val defaultMarker = addMapMarker(defaultZoneIcon, zoneMarker, "DEFAULT_ZONE_MARKER_KEY", 0f)
                    defaultMarker?.zIndex = Float.MAX_VALUE
                    // With no logo there is nothing to load, so the default icon stays.
                    if (url == null) return@forEach
                    loadIconSingle(context, url)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { bitmap ->
                                updateMarkerIcon(
                                    defaultMarker,
                                    url,
                                    BitmapDescriptorFactory.fromBitmap(bitmap)
                                )
                            },
                            { it.printStackTrace() }
                        )
                }
            }
    }

    // Accepts #RRGGBB and #RRGGBBAA; the latter is reordered to Android's #AARRGGBB
    fun toColor(color: String): Int {
        // Strings without '#' or of other lengths get a fixed fallback colour instead of throwing.
        // A bad hex digit in an accepted length still makes parseColor throw
        // IllegalArgumentException.
        return if (color.startsWith("#")) {
            when (color.length) {
                7 -> {
                    Color.parseColor(color)
                }
                9 -> {
                    // For example, "#11223344" becomes alpha "44" and colour "112233", then
                    // "#44112233".
                    val alpha = color.substring(7, 9)
                    val mainColor = color.substring(1, 7)
                    Color.parseColor("#$alpha$mainColor")
                }
                else -> {
                    Color.parseColor("#80769BB8")
                }
            }
        } else {
            Color.parseColor("#80769BB8")
        }
    }

    /**
     * A null Coordinates gives a null LatLng rather than throwing.
     */
    fun Coordinates?.toLatLng(): LatLng? = this?.let { coordinates -> LatLng(coordinates.latitude, coordinates.longitude) }

    /**
     * Builds a fixed-size roadmap image URL with a start marker and a finish marker, and a missing
     * origin or destination is placed at 0.0, 0.0.
     */
    fun buildStaticMapUrl(context: Context, origin: Coordinates?, destination: Coordinates?): String {
        val ai = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        // The key is read from the app's manifest meta-data at each call, so the manifest entry
        // must exist.
        val localMapAPIKey = ai.metaData["com.google.android.geo.API_KEY"].toString()

        return buildString {
            append("https://maps.googleapis.com/maps/api/staticmap?")
            append("size=335x178&")
            append("maptype=roadmap&")
            // %7C is the URL-encoded '|' that separates the icon from the marker's coordinates.
            append("markers=anchor:bottomleft|icon:https://static-assets.example/mobile/Marker.png%7C${origin?.latitude ?: 0.0},${origin?.longitude ?: 0.0}&")
            append("markers=anchor:bottomleft|icon:https://static-assets.example/mobile/Marker-finish.png%7C${destination?.latitude ?: 0.0},${destination?.longitude ?: 0.0}&")
            append("key=$localMapAPIKey")
        }
    }

    /**
     * Returns null when there is no map. A marker that is added carries its CityMarker as the tag
     * and is tracked in markers for removal.
     */
    private fun addCityMarker(
        bitmapDescriptor: BitmapDescriptor,
        marker: CityMarker,
        isDefault: Boolean = false
    ): Marker? {
        return googleMap?.addMarker(
            MarkerOptions()
                .icon(bitmapDescriptor.also { iconCache.put(if (isDefault) "DEFAULT_CITY_MARKER_KEY" else marker.logo, it) })
                .position(marker.position)
        ).apply {
            this?.tag = marker
        }?.also {
            markers.add(it)
        }
    }

    /**
     * The key doubles as the cache key, title and snippet, and the MapMarker goes in the tag.
     * Every icon shown here is cached again, which refreshes its LRU position.
     */
    protected fun addMapMarker(
        bitmapDescriptor: BitmapDescriptor,
        marker: MapMarker,
        markerLogo: String,
        zIndex: Float
    ): Marker? {
        return googleMap?.addMarker(
            MarkerOptions()
                .icon(bitmapDescriptor.also { iconCache.put(markerLogo, it) })
                .position(marker.position)
                .title(markerLogo)
                .snippet(markerLogo)
                .zIndex(zIndex)
        ).apply {
            this?.tag = marker
        }?.also {
            markers.add(it)
        }
    }

    /** Caches the icon under [key] and shows it on [marker]. */
    fun cacheMarkerIcon(marker: Marker?, key: String, bitmap: BitmapDescriptor) = updateMarkerIcon(marker, key, bitmap)

    /**
     * Same result as keyForVehicle2, and subclass overrides of keyForVehicle2 apply here as well.
     */
    fun keyForVehicle(position: VehiclePosition): String = keyForVehicle2(position)
}
