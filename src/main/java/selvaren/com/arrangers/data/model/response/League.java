/*
 * Carries a league's id, name, logo and finished flag, and can be passed through a Parcel between
 * Android components. writeToParcel and the Parcel constructor must handle the fields in the same
 * order.
 */
package selvaren.com.arrangers.data.model.response;

import android.os.Parcel;
import android.os.Parcelable;

public class League implements Parcelable {

    private Integer id;
    private String name;
    private String logo;
    private boolean is_finished;

    protected League(Parcel in) {
        // readValue and writeValue keep a null id as null, which a plain int read could not.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        logo = in.readString();
        is_finished = in.readByte() != 0;
    }

    public static final Creator<League> CREATOR = new Creator<League>() {
        @Override
        public League createFromParcel(Parcel in) {
            return new League(in);
        }

        @Override
        public League[] newArray(int size) {
            return new League[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public boolean isFinished() {
        return is_finished;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order matched to the constructor: id, name, logo, then the flag byte, 1 for
        // true and 0 for false.
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(logo);
        dest.writeByte((byte) (is_finished ? 1 : 0));
    }
}
