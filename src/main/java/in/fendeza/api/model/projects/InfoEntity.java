/*
 * Describes one device as Gson reads it from a reply, and lets screens hand it to each other as a
 * Parcelable. The Parcel constructor and writeToParcel must list the fields in the same order with
 * matching read and write calls, because a Parcel keeps no field names; a new field has to be
 * added at the same place in both. getLatLng and getFloorRepr derive values for the map and for
 * sorting by floor.
 */
package in.fendeza.api.model.projects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

/**
 * Who and where a monitor or station is: ids, names, the place (building, floor, room, city),
 * coordinates, and, for journey monitors, the running journey. indoor is 0 for an outdoor device.
 */
public class InfoEntity implements Parcelable {
    /**
     * Boxed, so a reply that omits the key leaves it null; it is read back through
     * is_gps_ony_enabled().
     */
    @SerializedName("is_gps_ony_enabled")
    private Boolean is_gps_ony_enabled;
    @SerializedName("building")
    private String building;
    @SerializedName("city")
    private String city;
    @SerializedName("country")
    private String country;
    @SerializedName("device_name")
    private String deviceName;
    @SerializedName("device_uid")
    private String deviceUid;
    @SerializedName("floor")
    private String floor;
    @SerializedName("mac_address")
    private String macAddress;
    @SerializedName("distance")
    private String distance;
    @SerializedName("location_name")
    private String locationName;
    /**
     * Stored separately from isOutdoor below; nothing in this class keeps the two in step.
     */
    @SerializedName("indoor")
    private Integer indoor;
    @SerializedName("lat")
    private Double lat;
    @SerializedName("lng")
    private Double lng;
    @SerializedName("room")
    private String room;
    @SerializedName("state")
    private String state;
    @SerializedName("source")
    private String source;
    /**
     * A primitive boolean, so it is false when the JSON lacks the key.
     */
    @SerializedName("isOutdoor")
    private boolean isOutdoor;
    @SerializedName("image_url")
    private String image_url;
    @SerializedName("tag")
    private String tag;
    /**
     * Null when the reply has no battery key.
     */
    @SerializedName("battery")
    private Integer battery;
    @SerializedName("timezone")
    private String timezone;
    @SerializedName("journey_id")
    private String journey_id;
    @SerializedName("journey_name")
    private String journey_name;
    @SerializedName("journey_start_time")
    private String journey_start_time;
    /**
     * Lets Gson build instances without the public constructor. Every field then starts null, or
     * false for isOutdoor, until the JSON fills it.
     */
    private InfoEntity() {
    }
    /**
     * Sets every field except battery, timezone and the three journey fields, which stay null.
     */
    public InfoEntity(Boolean is_gps_ony_enabled,
                      String building,
                      String city,
                      String country,
                      String deviceName,
                      String deviceUid,
                      String floor,
                      String macAddress,
                      String distance,
                      String locationName,
                      Integer indoor,
                      Double lat,
                      Double lng,
                      String room,
                      String state,
                      String source,
                      boolean isOutdoor,
                      String image_url,
                      String tag) {
        this.is_gps_ony_enabled = is_gps_ony_enabled;
        this.building = building;
        this.city = city;
        this.country = country;
        this.deviceName = deviceName;
        this.deviceUid = deviceUid;
        this.floor = floor;
        this.macAddress = macAddress;
        this.distance = distance;
        this.locationName = locationName;
        this.indoor = indoor;
        this.lat = lat;
        this.lng = lng;
        this.room = room;
        this.state = state;
        this.source = source;
        this.isOutdoor = isOutdoor;
        this.image_url = image_url;
        this.tag = tag;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a mismatch would shift
     * every later value into the wrong field.
     */
    protected InfoEntity(Parcel in) {
        // readValue pairs with writeValue, which records a type tag, so a null Boolean, Integer or
        // Double survives the round trip.
        is_gps_ony_enabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        building = in.readString();
        city = in.readString();
        country = in.readString();
        deviceName = in.readString();
        deviceUid = in.readString();
        floor = in.readString();
        macAddress = in.readString();
        distance = in.readString();
        locationName = in.readString();
        indoor = (Integer) in.readValue(Integer.class.getClassLoader());
        lat = (Double) in.readValue(Double.class.getClassLoader());
        lng = (Double) in.readValue(Double.class.getClassLoader());
        room = in.readString();
        state = in.readString();
        source = in.readString();
        // The boolean travels as an int: 1 reads back as true, and any other value reads back as
        // false.
        isOutdoor = in.readInt() == 1;
        image_url = in.readString();
        tag = in.readString();
        battery = (Integer) in.readValue(Integer.class.getClassLoader());
        timezone = in.readString();
        journey_id = in.readString();
        journey_name = in.readString();
        journey_start_time = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed fields go through writeValue so that null is kept; strings use writeString, which
        // also accepts null.
        dest.writeValue(is_gps_ony_enabled);
        dest.writeString(building);
        dest.writeString(city);
        dest.writeString(country);
        dest.writeString(deviceName);
        dest.writeString(deviceUid);
        dest.writeString(floor);
        dest.writeString(macAddress);
        dest.writeString(distance);
        dest.writeString(locationName);
        dest.writeValue(indoor);
        dest.writeValue(lat);
        dest.writeValue(lng);
        dest.writeString(room);
        dest.writeString(state);
        dest.writeString(source);
        // Written as 1 or 0 to match the == 1 check when reading.
        dest.writeInt(isOutdoor ? 1 : 0);
        dest.writeString(image_url);
        dest.writeString(tag);
        dest.writeValue(battery);
        dest.writeString(timezone);
        dest.writeString(journey_id);
        dest.writeString(journey_name);
        dest.writeString(journey_start_time);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to size arrays of them when
     * unparceling.
     */
    public static final Creator<InfoEntity> CREATOR = new Creator<InfoEntity>() {
        @Override
        public InfoEntity createFromParcel(Parcel in) {
            return new InfoEntity(in);
        }

        @Override
        public InfoEntity[] newArray(int size) {
            return new InfoEntity[size];
        }
    };

    public Boolean is_gps_ony_enabled() {
        return is_gps_ony_enabled;
    }

    public String getBuilding() {
        return building;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceUid() {
        return deviceUid;
    }

    public String getFloor() {
        return floor;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getDistance() {
        return distance;
    }

    public String getLocationName() {
        return locationName;
    }

    public Integer getIndoor() {
        return indoor;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    /**
     * Builds a map coordinate only when both parts are present. If either one is null the result
     * is null, so callers must check before placing a marker.
     */
    public LatLng getLatLng() {
        return lat != null && lng != null ? new LatLng(lat, lng) : null;
    }

    public String getRoom() {
        return room;
    }

    public String getState() {
        return state;
    }

    public String getSource() {
        return source;
    }

    public boolean isOutdoor() {
        return isOutdoor;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getTag() {
        return tag;
    }

    public Integer getBattery() {
        return battery;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getJourney_id() {
        return journey_id;
    }

    public String getJourney_name() {
        return journey_name;
    }

    public String getJourney_start_time() {
        return journey_start_time;
    }

    /**
     * The floor as a sortable number: stored floors are "-3".."-1", "0", "0.5" (mezzanine) and
     * "1".."100", so twice the value keeps the mezzanine between ground and first. A floor that is
     * not a number sorts as ground.
     */
    public int getFloorRepr() {
        // A missing floor sorts as ground, like an unparseable one.
        if (floor == null) {
            return 0;
        }
        try {
            // Whitespace is trimmed first. For example, "0.5" gives round(1.0) = 1, "-2" gives -4
            // and "3" gives 6. A value like "1.2" gives round(2.4) = 2, the same as floor 1.
            return (int) Math.round(Double.parseDouble(floor.trim()) * 2);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
