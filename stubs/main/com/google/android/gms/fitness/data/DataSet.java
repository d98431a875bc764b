/*
 * Stand-in for Google Play services' Google Fit client (com.google.android.gms), a sign-in cloud
 * service that cannot be reached here: a connection needs the user's grant (the file
 * google_fit_access), which the sign-in resolution of a failed connection gives and disableFit
 * takes back; the sessions sent are kept in the app's files (google_fit_sessions.json, one JSON
 * object a line) where a run can read them.
 */
package com.google.android.gms.fitness.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class DataSet {

    private final DataSource dataSource;
    private final List<DataPoint> dataPoints = new ArrayList<>();

    private DataSet(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public static DataSet create(DataSource dataSource) {
        return new DataSet(dataSource);
    }

    public DataPoint createDataPoint() {
        return new DataPoint();
    }

    public void add(DataPoint dataPoint) {
        dataPoints.add(dataPoint);
    }

    public JSONObject toJson() throws JSONException {
        JSONArray points = new JSONArray();
        for (DataPoint dataPoint : dataPoints) {
            JSONObject point = new JSONObject().put("start", dataPoint.startMillis).put("end", dataPoint.endMillis);
            for (Map.Entry<Field, Value> value : dataPoint.values.entrySet()) {
                point.put(value.getKey().name, value.getValue().value);
            }
            points.put(point);
        }
        return new JSONObject().put("dataType", dataSource.dataType.name).put("points", points);
    }
}
