/*
 * Holds the settings for a new marker and writes them to a safe-parcel; MarkerOptionsCreator reads
 * them back through the package-private constructor. The public constructor sets defaults, and
 * chained setters update title, snippet, position and icon. writeToParcel emits each field under
 * ids 2 to 15, which the creator's switch reads, so any change to a field id or type must be made
 * on both sides.
 */
package maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class MarkerOptions extends AbstractSafeParcelable {

    /**
     * Android finds this field by name when unparcelling, so it must stay public, static and named
     * CREATOR.
     */
    @RecentlyNonNull
    public static final Parcelable.Creator<MarkerOptions> CREATOR = new MarkerOptionsCreator();
    private float alpha;
    private float anchorU;
    private float anchorV;
    private BitmapDescriptor icon;
    private float infoWindowAnchorU;
    private float infoWindowAnchorV;
    private LatLng position;
    private float rotation;
    private String snippet;
    private String title;
    private float zIndex;
    private boolean flat;
    private boolean draggable;
    private boolean visible;

    /**
     * Position, title, snippet and icon are left null and zIndex is 0, so getPosition returns null
     * until setPosition is called.
     */
    public MarkerOptions() {
        anchorU = 0.5f;
        anchorV = 1.0f;
        infoWindowAnchorU = 0.5f;
        infoWindowAnchorV = 0.0f;
        visible = true;
        draggable = false;
        flat = false;
        rotation = 0.0f;
        alpha = 1.0f;
    }

    /**
     * MarkerOptionsCreator calls this with arguments in exactly this order; swapping two
     * same-typed floats or booleans would still compile but would put values into the wrong
     * fields.
     */
    MarkerOptions(final LatLng position, final String title, final String snippet, final IBinder icon, final float anchorU, final float anchorV,
                  final boolean flat, final boolean visible, final boolean draggable, final float rotation, final float infoWindowAnchorU, final float infoWindowAnchorV, final float alpha, final float zIndex) {
        this.anchorU = 0.5f;
        this.anchorV = 1.0f;
        this.infoWindowAnchorU = 0.5f;
        this.infoWindowAnchorV = 0.0f;
        this.visible = true;
        this.draggable = false;
        this.flat = false;
        this.rotation = 0.0f;
        this.alpha = 1.0f;
        this.position = position;
        this.title = title;
        this.snippet = snippet;
        // The parcelled binder is turned back into an IObjectWrapper and wrapped; a null binder
        // leaves no icon.
        this.icon = icon == null ? null : (new BitmapDescriptor(IObjectWrapper.Stub.asInterface(icon)));
        this.anchorU = anchorU;
        this.anchorV = anchorV;
        this.flat = flat;
        this.visible = visible;
        this.draggable = draggable;
        this.rotation = rotation;
        this.infoWindowAnchorU = infoWindowAnchorU;
        this.infoWindowAnchorV = infoWindowAnchorV;
        this.alpha = alpha;
        this.zIndex = zIndex;
    }

    public float getAlpha() {
        return alpha;
    }
    
    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public float getInfoWindowAnchorU() {
        return infoWindowAnchorU;
    }

    public float getInfoWindowAnchorV() {
        return infoWindowAnchorV;
    }

    @RecentlyNonNull
    public LatLng getPosition() {
        return position;
    }

    public float getRotation() {
        return rotation;
    }

    @RecentlyNullable
    public String getSnippet() {
        return snippet;
    }

    @RecentlyNullable
    public String getTitle() {
        return title;
    }

    public float getZIndex() {
        return zIndex;
    }
    
    @RecentlyNonNull
    public MarkerOptions setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public boolean isFlat() {
        return flat;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public boolean isVisible() {
        return visible;
    }

    @RecentlyNonNull
    public MarkerOptions setPosition(@RecentlyNonNull LatLng latLng) {
        if (latLng == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }

        this.position = latLng;
        return this;
    }

    @RecentlyNonNull
    public MarkerOptions setSnippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    @Override
    public void writeToParcel(@RecentlyNonNull final Parcel parcel, final int flags) {
        // Opens the object header; finishObjectHeader below fills in the total size, which the
        // reader's validateObjectHeader uses to find the end.
        final int header = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false, a null position, title, snippet or icon is left out of the parcel,
        // and the creator's null starting value stands in for it.
        SafeParcelWriter.writeParcelable(parcel, 2, getPosition(), flags, false);
        SafeParcelWriter.writeString(parcel, 3, getTitle(), false);
        SafeParcelWriter.writeString(parcel, 4, getSnippet(), false);
        // The icon is sent as its remote binder because BitmapDescriptor does not implement
        // Parcelable.
        IBinder iconBinder = null;
        if (icon != null) {
            iconBinder = icon.getDelegate().asBinder();
        }
        SafeParcelWriter.writeIBinder(parcel, 5, iconBinder, false);
        // Floats and booleans are written unconditionally, so a parcel from this method always
        // carries ids 6 to 15, and the creator's starting values for them are replaced.
        SafeParcelWriter.writeFloat(parcel, 6, getAnchorU());
        SafeParcelWriter.writeFloat(parcel, 7, getAnchorV());
        SafeParcelWriter.writeBoolean(parcel, 8, isFlat());
        SafeParcelWriter.writeBoolean(parcel, 9, isVisible());
        SafeParcelWriter.writeBoolean(parcel, 10, isDraggable());
        SafeParcelWriter.writeFloat(parcel, 11, getRotation());
        SafeParcelWriter.writeFloat(parcel, 12, getInfoWindowAnchorU());
        SafeParcelWriter.writeFloat(parcel, 13, getInfoWindowAnchorV());
        SafeParcelWriter.writeFloat(parcel, 14, getAlpha());
        SafeParcelWriter.writeFloat(parcel, 15, getZIndex());
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
    
    @RecentlyNonNull
    public MarkerOptions setTitle(String title) {
        this.title = title;
        return this;
    }
}
