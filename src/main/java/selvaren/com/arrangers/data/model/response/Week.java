/*
 * Holds a week's id, start_time, end_time and series, and implements Parcelable so it can travel
 * in an Android Parcel. The Parcel constructor and writeToParcel must handle the fields in the
 * same order: the int id, the long start, the long end, then the series string.
 */
package selvaren.com.arrangers.data.model.response;

import android.os.Parcel;
import android.os.Parcelable;

public class Week implements Parcelable {

    private int id;
    private long start_time;
    private long end_time;
    private String series;

    /**
     * Reads in exactly the order writeToParcel writes; reordering either side would assign values
     * to the wrong fields.
     */
    protected Week(Parcel in) {
        id = in.readInt();
        start_time = in.readLong();
        end_time = in.readLong();
        series = in.readString();
    }

    /**
     * Android's Parcelable machinery looks up this static CREATOR field to rebuild Week instances
     * and arrays of them.
     */
    public static final Creator<Week> CREATOR = new Creator<Week>() {
        @Override
        public Week createFromParcel(Parcel in) {
            return new Week(in);
        }

        @Override
        public Week[] newArray(int size) {
            return new Week[size];
        }
    };

    public long getEnd_time() {
        return end_time;
    }

    public int getId() {
        return id;
    }

    public String getSeries() {
        return series;
    }

    public long getStart_time() {
        return start_time;
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeLong(start_time);
        dest.writeLong(end_time);
        dest.writeString(series);
    }
}
