package com.valtadex.routeoptimizer;

import android.graphics.Color;
import android.widget.TextView;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;

/**
 * Draws the second (alternate) route on the map thread: markers and a translucent red polyline
 * only when routeMode is 1, and the distance and time labels whenever more than three points are
 * listed.
 */
class AltRouteDrawer implements Runnable{
	private final String alt_encoded_points;
	private final int alt_totalCalcDistanceMeters;
	private final int alt_totalCalcDurationSeconds;	
    final DirectionsTask owner;
	
	AltRouteDrawer(DirectionsTask owner, String encoded_points, int totalDistanceMeters, int totalDurationSeconds){
        this.owner = owner;
		this.alt_encoded_points = encoded_points;
		this.alt_totalCalcDistanceMeters = totalDistanceMeters;
		this.alt_totalCalcDurationSeconds = totalDurationSeconds;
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
		int listSize = owner.activity.latitudes.size();
		
		// Markers are drawn here only in the routeMode 1 case; RouteDrawResult draws them when
		// routeMode is 0, so each run places one set.
		if(owner.activity.routeMode == 1){
			if(owner.activity.altWaypointOrder!=null){
		        // altWaypointOrder is a bracketed list such as "[2,0,1]", so stripping brackets and
		        // splitting gives {"2","0","1"}. If it is null or empty, the points past index 1
		        // keep the default pin.
		        waypoint_index= owner.activity.altWaypointOrder.replace("[","").replace("]","").split(",");
			}
			for(int i=0 ; i<listSize ; i++){
				marker = new MarkerOptions();
				marker.position(new LatLng(
						owner.activity.latitudes.get(i),
						owner.activity.longitudes.get(i)
						));

				marker.title(String.valueOf(i));
				marker.snippet(String.valueOf(i));
				
				//ピン
				if(i==0){
					marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.iredpin));
				}else if(i==1){
					marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.igreenpin));
				}else{
					// Index 0 is the red pin and 1 the green pin, so the list position i maps to
					// waypoint i-2. The matching position j in the visit order picks the numbered
					// blue pin: j 0 to 7 gives pins 1 to 8, and any later one gets the plain blue
					// pin.
					for(int j=0 ; j<waypoint_index.length ; j++){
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
								marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.ibluepin));
							}
						}
					}
				}
				
				marker.draggable(true);

				owner.activity.map.addMarker(marker);
			}
		}
		
		// Needs more than three points, that is start, end and at least two waypoints, before the
		// alternate result is shown.
		if(listSize>3){
		
				if(owner.activity.routeMode == 1){
				
					//デコード経路情報を座標リストに変換
					polylineList = owner.activity.decodePolyline(alt_encoded_points);
					
					indicativePolyline = new PolylineOptions();
					
					//ポリラインを構成する緯度経度リストを追加
					for(int i=0 ; i<polylineList.size() ; i++){
						indicativePolyline.add(polylineList.get(i));
					}
					indicativePolyline.width(5.0F);
					indicativePolyline.zIndex(1.0F);
					// Alpha 127 makes the line about half transparent, so the main blue route
					// stays visible underneath.
					indicativePolyline.color(Color.argb(127, 255, 51, 51));
					owner.activity.map.addPolyline(indicativePolyline);
				}
				
				TextView TextViewAR1 = (TextView)owner.activity.findViewById(R.id.txtDistance2);
				// Metres shown as kilometres with two decimals, e.g. 12345 becomes "12.35 km";
				// String.format uses the default locale, so the decimal mark can differ.
				TextViewAR1.setText(owner.activity.getResources().getString(R.string.distance)
		        		          +" "+String.format("%.2f",alt_totalCalcDistanceMeters/1000.0)+" km");
				
				TextView TextViewAR2 = (TextView)owner.activity.findViewById(R.id.txtDuration2);
				
				// Seconds shown as hh:mm:ss, e.g. 3725 becomes "01:02:05". Hours are not capped at
				// 24.
				TextViewAR2.setText(owner.activity.getResources().getString(R.string.time)
		                  		+" "+String.format("%02d",alt_totalCalcDurationSeconds/3600)
		                  		+":"+String.format("%02d",(alt_totalCalcDurationSeconds%3600)/60)
		                  		+":"+String.format("%02d",alt_totalCalcDurationSeconds%60));
			}
	}

}
