/*
 * Receives the totals RouteFetcher computed and applies them to the activity through uiHandler. It
 * reads the shared latitudes, longitudes, routeMode and waypointOrder fields held on the activity.
 * Index 0 gets a red pin, index 1 a green pin, and each later point a numbered blue pin for its
 * place in the returned order.
 */
package com.valtadex.routeoptimizer;

import android.graphics.Color;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;

/**
 * Draws the main route: markers and a solid blue polyline when routeMode is 0, then the distance
 * and time labels. It always hides the progress bar at the end unless it exits early.
 */
class RouteDrawResult implements Runnable{
	final RouteFetcher owner;
	private final int routeDistanceMeters;
	private final String encodedPolyline;
	private final int routeDurationSeconds;
	RouteDrawResult(RouteFetcher owner, int routeDistanceMeters, String encodedPolyline, int routeDurationSeconds) {
		this.owner = owner;
		this.routeDistanceMeters = routeDistanceMeters;
		this.encodedPolyline = encodedPolyline;
		this.routeDurationSeconds = routeDurationSeconds;
	}
    @Override
	public void run(){

		//編集可能なMarkerツール 、Polylineツール(再利用可能)、配列番号の数と合わせたMarkerで地図にピン
		MarkerOptions marker;
		PolylineOptions indicativePolyline;
		//waypoint_orderから変換し、リストに格納していく
		String[] waypoint_index={};
		
		//Polyline座標用配列
		List<LatLng> polylineList;
		
		//ArrayListのサイズ取得
		int listSize = owner.owner.latitudes.size();
		
		// Uses the same waypoint-to-pin mapping as AltRouteDrawer but reads waypointOrder. A
		// null or empty order leaves the points past index 1 with the default pin.
		if(owner.owner.routeMode == 0){
			//Marker立て
			//waypoint_order(String型）をString配列に変換
			if(owner.owner.waypointOrder!=null){
		        waypoint_index= owner.owner.waypointOrder.replace("[","").replace("]","").split(",");
			}
			for(int i=0 ; i<listSize ; i++){
				marker = new MarkerOptions();
				marker.position(new LatLng(
						owner.owner.latitudes.get(i),
						owner.owner.longitudes.get(i)
						));

				marker.title(String.valueOf(i));
				marker.snippet(String.valueOf(i));
				
				//ピン
				if(i==0){
					marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.iredpin));
				}else if(i==1){
					marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.igreenpin));
				}else{
					for(int j=0 ; j<waypoint_index.length ; j++){
						// Point i is waypoint i-2 of the request, and j is its position in the
						// returned order. With the order {"2","0","1"}, point 2 matches j=1 and
						// gets ibluepin2, and point 4 matches j=0 and gets ibluepin1.
						if( waypoint_index[j].equals(String.valueOf(i-2)) ){
							if(j==0){
								marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.ibluepin1));
							}else if(j==1){
								marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.ibluepin2));
							}else if(j==2){
								marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.ibluepin3));
							}else if(j==3){
								marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.ibluepin4));
							}else if(j==4){
								marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.ibluepin5));
							}else if(j==5){
								marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.ibluepin6));
							}else if(j==6){
								marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.ibluepin7));
							}else if(j==7){
								marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.ibluepin8));
							}else{
								// Positions from j=8 on share the unnumbered blue pin, because
								// numbered icons are used only for j from 0 through 7.
								marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.ibluepin));
							}
						}
					}
				}

				marker.draggable(true);

				owner.owner.map.addMarker(marker);
			}
		}

		if(listSize>1){

			// A total of zero means there is nothing to draw. This happens when RouteFetcher ran
			// with mode 1 or less and skipped the request, or when every leg reported 0. The toast
			// shows, the progress bar hides, and the labels and polyline stay untouched.
			if (routeDistanceMeters==0){
			    android.widget.Toast.makeText(owner.owner, R.string.noroute, android.widget.Toast.LENGTH_SHORT).show();
			    //プログレス非表示
				ProgressBar progressBar = (ProgressBar) owner.owner.findViewById(R.id.progressBar1);
		        progressBar.setVisibility(ProgressBar.GONE);
				return;
			}

			if(owner.owner.routeMode == 0){

				//デコード経路情報を座標リストに変換
				polylineList = owner.owner.decodePolyline(encodedPolyline);
				indicativePolyline = new PolylineOptions();
				//ポリラインを構成する緯度経度リストを追加
				for(int i=0 ; i<polylineList.size() ; i++){
					indicativePolyline.add(polylineList.get(i));
				}
				indicativePolyline.width(5.0F);
				// zIndex 5 places this line above the alternate route, which AltRouteDrawer draws
				// at zIndex 1.
				indicativePolyline.zIndex(5.0F);
				// Alpha 212 of 255 makes the blue about 83% opaque.
				indicativePolyline.color(Color.argb(212, 0, 0, 255));
				owner.owner.map.addPolyline(indicativePolyline);
			}

			TextView TextViewR1 = (TextView)owner.owner.findViewById(R.id.txtDistance);
			// Meters become kilometres with two decimals; for example, 12340 m prints 12.34 km.
			TextViewR1.setText(owner.owner.getResources().getString(R.string.distance)
                      +" "+String.format("%.2f",routeDistanceMeters/1000.0)+" km");

			TextView TextViewR2 = (TextView)owner.owner.findViewById(R.id.txtDuration);
			// Seconds split into two-digit hours, minutes and seconds; for example, 3725 s shows
			// 01:02:05. Hours above 99 widen past two digits.
			TextViewR2.setText(owner.owner.getResources().getString(R.string.time)
                     +" "+String.format("%02d",routeDurationSeconds/3600)
                     +":"+String.format("%02d",(routeDurationSeconds%3600)/60)
                     +":"+String.format("%02d",routeDurationSeconds%60));
		}
		//プログレス非表示
		ProgressBar progressBar = (ProgressBar) owner.owner.findViewById(R.id.progressBar1);
        progressBar.setVisibility(ProgressBar.GONE);
	}	
}
