/*
 * Replacement for the directions and geocoding web service (a server that can't be reached here).
 * It computes every answer from its input: routes as great-circle legs, places from places.csv.
 * Run alone: java -cp target/test-classes directions.DirectionsServer PORT
 */
package directions;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class DirectionsServer {
    /** Road speed in metres a second: 60 km/h, or 40 km/h when highways are avoided. */
    static final double SPEED = 60 / 3.6;
    static final double SLOW_SPEED = 40 / 3.6;
    /** Legs at least this long run partly on a toll road unless tolls are avoided. */
    static final double TOLL_LEG_METRES = 20000;

    private static final List<String[]> PLACES = new ArrayList<>();
    /** The path and query of every request received, oldest first. */
    public static final List<String> REQUESTS = new java.util.concurrent.CopyOnWriteArrayList<>();

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }

    /** Starts the server on 127.0.0.1 at the port (0: a free one); stop it with stop(0). */
    public static HttpServer start(int port) throws IOException {
        if (PLACES.isEmpty()) {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    DirectionsServer.class.getResourceAsStream("/places.csv"), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    if (!line.startsWith("#") && !line.isEmpty()) {
                        PLACES.add(line.split(","));
                    }
                }
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // Only these two JSON paths answer. Parameters other than origin, destination, waypoints,
        // avoid, address and latlng, such as mode or key, are ignored here, while the real service
        // reads them.
        server.createContext("/directions/json", exchange -> answer(exchange, directions(query(exchange))));
        server.createContext("/geocode/json", exchange -> answer(exchange, geocode(query(exchange))));
        server.start();
        return server;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        REQUESTS.add(exchange.getRequestURI().toString());
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static double[] point(String text) {
        String[] parts = text.split(",");
        return new double[] {Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
    }

    /** Great-circle distance in metres. */
    static double metres(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    static String directions(Map<String, String> query) {
        double[] origin = point(query.get("origin"));
        double[] destination = point(query.get("destination"));
        String avoid = query.getOrDefault("avoid", "");
        String waypointText = query.getOrDefault("waypoints", "");
        boolean optimize = waypointText.startsWith("optimize:true");
        List<double[]> waypoints = new ArrayList<>();
        for (String part : waypointText.split("\\|")) {
            if (!part.isEmpty() && !part.equals("optimize:true")) {
                waypoints.add(point(part));
            }
        }
        int[] order = new int[waypoints.size()];
        for (int i = 0; i < order.length; i++) {
            order[i] = i;
        }
        if (optimize) {
            order = shortestOrder(origin, destination, waypoints, order.clone(), 0, order.clone(), new double[] {-1});
        }
        List<double[]> visits = new ArrayList<>();
        visits.add(origin);
        for (int index : order) {
            visits.add(waypoints.get(index));
        }
        visits.add(destination);

        // Durations are distance divided by one fixed speed, not road travel times as the real
        // service gives.
        double speed = avoid.contains("highways") ? SLOW_SPEED : SPEED;
        StringBuilder legs = new StringBuilder();
        for (int i = 0; i + 1 < visits.size(); i++) {
            long distance = Math.round(metres(visits.get(i), visits.get(i + 1)));
            long duration = Math.round(distance / speed);
            String steps = step("Head to the next point", duration);
            // A toll stretch is judged by leg length alone. For example, a 25000 m leg at 60 km/h
            // takes 1500 s and gives toll steps of 750 s and 750 s, where the real service reports
            // tolls from the roads actually used.
            if (distance >= TOLL_LEG_METRES && !avoid.contains("tolls")) {
                steps = step("Take the Toll road", duration / 2) + "," + step("Leave the toll road", duration - duration / 2);
            }
            // Distance and duration carry only a value, with none of the text fields the real
            // response has.
            legs.append(i > 0 ? "," : "").append("{\"distance\":{\"value\":").append(distance)
                    .append("},\"duration\":{\"value\":").append(duration).append("},\"steps\":[").append(steps).append("]}");
        }
        StringBuilder orderJson = new StringBuilder();
        for (int i = 0; i < order.length; i++) {
            orderJson.append(i > 0 ? "," : "").append(order[i]);
        }
        // The overview polyline joins the visited points in straight lines, not along roads as in
        // the real service.
        return "{\"status\":\"OK\",\"routes\":[{\"legs\":[" + legs + "],\"overview_polyline\":{\"points\":\""
                + encodePolyline(visits).replace("\\", "\\\\") + "\"},\"waypoint_order\":[" + orderJson + "]}]}";
    }

    private static String step(String instructions, long duration) {
        // Instructions are plain text with no HTML tags, although the field name follows the real
        // one.
        return "{\"html_instructions\":\"" + instructions + "\",\"duration\":{\"value\":" + duration + "}}";
    }

    /** Tries every order of the waypoints from position k on and keeps the shortest in best. */
    private static int[] shortestOrder(double[] origin, double[] destination, List<double[]> waypoints,
            int[] order, int k, int[] best, double[] bestLength) {
        if (k == order.length) {
            double length = 0;
            double[] at = origin;
            for (int index : order) {
                length += metres(at, waypoints.get(index));
                at = waypoints.get(index);
            }
            length += metres(at, destination);
            if (bestLength[0] < 0 || length < bestLength[0]) {
                bestLength[0] = length;
                System.arraycopy(order, 0, best, 0, order.length);
            }
            return best;
        }
        for (int i = k; i < order.length; i++) {
            int swap = order[k];
            order[k] = order[i];
            order[i] = swap;
            shortestOrder(origin, destination, waypoints, order, k + 1, best, bestLength);
            order[i] = order[k];
            order[k] = swap;
        }
        return best;
    }

    /** The standard encoded polyline: 1e-5 degree deltas, zig-zag signed, in 5-bit chunks. */
    static String encodePolyline(List<double[]> points) {
        StringBuilder encoded = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5);
            long lng = Math.round(p[1] * 1e5);
            for (long delta : new long[] {lat - lastLat, lng - lastLng}) {
                long value = delta < 0 ? ~(delta << 1) : delta << 1;
                while (value >= 0x20) {
                    encoded.append((char) ((0x20 | (value & 0x1f)) + 63));
                    value >>= 5;
                }
                encoded.append((char) (value + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return encoded.toString();
    }

    static String geocode(Map<String, String> query) {
        List<String[]> found = new ArrayList<>();
        if (query.containsKey("address")) {
            String text = query.get("address").toLowerCase(Locale.ROOT);
            for (String[] place : PLACES) {
                if (place[0].toLowerCase(Locale.ROOT).contains(text)) {
                    found.add(place);
                }
            }
        } else {
            // Reverse lookup always gives one result, the nearest listed place however far away it
            // is, where the real service returns several results of different detail.
            double[] at = point(query.get("latlng"));
            String[] nearest = null;
            for (String[] place : PLACES) {
                double[] p = {Double.parseDouble(place[3]), Double.parseDouble(place[4])};
                if (nearest == null || metres(at, p) < metres(at, new double[] {
                        Double.parseDouble(nearest[3]), Double.parseDouble(nearest[4])})) {
                    nearest = place;
                }
            }
            found.add(nearest);
        }
        StringBuilder results = new StringBuilder();
        for (String[] place : found) {
            results.append(results.length() > 0 ? "," : "")
                    .append("{\"address_components\":[")
                    .append("{\"long_name\":\"").append(place[0]).append("\",\"types\":[\"locality\",\"political\"]},")
                    .append("{\"long_name\":\"").append(place[1]).append("\",\"types\":[\"administrative_area_level_1\",\"political\"]},")
                    .append("{\"long_name\":\"").append(place[2]).append("\",\"types\":[\"country\",\"political\"]}],")
                    .append("\"formatted_address\":\"").append(place[2]).append(", ").append(place[1]).append(", ").append(place[0])
                    .append("\",\"geometry\":{\"location\":{\"lat\":").append(place[3]).append(",\"lng\":").append(place[4])
                    .append("}}}");
        }
        // Only OK or ZERO_RESULTS come back here; the real service's other statuses, such as
        // errors for bad requests, never do.
        return "{\"status\":\"" + (found.isEmpty() ? "ZERO_RESULTS" : "OK") + "\",\"results\":[" + results + "]}";
    }
}
