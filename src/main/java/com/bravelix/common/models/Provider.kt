/*
 * Describes a provider stored as an ObjectBox entity and shown as a map cluster item. The same
 * latitude and longitude feed both the cluster position and the Location that location() builds.
 * location() returns null when either coordinate fails isInvalidCoordinate, so callers must handle
 * a missing location.
 */
package com.bravelix.common.models

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.util.UUID
import com.google.maps.android.clustering.ClusterItem
import utils.isInvalidCoordinate

@Entity
data class Provider(
    @Id
    var id: Long? = 0,
    var name: String,
    var code: String,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var phoneNumber: String? = null,
    var physicalAddress: String? = null,
    var markerTag: String? = UUID.randomUUID().toString(),
    var status: ProviderStatus? = ProviderStatus.ACTIVE,
    var searchCount: Int = 0,
) : ClusterItem {
    override fun toString(): String {
        return "Provider(id=$id, name=$name, code=$code, latitude=$latitude, longitude=$longitude, phoneNumber=$phoneNumber, physicalAddress=$physicalAddress, markerTag=$markerTag, status=$status, searchCount=$searchCount)"
    }

    override fun getPosition(): LatLng =
        LatLng(latitude, longitude)

    override fun getTitle(): String? =
        name

    override fun getSnippet(): String? =
        physicalAddress.orEmpty()

    fun location(): Location? {
        return when (isInvalidCoordinate(latitude) || isInvalidCoordinate(longitude)) {
            true -> null
            else -> Location(name).apply {
                this.latitude = this@Provider.latitude
                this.longitude = this@Provider.longitude
            }
        }
    }
}
