// Stand-in for the Google Maps renderer of play-services-maps 18 (the remote map delegate that Google Play services
// loads), which cannot run under Robolectric. GoogleMap, Marker, UiSettings and Projection are the library's own classes:
// GoogleMap has a public constructor over the delegate interface, so this class gives them a delegate that keeps the
// map's state here (the markers on it, the camera and each move of it, the my-location layer and UI settings), and
// installs the camera-update and bitmap-descriptor factories that MapsInitializer would take from Play services (a
// resource icon must decode as a bitmap, as on a device). Delegate methods that the app and maps-utils do not call are
// not served: they throw UnsupportedOperationException.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.internal.maps.zzx;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StandInMap {

    /** Zoom levels of Google Maps. */
    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;
    /** The world is 256 dp wide at zoom 0. */
    private static final double TILE_SIZE = 256;

    private final Context context;
    private final GoogleMap map;
    private final List<PlacedMarker> markers = new ArrayList<>();
    private final List<CameraPosition> cameraMoves = new ArrayList<>();
    private final Map<String, Object> settings = new HashMap<>();
    private final Map<String, Boolean> uiSettings = new HashMap<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0f, 0f);
    private int nextMarkerId;

    StandInMap(Context context) {
        this.context = context.getApplicationContext();
        installFactories(this.context);
        map = new GoogleMap(proxy(IGoogleMapDelegate.class, this::onMapCall));
    }

    /** The map as the app gets it in onMapReady. */
    public GoogleMap getMap() {
        return map;
    }

    /** The markers on the map now, in the order they were added. */
    public synchronized List<PlacedMarker> getMarkers() {
        return new ArrayList<>(markers);
    }

    /** Every camera move and animation, in order, as the position it ended at. */
    public synchronized List<CameraPosition> getCameraMoves() {
        return new ArrayList<>(cameraMoves);
    }

    /** Whether the app turned the my-location layer on. */
    public synchronized boolean isMyLocationEnabled() {
        return Boolean.TRUE.equals(settings.get("MyLocationEnabled"));
    }

    // ---- the map delegate (IGoogleMapDelegate) ------------------------------------------------------------------------

    private synchronized Object onMapCall(Method method, Object[] args) {
        String name = method.getName();
        switch (name) {
            case "getCameraPosition":
                return camera;
            case "moveCamera":
            case "animateCamera":
            case "animateCameraWithCallback":
            case "animateCameraWithDurationAndCallback":
                CameraMove move = ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                // Moves and animations land at once. Unlike Google Maps, the callback passed to an
                // animation is never told that it finished.
                camera = move.apply(camera, viewport());
                cameraMoves.add(camera);
                return null;
            case "addMarker":
                PlacedMarker marker = new PlacedMarker("m" + nextMarkerId++, (MarkerOptions) args[0]);
                markers.add(marker);
                return marker.delegate;
            case "clear":
                // Only markers are removed here, while Google Maps' clear also removes polylines,
                // polygons and overlays.
                markers.clear();
                return null;
            case "getUiSettings":
                return proxy(IUiSettingsDelegate.class, this::onUiSettingsCall);
            case "getProjection":
                return proxy(IProjectionDelegate.class, this::onProjectionCall);
            case "getMaxZoomLevel":
                return MAX_ZOOM;
            case "getMinZoomLevel":
                return MIN_ZOOM;
            default:
                // Listeners, adapters and flags are kept as the map keeps them (setMyLocationEnabled,
                // setOnMarkerClickListener, setInfoWindowAdapter ...), and read back by their getters.
                if (name.startsWith("set") && args != null && args.length == 1) {
                    settings.put(name.substring(3), args[0]);
                    return null;
                }
                if (name.startsWith("is") && settings.containsKey(name.substring(2))) {
                    return settings.get(name.substring(2));
                }
                throw new UnsupportedOperationException("not in the map stand-in: GoogleMap " + name);
        }
    }

    private synchronized Object onUiSettingsCall(Method method, Object[] args) {
        String name = method.getName();
        if (name.startsWith("set")) {
            // setAllGesturesEnabled is stored under its own key, so here the single gesture
            // getters still report true. In Google Maps that call switches every gesture.
            uiSettings.put(name.substring(3), (Boolean) args[0]);
            return null;
        }
        // Google Maps shows its gestures and buttons until the app turns them off.
        Boolean value = uiSettings.get(name.substring(2));
        return value == null || value;
    }

    private synchronized Object onProjectionCall(Method method, Object[] args) {
        if (!method.getName().equals("getVisibleRegion")) {
            throw new UnsupportedOperationException("not in the map stand-in: Projection " + method.getName());
        }
        int[] size = viewport();
        // Degrees scale linearly with latitude here, but Google Maps uses the Web Mercator
        // projection. The north-south extent of the visible region is therefore only an
        // approximation of a device's.
        double degreesPerPixel = 360 / (TILE_SIZE * Math.pow(2, camera.zoom)) / density();
        double halfWidth = Math.min(180, size[0] * degreesPerPixel / 2);
        double halfHeight = Math.min(85, size[1] * degreesPerPixel / 2);
        LatLng target = camera.target;
        LatLng nearLeft = new LatLng(target.latitude - halfHeight, target.longitude - halfWidth);
        LatLng nearRight = new LatLng(target.latitude - halfHeight, target.longitude + halfWidth);
        LatLng farLeft = new LatLng(target.latitude + halfHeight, target.longitude - halfWidth);
        LatLng farRight = new LatLng(target.latitude + halfHeight, target.longitude + halfWidth);
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }

    /** The map's size in pixels: the screen's, which the map fills. */
    private int[] viewport() {
        // Google Maps measures the map view itself. Here the whole screen is used, so a smaller
        // map view still reports the screen's size.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[] {metrics.widthPixels, metrics.heightPixels};
    }

    private float density() {
        return context.getResources().getDisplayMetrics().density;
    }

    // ---- a marker (the marker delegate, zzx; the names are those that Marker calls) ---------------------------------

    /** A marker on the map, as the map shows it. */
    public final class PlacedMarker {
        private final String id;
        private final zzx delegate;
        private LatLng position;
        private String title;
        private String snippet;
        private Bitmap icon;
        private boolean visible;
        private float alpha;
        private float zIndex;
        private Object tag;
        private boolean infoWindowShown;

        PlacedMarker(String id, MarkerOptions options) {
            this.id = id;
            position = options.getPosition();
            title = options.getTitle();
            snippet = options.getSnippet();
            icon = options.getIcon() == null ? null : ObjectWrapper.unwrap(options.getIcon().zza());
            visible = options.isVisible();
            alpha = options.getAlpha();
            zIndex = options.getZIndex();
            delegate = proxy(zzx.class, this::onCall);
        }

        public synchronized String getTitle() {
            return title;
        }

        /** The icon drawn for the marker; null draws the default pin. */
        public synchronized Bitmap getIcon() {
            return icon;
        }

        private synchronized Object onCall(Method method, Object[] args) {
            switch (method.getName()) {
                case "zzd": // getAlpha
                    return alpha;
                case "zzf": // getZIndex
                    return zIndex;
                case "zzg": // hashCode
                    return id.hashCode();
                case "zzh": // getTag
                    return ObjectWrapper.wrap(tag);
                case "zzi": // getPosition
                    return position;
                case "zzj": // getId
                    return id;
                case "zzk": // getSnippet
                    return snippet;
                case "zzl": // getTitle
                    return title;
                case "zzm": // hideInfoWindow
                    infoWindowShown = false;
                    return null;
                case "zzn": // remove
                    synchronized (StandInMap.this) {
                        markers.remove(this);
                    }
                    return null;
                case "zzo": // setAlpha
                    alpha = (Float) args[0];
                    return null;
                case "zzs": // setIcon
                    icon = ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                    return null;
                case "zzu": // setPosition
                    position = (LatLng) args[0];
                    return null;
                case "zzw": // setSnippet
                    snippet = (String) args[0];
                    return null;
                case "zzx": // setTag
                    tag = ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                    return null;
                case "zzy": // setTitle
                    title = (String) args[0];
                    return null;
                case "zzz": // setVisible
                    visible = (Boolean) args[0];
                    return null;
                case "zzA": // setZIndex
                    zIndex = (Float) args[0];
                    return null;
                case "zzB": // showInfoWindow
                    infoWindowShown = true;
                    return null;
                case "zzC": // equals
                    return args[0] == delegate;
                case "zzF": // isInfoWindowShown
                    return infoWindowShown;
                case "zzG": // isVisible
                    return visible;
                default:
                    throw new UnsupportedOperationException("not in the map stand-in: Marker " + method.getName());
            }
        }
    }

    // ---- camera updates and bitmap descriptors -------------------------------------------------------------------------

    /** What a CameraUpdate does: where the camera goes from where it is, on a map of the given size in pixels. */
    private interface CameraMove {
        CameraPosition apply(CameraPosition from, int[] viewport);
    }

    private static void installFactories(Context context) {
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, (method, args) -> {
            switch (method.getName()) {
                case "newCameraPosition":
                    CameraPosition position = (CameraPosition) args[0];
                    return ObjectWrapper.wrap((CameraMove) (from, viewport) -> position);
                case "newLatLng":
                    LatLng target = (LatLng) args[0];
                    return ObjectWrapper.wrap((CameraMove) (from, viewport) ->
                            new CameraPosition(target, from.zoom, from.tilt, from.bearing));
                case "newLatLngZoom":
                    LatLng zoomTarget = (LatLng) args[0];
                    float zoom = (Float) args[1];
                    return ObjectWrapper.wrap((CameraMove) (from, viewport) ->
                            new CameraPosition(zoomTarget, clampZoom(zoom), from.tilt, from.bearing));
                case "newLatLngBounds":
                    LatLngBounds bounds = (LatLngBounds) args[0];
                    int padding = (Integer) args[1];
                    return ObjectWrapper.wrap((CameraMove) (from, viewport) ->
                            fit(bounds, viewport[0], viewport[1], padding, context));
                default:
                    throw new UnsupportedOperationException("not in the map stand-in: CameraUpdateFactory " + method.getName());
            }
        }));
        BitmapDescriptorFactory.zza(proxy(zzi.class, (method, args) -> {
            switch (method.getName()) {
                case "zzg": // fromBitmap
                    return ObjectWrapper.wrap((Bitmap) args[0]);
                case "zzj": // fromResource: the resource must be an image that decodes, as on a device
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), (Integer) args[0]);
                    if (bitmap == null) {
                        throw new IllegalArgumentException("Failed to decode image. The provided image must be a Bitmap.");
                    }
                    return ObjectWrapper.wrap(bitmap);
                default:
                    throw new UnsupportedOperationException("not in the map stand-in: BitmapDescriptorFactory " + method.getName());
            }
        }));
    }

    /**
     * The camera that shows the whole of the bounds with the padding on each side, centred on them, as Google Maps
     * moves it; like Google Maps, it fails when the padding leaves no room.
     */
    private static CameraPosition fit(LatLngBounds bounds, int width, int height, int padding, Context context) {
        int roomWidth = width - 2 * padding;
        int roomHeight = height - 2 * padding;
        if (roomWidth <= 0 || roomHeight <= 0) {
            throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0.");
        }
        float density = context.getResources().getDisplayMetrics().density;
        double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
        if (lngSpan < 0) {
            lngSpan += 360;
        }
        double latSpan = bounds.northeast.latitude - bounds.southwest.latitude;
        double zoomForWidth = lngSpan == 0 ? MAX_ZOOM : log2(roomWidth / density * 360 / (TILE_SIZE * lngSpan));
        // As in the visible region, the latitude span is treated linearly rather than in Web
        // Mercator.
        double zoomForHeight = latSpan == 0 ? MAX_ZOOM : log2(roomHeight / density * 360 / (TILE_SIZE * latSpan));
        float zoom = clampZoom((float) Math.min(zoomForWidth, zoomForHeight));
        return new CameraPosition(bounds.getCenter(), zoom, 0f, 0f);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    private static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    // ---- delegates as proxies ------------------------------------------------------------------------------------------

    private interface Calls {
        Object call(Method method, Object[] args);
    }

    /** A delegate that answers its interface's calls with the given function (and Object's own methods itself). */
    private static <T> T proxy(Class<T> type, Calls calls) {
        InvocationHandler handler = (self, method, args) -> {
            switch (method.getName()) {
                case "asBinder":
                    // Google Maps delegates are binders, but these proxies return null from
                    // asBinder.
                    return null;
                case "equals":
                    if (method.getDeclaringClass() == Object.class) {
                        return self == args[0];
                    }
                    break;
                case "hashCode":
                    if (method.getDeclaringClass() == Object.class) {
                        return System.identityHashCode(self);
                    }
                    break;
                case "toString":
                    if (method.getDeclaringClass() == Object.class) {
                        return "StandInMap " + type.getSimpleName();
                    }
                    break;
                default:
                    break;
            }
            return calls.call(method, args);
        };
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler));
    }
}
