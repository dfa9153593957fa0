/*
 * Draws provider markers on a Google map through the maps clustering library. A group of two or
 * more providers becomes a cluster marker drawn by the default renderer. A single provider becomes
 * a marker whose icon is a bitmap of a custom layout that shows the provider's name. The
 * constructor inflates that layout once and keeps its text view and an IconGenerator. Each
 * single-provider render rewrites that one text view and then draws the bitmap, so every icon
 * shows the name that was set just before makeIcon.
 */
package clinics.providers;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bravelix.common.models.Provider;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;

import ke.co.mtiba.member.R;

import kotlin.jvm.internal.Intrinsics;

import utils.Formatters;

public final class ProviderClusterRenderer extends DefaultClusterRenderer<Provider> {

  private final Context context;
  private TextView textView;
  private final View customLayout;
  private final IconGenerator iconGenerator;

  public ProviderClusterRenderer(Context context, GoogleMap googleMap, ClusterManager<Provider> clusterManager) {
    super(context, googleMap, clusterManager);
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(googleMap, "googleMap");
    Intrinsics.checkNotNullParameter(clusterManager, "clusterManager");
    this.context = context;
    IconGenerator iconGenerator = new IconGenerator(context);
    new IconGenerator(context);
    View layout = LayoutInflater.from(context)
           .inflate(R.layout.layout_icon, null);
    Intrinsics.checkNotNullExpressionValue(layout, "from(context).inflate(R.layout.layout_icon, null)");
    this.customLayout = layout;
    iconGenerator.setContentView(layout);
    View customView = customLayout.findViewById(R.id.text);
    Intrinsics.checkNotNullExpressionValue(customView, "customLayout.findViewById(R.id.text)");
    this.textView = (TextView)customView;
    this.iconGenerator = iconGenerator;
  }

  @Override
  protected void onBeforeClusterRendered(Cluster<Provider> cluster, MarkerOptions markerOptions) {
    Intrinsics.checkNotNullParameter(cluster, "cluster");
    Intrinsics.checkNotNullParameter(markerOptions, "markerOptions");
    new IconGenerator(context);
    super.onBeforeClusterRendered(cluster, markerOptions);
  }

  @Override
  protected boolean shouldRenderAsCluster(Cluster<Provider> cluster) {
    Intrinsics.checkNotNullParameter(cluster, "cluster");
    // For example, a cluster of 2 providers is drawn as a cluster marker, while a cluster of 1 is
    // drawn through onBeforeClusterItemRendered as a named marker.
    return cluster.getSize() > 1;
  }

  @Override
  protected void onBeforeClusterItemRendered(Provider item, MarkerOptions markerOptions) {
    Intrinsics.checkNotNullParameter(item, "item");
    Intrinsics.checkNotNullParameter(markerOptions, "markerOptions");
    textView.setText(Formatters.formatText(item.getName()));
    markerOptions.title(Formatters.formatText(item.getName()));
    // The address is optional, and a null address leaves the info window without a snippet.
    String address = item.getPhysicalAddress();
    markerOptions.snippet(address != null ? Formatters.formatText(address) : null);
    iconGenerator.setContentView(customLayout);
    // Clears IconGenerator's default background so that the bitmap shows only the inflated layout.
    iconGenerator.setBackground(null);
    // Measures and draws the shared layout, with the name just set, into a new bitmap for this
    // marker.
    Bitmap icon = iconGenerator.makeIcon();
    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon));
  }
}
