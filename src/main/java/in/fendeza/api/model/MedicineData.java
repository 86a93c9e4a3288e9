/*
 * A company, its country and its medicines, as Gson reads them. Each Medicine can also be written
 * to a Parcel and rebuilt from it. The company itself is not Parcelable, so only single medicines
 * or lists of them travel that way.
 */
package in.fendeza.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A medicine company of one country and the medicines it makes.
 */
public class MedicineData {

    @SerializedName("name")
    private String name;

    @SerializedName("country")
    private String country;

    @SerializedName("medicine")
    private ArrayList<Medicine> medicine;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public ArrayList<Medicine> getMedicine() {
        return medicine;
    }

    public void setMedicine(ArrayList<Medicine> medicine) {
        this.medicine = medicine;
    }

    public static class Medicine implements Parcelable {

        @SerializedName("id")
        private Integer id;

        @SerializedName("name")
        private String name;

        @SerializedName("concentration")
        private String concentration;

        public Medicine() {
        }

        /**
         * Reads in the same order writeToParcel writes: id, name, concentration; changing one
         * order without the other shifts every field.
         */
        protected Medicine(Parcel in) {
            // readValue gives back a null id as null, which readInt could not.
            id = (Integer) in.readValue(Integer.class.getClassLoader());
            name = in.readString();
            concentration = in.readString();
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getConcentration() {
            return concentration;
        }

        public void setConcentration(String concentration) {
            this.concentration = concentration;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue stores the value's type with it, so a null id survives the round trip.
            dest.writeValue(id);
            dest.writeString(name);
            dest.writeString(concentration);
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no special content flags are reported.
            return 0;
        }

        /**
         * Parcel looks up this static field by name to rebuild a Medicine; without it unparcelling
         * fails.
         */
        public static final Creator<Medicine> CREATOR = new Creator<Medicine>() {
            @Override
            public Medicine createFromParcel(Parcel in) {
                return new Medicine(in);
            }

            @Override
            public Medicine[] newArray(int size) {
                return new Medicine[size];
            }
        };
    }
}
