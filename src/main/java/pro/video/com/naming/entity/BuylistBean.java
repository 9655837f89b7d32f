package pro.video.com.naming.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The names of a bought list; the screens only declare lists of NamesBean. The older name list
 * takes them as a Parcelable list extra ("gates").
 */
public class BuylistBean {

    public static class NamesBean extends BaseInnerBean implements Parcelable {
        public static final Creator<NamesBean> CREATOR = new Creator<NamesBean>() {
            @Override
            public NamesBean createFromParcel(Parcel in) {
                return (NamesBean) in.readSerializable();
            }

            @Override
            public NamesBean[] newArray(int size) {
                return new NamesBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeSerializable(this);
        }
    }
}
